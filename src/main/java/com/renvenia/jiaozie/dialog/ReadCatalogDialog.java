/*
 * Dialog fragment docked at the bottom of the screen, with three tabs (catalog, bookmarks and
 * notes), each a fragment in a ViewPager. Tab clicks and page swipes both go through
 * selectPosition, which moves the pager and marks one tab label as selected. The fragment's own
 * arguments go to all three pages, and show and dismissDialog guard against duplicate display and
 * a finishing activity.
 */
package com.renvenia.jiaozie.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.fragment.ReadCatalogFragment;
import com.renvenia.jiaozie.fragment.ReadMarkFragment;
import com.renvenia.jiaozie.fragment.ReadNoteFragment;

public class ReadCatalogDialog extends DialogFragment {
    @BindView(R.id.catalog)
    TextView catalog;
    @BindView(R.id.bookmark)
    TextView bookmark;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a light theme; onStart then sizes and docks the window.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_read_catalog, container, false);
        // Must run before the pager and tab fields below are used, since it assigns them.
        ButterKnife.bind(this, rootView);

        viewpager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPosition(position);
            }
        });
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild them.
        viewpager.setOffscreenPageLimit(3);

        selectPosition(0);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by onStart. It gets a transparent background, bottom gravity,
        // full width and content height.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

    /**
     * close has no field; it only has this click handler.
     */
    @OnClick({R.id.catalog, R.id.bookmark, R.id.note, R.id.close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.catalog:
                selectPosition(0);
                break;
            case R.id.bookmark:
                selectPosition(1);
                break;
            case R.id.note:
                selectPosition(2);
                break;
            case R.id.close:
                dismissDialog();
                break;
        }
    }

    /**
     * Moving the pager fires onPageSelected when the page really changes, which calls back in here
     * once; that inner call asks for the page already shown, so it stops there. Positions other
     * than 0 to 2 leave the tab labels unchanged.
     */
    private void selectPosition(int position) {
        viewpager.setCurrentItem(position);
        switch (position) {
            case 0:
                catalog.setSelected(true);
                bookmark.setSelected(false);
                note.setSelected(false);
                break;
            case 1:
                catalog.setSelected(false);
                bookmark.setSelected(true);
                note.setSelected(false);
                break;
            case 2:
                catalog.setSelected(false);
                bookmark.setSelected(false);
                note.setSelected(true);
                break;
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Showing is skipped if this instance is already added or the tag is already taken, so
        // repeated calls cannot stack copies.
        if (this.isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        // An IllegalStateException, such as one thrown after the host saved its state, is dropped,
        // and the dialog does not appear.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Dismisses only while the host activity exists and is not finishing, and allows state loss.
     */
    public void dismissDialog() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    ReadCatalogFragment fragment1 = new ReadCatalogFragment();
                    // All three pages receive this dialog's own arguments bundle.
                    fragment1.setArguments(getArguments());
                    return fragment1;
                case 1:
                    ReadMarkFragment fragment2 = new ReadMarkFragment();
                    fragment2.setArguments(getArguments());
                    return fragment2;
                case 2:
                    ReadNoteFragment fragment3 = new ReadNoteFragment();
                    fragment3.setArguments(getArguments());
                    return fragment3;
            }
            // Not reached while getCount returns 3; it keeps the method from returning null.
            return new Fragment();
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
