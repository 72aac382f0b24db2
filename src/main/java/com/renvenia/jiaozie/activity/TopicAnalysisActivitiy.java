/*
 * Shows the analysis of a list of questions whose ids come in the intent, one question per page.
 * The questions are fetched one at a time, and each request starts only when the previous one
 * ends. The pager adapter is set only after all requests are done, and the page of "currentId" is
 * then selected. The collect, note and ask buttons act on the question of the current page, and a
 * page change pauses the shared player.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenlato.IjkPlayerUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ShiTiDetailsInfo;
import com.renvenia.jiaozie.info.ShiTiInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopNote;
import com.renvenia.jiaozie.pop.PopQuestion;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;

/**
 * 试题解析: the analysis of the questions in "ids" (notes, collections), opening on "currentId".
 */
public class TopicAnalysisActivitiy extends BaseActivity implements View.OnClickListener {

    /**
     * Question ids from the intent. A missing extra becomes an empty list, so nothing is shown.
     */
    private ArrayList<Integer> ids;
    /**
     * Questions that loaded, kept in id order. This list backs both the pager adapter and the page
     * counter, and it is only appended to while load runs.
     */
    private ArrayList<ShiTiInfo> infos = new ArrayList<>();
    /**
     * Id of the question to open first, 0 when absent. If no loaded question has this id, the
     * first page is shown.
     */
    private int currentId;
    private String dataMark;
    private ViewPager pager;
    private TextView pagination;
    private TextView enshrine;
    private PopNote popNote;
    private PopQuestion popQuestion;

    @Override
    public int getContentView() {
        return R.layout.activity_topic_analysis;
    }

    @Override
    public void init() {
        ids = getIntent().getIntegerArrayListExtra("ids");
        if (ids == null) {
            ids = new ArrayList<>();
        }
        currentId = getIntent().getIntExtra("currentId", 0);
        // Passed on unchanged to the question popup.
        dataMark = getIntent().getStringExtra("dataMark");
        getBaseToolBar().setTitle(R.string.chakanjiexi);
        pager = findViewById(R.id.pager);
        pagination = findViewById(R.id.pagination);
        enshrine = findViewById(R.id.enshrine);
        enshrine.setOnClickListener(this);
        findViewById(R.id.note).setOnClickListener(this);
        findViewById(R.id.questionsTo).setOnClickListener(this);
        popNote = new PopNote(this, presenter);
        popQuestion = new PopQuestion(this, presenter, null);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pauses playback from the page being left before the new page's status is shown.
                IjkPlayerUtils.getInstance().pause();
                setStatus(position);
            }
        });
        // Starts the chain at index 0. Show runs once the index passes the end of the list.
        load(0);
    }

    /**
     * Loads the questions one after another so the pages keep the order of "ids"; a question that
     * fails to load is left out.
     */
    private void load(int index) {
        // An empty id list reaches this at once. Show then returns early because infos is empty,
        // and the pager gets no adapter.
        if (index >= ids.size()) {
            show();
            return;
        }
        TopicTool.getInstance().loadShiti(presenter, ids.get(index), new DataCallBack<ShiTiInfo>() {
            @Override
            public void onSuccess(ShiTiInfo data) {
                infos.add(data);
                // Each step starts the next one only from its own callback, so at most one
                // question request is pending at a time.
                load(index + 1);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
                load(index + 1);
            }
        });
    }

    private void show() {
        // The chain can end after the screen has started closing, and nothing is shown then. With
        // no loaded question there is no page to select either.
        if (isFinishing() || infos.size() == 0) {
            return;
        }
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        int position = 0;
        // The loop does not break, so when an id appears twice the last match wins. For example,
        // ids [5, 7, 5] with currentId 5 opens page 3.
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getShiti().getId() == currentId) {
                position = i;
            }
        }
        pager.setCurrentItem(position);
        // The status is also set directly, so the counter and the collect state are right for the
        // opening page.
        setStatus(position);
    }

    private void setStatus(int position) {
        // The counter is one-based: position 2 of 5 reads "3/5".
        pagination.setText(String.format("%1$d/%2$d", position + 1, infos.size()));
        enshrine.setSelected(infos.get(position).isCollection());
    }

    @Override
    public void onClick(View v) {
        // The buttons do nothing until at least one question has loaded, because until then there
        // is no current item.
        if (infos.size() == 0) {
            return;
        }
        ShiTiInfo info = infos.get(pager.getCurrentItem());
        ShiTiDetailsInfo shiti = info.getShiti();
        switch (v.getId()) {
            case R.id.enshrine:
                // The new state is the opposite of the shown one. The button and the cached flag
                // change only after the server call succeeds, so a failure leaves both as they
                // were.
                boolean collect = !v.isSelected();
                TopicTool.getInstance().collect(this, presenter, collect, shiti.getId(), shiti.getSubjectCode(), shiti.getTcId(), "ShiTi", new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        info.setIsCollection(collect);
                        enshrine.setSelected(collect);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.note:
                popNote.addNote(shiti.getSubjectCode(), shiti.getId(), "ShiTi", "");
                break;
            case R.id.questionsTo:
                popQuestion.questionShow(shiti.getSubjectCode(), shiti.getId(), shiti.getTcId(), "ShiTi", dataMark, "");
                break;
        }
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment for its question, built with the fixed arguments 0,
            // true, true and QUESTION_EXAM.
            return TopicTool.getInstance().getSubjectFragment(infos.get(position), 0, true, true, Constant.QUESTION_EXAM);
        }

        @Override
        public int getCount() {
            return infos.size();
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player when the screen is destroyed.
        IjkPlayerUtils.getInstance().stop(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the question popup receives the results of screens it started.
        popQuestion.onActivityResult(requestCode, resultCode, data);
    }
}
