/*
 * Shows the question-and-answer history of a recorded session as a paged list. play stores the
 * site and the session id and asks for the current page. onActivityCreated builds the adapter,
 * makes its load-more action ask for the page held in position, and makes the same first request.
 * Results come back through onQaHistory, which adds them to msgs, moves position on and updates
 * the adapter and empty view on the UI thread. The inner ViewHolder draws each QAMsg and marks the
 * questions owned by the logged-in user.
 */
package com.renvenia.gensee.fragement;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.customview.CircleImageView;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.tools.DateUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.gensee.entity.QAMsg;
import com.gensee.vod.VodSite;

import java.util.ArrayList;
import java.util.List;

public class VodQaFragment extends BaseFragment {

    @BindView(R.id.impqaview)
    BaseRecyclerView impqaview;

    /**
     * vodSite and vodId stay null until play runs, and getQaHistory sends nothing while vodSite is
     * null.
     */
    private VodSite vodSite = null;
    private String vodId = null;
    private ArrayList<QAMsg> msgs;
    private BaseRecycleLoadmoreAdapter<QAMsg> loadmoreAdapter;
    /**
     * One-based number of the next page to request. onQaHistory resets it to the delivered page
     * plus one.
     */
    private int position = 1;

    /**
     * May run before or after the fragment is attached: getQaHistory skips the request while the
     * fragment is not added, and onActivityCreated sends it again later.
     */
    public void play(final VodSite vod_Site, final String vodId) {
        vodSite = vod_Site;
        this.vodId = vodId;
        getQaHistory();
    }

    @Override
    public int getContentView() {
        return R.layout.gensee_vodqa;
    }

    @Override
    public void onActivityCreated() {


        // Every row type uses the gensee_item_vodqa layout, wrapped in the inner ViewHolder.
        loadmoreAdapter= new BaseRecycleLoadmoreAdapter<QAMsg>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new VodQaFragment.ViewHolder(mContext, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.gensee_item_vodqa;
            }
        };
        loadmoreAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Asks for the page in position, which onQaHistory moved on after the last result.
                vodSite.getQaHistory(vodId,position);
            }
        });
        impqaview.setAdapter(loadmoreAdapter);
        // Sends the request that play skipped if play ran before the fragment was added.
        getQaHistory();
    }


    @Override
    public void lazyLoad() {

    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    private void getQaHistory(){
        if (vodSite != null&&isAdded()) {
            vodSite.getQaHistory(vodId, position);
        }
    }



    /**
     * Takes one page of history and uses err as the number of the page just delivered. For
     * example, err 1 clears msgs and sets position to 2, so the next load-more asks for page 2.
     * err 3 appends to msgs and sets position to 4.
     */
    public void onQaHistory(String vodId, List<QAMsg> arrayList, int err, final boolean more) {
        if (msgs==null){
            msgs=new ArrayList<>();
        }
        if (err==1){
            msgs.clear();
        }
        // next page to request
        position=err+1;
        if (arrayList!=null&&arrayList.size()!=0){
            msgs.addAll(arrayList);
        }
        final int pageIndex = err;
        Activity activity = getActivity();
        // With no activity, msgs is updated but nothing is drawn. The full list reaches the
        // adapter only with a later result.
        if (activity == null) {
            return;
        }
        // The adapter and the empty view are changed only on the UI thread, whatever thread
        // delivered the result.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadmoreAdapter.setNewDatas(msgs);
                if (more){
                    empty.hideNoData();
                    loadmoreAdapter.setLoadSuccess();
                }else {
                    // When no more pages remain, an empty first page shows the no-data view.
                    // Otherwise the adapter is marked as having nothing more to load.
                    if (pageIndex==1&&msgs.size()==0){
                        empty.showNoData();
                    }else {
                        loadmoreAdapter.setDataDrain();
                    }
                }
            }
        });
    }

    class ViewHolder extends BaseViewHolder<QAMsg> {

        @BindView(R.id.question_head)
        CircleImageView question_head;
        @BindView(R.id.question_name)
        TextView question_name;
        @BindView(R.id.question_time)
        TextView question_time;
        @BindView(R.id.question_content)
        TextView question_content;
        @BindView(R.id.answer_ll)
        View answer_ll;
        @BindView(R.id.answer_head)
        CircleImageView answer_head;
        @BindView(R.id.answer_name)
        TextView answer_name;
        @BindView(R.id.answer_time)
        TextView answer_time;
        @BindView(R.id.answer_content)
        TextView answer_content;

        public ViewHolder(Context mContext, View view) {
            super(mContext, view);
        }

        @Override
        public void setContent(QAMsg qaMsg, int semesterPosition) {
            // A question whose owner id matches the logged-in user is marked selected, turned
            // green and labelled with the "我" name instead of the owner's name.
            if (isLogin()&& StorageUserHelper.getInstance().getUser().getId()==qaMsg.getQuestOwnerId()){
                question_content.setSelected(true);
                question_content.setTextColor(getResources().getColor(com.lordebex.R.color.green));
                question_name.setText(String.format("%1$s   提问", "我"));
            }else {
                question_content.setSelected(false);
                question_content.setTextColor(getResources().getColor(com.lordebex.R.color.black_3));
                question_name.setText(String.format("%1$s   提问", qaMsg.getQuestOwnerName()));
            }
            question_content.setText(qaMsg.getQuestion());
            // Multiplying by 1000L makes the product a long before it is formatted.
            question_time.setText(DateUtil.LongToString(qaMsg.getQuestTimgstamp() * 1000L, "MM月dd日 HH:mm"));
            // An empty answer hides the whole answer block. Each branch sets the visibility,
            // because a reused holder may still show the state of an earlier row.
            if (TextUtils.isEmpty(qaMsg.getAnswer())) {
                answer_ll.setVisibility(View.GONE);
            } else {
                answer_ll.setVisibility(View.VISIBLE);
                answer_content.setSelected(false);
                answer_content.setTextColor(getResources().getColor(com.lordebex.R.color.black_3));
                answer_name.setText(String.format("%1$s   回答", qaMsg.getAnswerOwner()));
                answer_content.setText(qaMsg.getAnswer());
                answer_time.setText(DateUtil.generateTime(qaMsg.getAnswerTimestamp()));
            }
        }
    }
}
