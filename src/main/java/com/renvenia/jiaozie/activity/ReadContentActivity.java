/*
 * Shows an e-book's chapters in a ViewPager, one ReadContentFragment for each chapter id in the
 * list the presenter loads. That list is shared state: the adapter, the page numbering, the saved
 * chapter and jumps all index into it, and the buttons do nothing until it is non-empty. Each page
 * shown is saved in preferences under "library:" plus the book id, which is where an id of -1 is
 * read back from. Jumps arrive as library_jump events and bookmarks go out as library_mark posts.
 */
package com.renvenia.jiaozie.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.ReadCatalogDialog;
import com.renvenia.jiaozie.fragment.ReadContentFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * 阅读: the chapters of an e-book ("tcId", titled "name") one per page, opening on chapter "id"
 * (-1 = the chapter last read). The catalog dialog (catalog, bookmarks, notes) jumps between
 * chapters; the bookmark button marks the chapter shown.
 */
public class ReadContentActivity extends BaseActivity implements View.OnClickListener {

    private int tcId;
    private int id;
    /**
     * Chapter ids in reading order; starts empty and is replaced by the loaded list, whose size
     * onSuccess reads right away.
     */
    private ArrayList<Integer> chapters = new ArrayList<>();
    private ViewPager pager;
    private TextView pagination;
    private ReadCatalogDialog catalogDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_read_content;
    }

    @Override
    public void init() {
        tcId = getIntent().getIntExtra("tcId", 0);
        // -1 means resume: it is replaced by the stored id, which is still -1 if the book was
        // never opened.
        id = getIntent().getIntExtra("id", -1);
        if (id == -1) {
            id = (int) PreferenceUtils.getInstance().get("library:" + tcId, -1);
        }
        getBaseToolBar().setTitle(getIntent().getStringExtra("name"));
        pager = findViewById(R.id.pager);
        pagination = findViewById(R.id.pagination);
        findViewById(R.id.catalog).setOnClickListener(this);
        findViewById(R.id.bookmark).setOnClickListener(this);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(position);
            }
        });
        presenter.loadBookChapter(tcId, new DataCallBack<ArrayList<Integer>>() {
            @Override
            public void onSuccess(ArrayList<Integer> data) {
                chapters = data;
                if (data.size() == 0) {
                    toast("暂无章节");
                    return;
                }
                pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
                // An id not in the list, including -1, gives indexOf -1, and Math.max turns that
                // into the first chapter; e.g. ids [7, 9, 12] with saved id 9 open position 1.
                int position = Math.max(0, chapters.indexOf(id));
                pager.setCurrentItem(position);
                // Called directly so the first page's count and saved id are set even if no
                // page-change event arrives for it.
                show(position);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * The chapter on screen is the one "继续阅读" returns to.
     */
    private void show(int position) {
        id = chapters.get(position);
        // Written on every page change, so the saved chapter is the last one displayed, not the
        // furthest one reached.
        PreferenceUtils.getInstance().put("library:" + tcId, id);
        // Shows the 1-based position over the total, e.g. position 2 of 5 chapters shows 3/5.
        pagination.setText(String.format("%1$d/%2$d", position + 1, chapters.size()));
    }

    @Override
    public void onClick(View v) {
        // Before chapters load, or for a book with none, both buttons do nothing.
        if (chapters.size() == 0) {
            return;
        }
        if (v.getId() == R.id.catalog) {
            catalogDialog = new ReadCatalogDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("tcId", tcId);
            // The dialog gets the current chapter id, as last set by show.
            bundle.putInt("id", id);
            catalogDialog.setArguments(bundle);
            catalogDialog.show(getSupportFragmentManager(), "readCatalog");
        } else {
            // Bookmarks the chapter on screen, which show keeps in id.
            busPost("library_mark", id);
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("library_jump")) {
            // The event data is a chapter id accepted as any Number; moving to another page goes
            // through onPageSelected, which updates id and the saved chapter.
            int position = chapters.indexOf(((Number) info.getData()).intValue());
            if (position >= 0) {
                pager.setCurrentItem(position);
            } else {
                toast("该章节暂无内容");
            }
            // Null until the catalog has been opened once; it is dismissed whether or not the jump
            // found the chapter.
            if (catalogDialog != null) {
                catalogDialog.dismissDialog();
            }
        }
    }

    /**
     * FragmentStatePagerAdapter keeps only saved state for pages off screen, so each page's
     * fragment is rebuilt from the tcId and chapter id in its arguments.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ReadContentFragment fragment = new ReadContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("tcId", tcId);
            bundle.putInt("id", chapters.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows chapters, so the adapter is set only after a non-empty list has
            // arrived.
            return chapters.size();
        }
    }
}
