/*
 * Shows a five-page pager of MoreZiliaoFragment pages with a row of five radio buttons, each with
 * an underline view. The pages are set up only after the presenter returns the data bean. The
 * radio group, the pager's page-change listener and setVisibleOrGone together keep the checked
 * radio, the visible underline and the current page in step, whichever one the user moves.
 */
package com.renvenia.jiaozie.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.fragment.MoreZiliaoFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

public class MoreZiliaoActivity extends BaseActivity {
    @BindView(R.id.fragment2_radio1)
    RadioButton fragment2Radio1;
    @BindView(R.id.fragment2_radio2)
    RadioButton fragment2Radio2;
    @BindView(R.id.fragment2_radio3)
    RadioButton fragment2Radio3;
    @BindView(R.id.fragment2_radio4)
    RadioButton fragment2Radio4;
    @BindView(R.id.fragment2_radio5)
    RadioButton fragment2Radio5;
    @BindView(R.id.fragment2_radioGroup)
    RadioGroup fragment2RadioGroup;
    @BindView(R.id.fragment2_line1)
    View fragment2Line1;
    @BindView(R.id.fragment2_line2)
    View fragment2Line2;
    @BindView(R.id.fragment2_line3)
    View fragment2Line3;
    @BindView(R.id.fragment2_line4)
    View fragment2Line4;
    @BindView(R.id.fragment2_line5)
    View fragment2Line5;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getContentView() {
        // Layout that must contain every id bound by the fields above.
        return R.layout.activity_more_ziliao;
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    @Override
    public void init() {
        // All pager and listener wiring happens inside the success callback, so until data arrives
        // the pager has no adapter and the radios do nothing.
        presenter.loadZiliaoMore(new DataCallBack<ZiliaoBean>() {
            @Override
            public void onSuccess(final ZiliaoBean ziliaoBean) {
                // A null bean leaves the screen empty with no adapter and no listeners.
                if(ziliaoBean==null){
                    return;
                }
                pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int i) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("state", ziliaoBean);
                        bundle.putInt("type", i);
                        Fragment fragment = new MoreZiliaoFragment();
                        fragment.setArguments(bundle);
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        // Five pages, one for each radio button and underline at the same index.
                        return 5;
                    }
                });
                // With five pages, a limit of five keeps every page alive once it is created.
                pager.setOffscreenPageLimit(5);
                pager.setCurrentItem(0);
                // Runs before the group listener is attached, so checking radio 1 here sets the
                // initial tab without triggering the pager code.
                setVisibleOrGone(0);
                // Maps the checked radio's id to a page index. For example, tapping radio 3 moves
                // the pager to page 2 with a smooth scroll.
                fragment2RadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int i) {
                        if (i == fragment2Radio1.getId()) {
                            pager.setCurrentItem(0, true);
                            setVisibleOrGone(0);
                        } else if (i == fragment2Radio2.getId()) {
                            pager.setCurrentItem(1, true);
                            setVisibleOrGone(1);
                        } else if (i == fragment2Radio3.getId()) {
                            pager.setCurrentItem(2, true);
                            setVisibleOrGone(2);
                        } else if (i == fragment2Radio4.getId()) {
                            pager.setCurrentItem(3, true);
                            setVisibleOrGone(3);
                        } else if (i == fragment2Radio5.getId()) {
                            pager.setCurrentItem(4, true);
                            setVisibleOrGone(4);
                        }
                    }
                });

                // Keeps the tabs in step when the user swipes. Swiping to page 3 calls
                // setVisibleOrGone(3), which checks radio 4, and that asks the pager for page 3,
                // where it already is. Clicking an already checked RadioButton leaves it checked,
                // so the group reports no further change and the chain stops.
                pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        setVisibleOrGone(i);
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }

            @Override
            public void onError(String status, String msg) {

            }
        });
    }

    /**
     * Checks the radio button at index i and shows only the underline at that index. Indexes
     * outside 0 to 4 change nothing.
     */
    private void setVisibleOrGone(int i) {
        if (i == 0) {
            fragment2Radio1.performClick();
            // The other underlines are set INVISIBLE rather than GONE, so they keep their space
            // and the tab row does not shift.
            fragment2Line1.setVisibility(View.VISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
            fragment2Line5.setVisibility(View.INVISIBLE);
        } else if (i == 1) {
            fragment2Radio2.performClick();
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.VISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
            fragment2Line5.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            fragment2Radio3.performClick();
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.VISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
            fragment2Line5.setVisibility(View.INVISIBLE);
        } else if (i == 3) {
            fragment2Radio4.performClick();
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.VISIBLE);
            fragment2Line5.setVisibility(View.INVISIBLE);
        } else if (i == 4) {
            fragment2Radio5.performClick();
            fragment2Line1.setVisibility(View.INVISIBLE);
            fragment2Line2.setVisibility(View.INVISIBLE);
            fragment2Line3.setVisibility(View.INVISIBLE);
            fragment2Line4.setVisibility(View.INVISIBLE);
            fragment2Line5.setVisibility(View.VISIBLE);
        }
    }
}
