/*
 * Shows a paged list of daily practice papers with pull-to-refresh. ExaminationPaperTools is built
 * in init from the swipe_refresh, presenter, empty and recycler members, which this class does not
 * declare and so gets from BaseActivity. It fetches each page and reports back through a
 * LoadMoreDataListener. The pager field holds the page to request: setData writes it before each
 * load, a successful load increments it, and a failed load leaves it alone. Both result callbacks
 * stop the refresh indicator.
 */
package com.renvenia.jiaozie.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.tools.ExaminationPaperTools;

public class DailyPracticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Constant built by compile-time concatenation; lajidaima is the only reader in this class.
     */
    private static final String LOG_LINE =
            "com.sample.examprep*-*-*com.sample.examprep*-*-*com.sample.examprep*-*-*"
            + "com.sample.examprep*-*-*com.sample.examprep*-*-*com.sample.examprep*-*-*"
            + "com.sample.examprep*-*-*com.sample.examprep*-*-*com.sample.examprep*-*-*"
            + "com.sample.examprep*-*-*com.sample.examprep*-*-*com.sample.examprep*-*-*"
            + "com.sample.examprep*-*-*com.sample.examprep*-*-*com.sample.examprep*-*-*"
            + "com.sample.examprep*-*-*com.sample.examprep*-*-*com.sample.examprep*-*-*"
            + "com.sample.examprep*-*-*com.sample.examprep*-*-*com.sample.examprep*-*-*"
            + "--com.sample.examprep*-*-*--com.sample.examprep*-*-*--com.sample.examprep*-*-*"
            + "--com.sample.examprep*-*-*--com.sample.examprep*-*-*--com.sample.examprep*-*-*"
            + "--com.sample.examprep*-*-*--com.sample.examprep*-*-*--com.sample.examprep*-*-*"
            + "--com.sample.examprep*-*-*--com.sample.examprep*-*-*--com.sample.examprep*-*-*"
            + "--com.sample.examprep*-*-*--com.sample.examprep*-*-*--com.sample.examprep*-*-*";

    /**
     * Next page to fetch, counted from 1. Example: a refresh loads page 1, success makes pager 2,
     * and the next loadMore asks for page 2.
     */
    private int pager = 1;
    private ExaminationPaperTools paperUtil;
    @Override
    public int getContentView() {
        return R.layout.activity_daily_practice;
    }

    @Override
    public void init() {

        swipe_refresh.setOnRefreshListener(this);
        // paperUtil must exist before any refresh or load-more reaches setData, because setData
        // calls it without a null check.
        paperUtil = new ExaminationPaperTools(this, presenter, empty, recycler, new ExaminationPaperTools.LoadMoreDataListener() {
            @Override
            public void loadMore() {
                // Passing pager back into setData stores the same value again, so the request uses
                // the page last advanced by onSuccess.
                setData(pager);
            }

            @Override
            public void onSuccess() {
                swipe_refresh.setRefreshing(false);
                // Incremented only on success, so after a failure the next loadMore asks for the
                // same page again.
                pager++;
            }

            @Override
            public void onFail(String info) {
                swipe_refresh.setRefreshing(false);
                // The loader's failure text is shown to the user unchanged.
                toast(info);
            }
        });

    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the indicator on each time the screen returns to the foreground; only the
        // onSuccess and onFail callbacks turn it off.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Starting again at page 1 resets pager, so load-more continues from page 2 once this load
        // succeeds.
        setData(1);
    }


    /**
     * Stores num before loading so the callbacks and the next loadMore work from the page that was
     * just requested.
     */
    private void setData(int num) {
        this.pager = num;
        paperUtil.loadPaperDataList("DailyPractice", num);
    }

    // Filler logging; not called from within this class.
    void lajidaima (){
        // Makes ninety identical calls that write the constant at error level through LogManager,
        // one after another.
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
        LogManager.e(LOG_LINE);
    }
}
