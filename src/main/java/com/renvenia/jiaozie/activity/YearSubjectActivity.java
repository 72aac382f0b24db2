/*
 * Lists past exam papers page by page and lets the user narrow them to one year from a popup
 * covering the last ten years. Loading goes through ExaminationPaperTools, whose listener reports
 * back so this activity can stop the refresh spinner and advance pager. Pull to refresh restarts
 * at page 1 with the current year filter.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.RankInfo;
import com.renvenia.jiaozie.pop.PopYearSubjectTypeChoose;
import com.renvenia.jiaozie.tools.ExaminationPaperTools;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 历年真题: paged list of the "ZhenTi" papers, filtered by exam year through the `free` bar.
 */
public class YearSubjectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.free)
    View free;

    /**
     * Next page to request: setData stores the requested page and each success adds one.
     */
    private int pager = 1;
    /**
     * Empty means all years; otherwise it holds the year taken from the chosen entry's tag.
     */
    private String year = "";
    private ExaminationPaperTools paperUtil;
    private PopYearSubjectTypeChoose pop;
    private ArrayList<RankInfo> years = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_year_subject;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("历年真题");
        // The first entry carries an empty tag for no year filter; with current year Y the loop
        // then adds Y down to Y-9, ten entries.
        years.add(new RankInfo("全部年份", ""));
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int y = thisYear; y > thisYear - 10; y--) {
            years.add(new RankInfo(y + "年", String.valueOf(y)));
        }
        years.get(0).setSelect(true);
        pop = new PopYearSubjectTypeChoose(this, free, new PopYearSubjectTypeChoose.OnClickListener() {
            @Override
            public void onItemClick(int position, RankInfo info) {
                for (RankInfo item : years) {
                    // Compared by identity, so exactly one entry stays marked as selected in the
                    // popup.
                    item.setSelect(item == info);
                }
                year = info.getTag();
                ((TextView) findViewById(R.id.year)).setText(info.getTitle());
                swipe_refresh.setRefreshing(true);
            }
        });
        swipe_refresh.setOnRefreshListener(this);
        paperUtil = new ExaminationPaperTools(this, presenter, empty, recycler, new ExaminationPaperTools.LoadMoreDataListener() {
            @Override
            public void loadMore() {
                setData(pager);
            }

            @Override
            public void onSuccess() {
                swipe_refresh.setRefreshing(false);
                // After page 1 loads pager becomes 2, so the next loadMore asks for page 2; on
                // failure pager stays, so the same page is asked for again.
                pager++;
            }

            @Override
            public void onFail(String msg) {
                swipe_refresh.setRefreshing(false);
                toast(msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        setData(1);
    }

    private void setData(int page) {
        this.pager = page;
        paperUtil.loadPaperDataList("ZhenTi", page, "", year);
    }

    @OnClick({R.id.free})
    public void OnClick(View v) {
        pop.show(years);
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }
}
