/*
 * Lists after-class practice papers page by page in a sort order the user picks. init builds the
 * four sort options and a popup that switches between them. It also creates an
 * ExaminationPaperTools helper that fills the recycler and calls back on load-more, success and
 * failure. Pull-to-refresh reloads from page 1, and the helper's load-more callback asks for the
 * page held in pager. The pager field is shared by setData and the callbacks: setData stores the
 * page requested and each success advances it by one.
 */
package com.renvenia.jiaozie.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.LoginIntercept;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.RankInfo;
import com.renvenia.jiaozie.pop.PopCharpterPracticeTypeChoose;
import com.renvenia.jiaozie.tools.ExaminationPaperTools;

import java.util.Arrays;
import java.util.List;

@LoginIntercept
public class ChapterPracticeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    private ExaminationPaperTools paperUtil;
    /**
     * Next page to request. setData sets it and each successful load advances it; a failure leaves
     * it unchanged, so the next load-more asks for the same page again.
     */
    private int pager=1;
    /**
     * Index into rankBeans of the active sort option; it starts at 0, the default order.
     */
    private int rankPosition=0;
    private PopCharpterPracticeTypeChoose pop;
    private List<RankInfo> rankBeans;

    @Override
    public void init() {
        swipe_refresh.setOnRefreshListener(this);

        // Each option pairs a toolbar title with the sort tag sent with the paper request, and the
        // default option sends an empty tag. Arrays.asList returns a fixed-size list, so options
        // cannot be added to it later.
        rankBeans = Arrays.asList(
                new RankInfo("默认排序", ""),
                new RankInfo("测试价格", "discountPrice.asc"),
                new RankInfo("发布时间", "create_time.desc"),
                new RankInfo("练习次数", "exercise_num.desc")
        );

        getBaseToolBar().setRightTitle(rankBeans.get(rankPosition).getTitle());

        pop = new PopCharpterPracticeTypeChoose(this, getBaseToolBar(), new PopCharpterPracticeTypeChoose.OnClickListener() {
            @Override
            public void onItemClick(int position, RankInfo rankInfo) {
                // Stores the chosen index, so the next setData call sends that option's tag.
                rankPosition=position;
                getBaseToolBar().setRightTitle(rankInfo.getTitle());

                swipe_refresh.setRefreshing(true);
            }
        });


        // The helper gets the presenter and the empty and recycler views, and reports back through
        // the listener below.
        paperUtil = new ExaminationPaperTools(this, presenter, empty, recycler, new ExaminationPaperTools.LoadMoreDataListener() {
            @Override
            public void loadMore() {
                // Requests the page held in pager; for example, after page 1 succeeds pager is 2,
                // so this asks for page 2.
                setData(pager);
            }

            @Override
            public void onSuccess() {
                swipe_refresh.setRefreshing(false);

                pager++;
            }

            @Override
            public void onFail(String msg) {
                // pager is not advanced here, so the next load requests the same page again.
                swipe_refresh.setRefreshing(false);

                toast(msg);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shows the refresh indicator each time the screen returns to the foreground.
        swipe_refresh.setRefreshing(true);
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts from page 1, which also resets pager.
        setData(1);
    }

    private void setData(int page){
        // Records the requested page before loading, so the success callback increments from it:
        // setData(1) followed by success leaves pager at 2.
        this.pager=page;
        // Loads papers of type AfterClassPractice using the current option's tag, for example
        // create_time.desc when rankPosition is 2.
        paperUtil.loadPaperDataList("AfterClassPractice", page,rankBeans.get(rankPosition).getTag(),"");
    }

    @Override
    public void toolRight() {
        super.toolRight();

        // Opens the sort popup listing rankBeans; the listener set in init stores the chosen
        // position in rankPosition.
        pop.show(rankBeans);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_chapter_practice;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }

    // Filler method that only writes the same line to the log repeatedly.
    void lajidaima(){

        int i=0;
        while(i<100){

            i++;
            LogManager.e("com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*");
        }
        LogManager.e("com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*");
    }
}
