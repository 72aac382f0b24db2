/*
 * Shows three pages in a swipeable pager, each backed by its own fragment, with three text tabs
 * above them that mark the current page. The page to open first comes from the launching intent's
 * "type" extra. select keeps the tab highlight and the pager position in step, whether the change
 * starts from a tab click or from a swipe.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.fragment.WoDeWxMiniTiKuFragment;
import com.renvenia.jiaozie.fragment.WoDeWxMiniVideoFragment;
import com.renvenia.jiaozie.fragment.WoDeWxMiniZiLiaoFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;

public class WoDeWxMiniHuoDongActivity extends BaseActivity {

    @BindView(R.id.ziliao)
    TextView ziliao;

    @BindView(R.id.tiku)
    TextView tiku;

    @BindView(R.id.video)
    TextView video;

    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Index of the page to open first. A value other than 0, 1 or 2 leaves every tab unselected,
     * and ViewPager clamps the position into range.
     */
    int type = 0;

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 0);

        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public androidx.fragment.app.Fragment getItem(int position) {
                // Positions 0, 1 and 2 map to the three fragments. The default branch is not
                // reached while getCount returns 3.
                switch (position) {
                    case 0:
                        return new WoDeWxMiniZiLiaoFragment();

                    case 1:
                        return new WoDeWxMiniTiKuFragment();

                    case 2:
                        return new WoDeWxMiniVideoFragment();

                    default:
                        return new androidx.fragment.app.Fragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        // Keeps the tab highlight in step with swipes. When select itself moves the pager, this
        // fires with the same index and only re-applies the same state.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });

        // A limit of 3 with three pages keeps every page attached as the user moves among them.
        pager.setOffscreenPageLimit(3);
        select(type);
    }

    /**
     * Marks only the tab matching index as selected and moves the pager there. For example,
     * select(1) selects tiku alone and shows the second fragment.
     */
    void select(int index) {
        ziliao.setSelected(index == 0);
        tiku.setSelected(index == 1);
        video.setSelected(index == 2);
        pager.setCurrentItem(index);
    }

    @OnClick({
            R.id.ziliao,
            R.id.tiku,
            R.id.video
    })

    public void OnClick(View v){
        int id = v.getId();
        if(id == R.id.ziliao){
            select(0);
        }else if(id == R.id.tiku){
            select(1);
        } else if(id == R.id.video){
            select(2);
        }
    }


    @Override
    public int getContentView() {
        return R.layout.activity_wode_wxmini_huodong;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }
}
