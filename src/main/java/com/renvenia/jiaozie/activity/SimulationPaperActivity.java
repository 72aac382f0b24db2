/*
 * Shows the paged list of "Analog" papers through ExaminationPaperTools. A swipe restarts at page
 * 1, and the tool asks for more pages through loadMore, which uses pager. Each success advances
 * pager and stops the refresh indicator.
 */
package com.renvenia.jiaozie.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.tools.ExaminationPaperTools;

/**
 * 模拟试卷: paged list of the "Analog" papers of the current subject.
 */
public class SimulationPaperActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Next page to request; a success moves it on, a failure keeps it for the retry.
     */
    private int pager = 1;
    private ExaminationPaperTools paperUtil;

    @Override
    public int getContentView() {
        return R.layout.activity_simulation_paper;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("模拟试卷");
        swipe_refresh.setOnRefreshListener(this);
        paperUtil = new ExaminationPaperTools(this, presenter, empty, recycler, new ExaminationPaperTools.LoadMoreDataListener() {
            @Override
            public void loadMore() {
                // Asks for the page held in pager, which each success has already moved on.
                setData(pager);
            }

            @Override
            public void onSuccess() {
                swipe_refresh.setRefreshing(false);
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
        // This only turns on the indicator; the list is loaded by onRefresh and loadMore.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        setData(1);
    }

    private void setData(int page) {
        // For example, a swipe sets pager to 1, the success makes it 2, and the next loadMore asks
        // for page 2.
        this.pager = page;
        paperUtil.loadPaperDataList("Analog", page);
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }
}
