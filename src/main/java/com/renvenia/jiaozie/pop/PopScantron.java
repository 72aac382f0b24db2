/*
 * Shows a bottom answer-sheet popup. Its rows are question-type groups, each with a grid of
 * numbered cards, one card per question. show stores the current question id and the ids already
 * answered, then hands the groups to the adapter built in initView. Each TypeHolder builds its own
 * card adapter, and each CardHolder styles its card from workIds and stId. Card taps, end and next
 * go to the OnClickListener, and a card tap also hides the popup. The caller sets the time and
 * pagination text through setters, and reaches the enshrine and mark views through getters.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.ScantronDataInfo;
import com.renvenia.jiaozie.info.ScantronDetailsInfo;

import java.util.ArrayList;
import java.util.List;

public class PopScantron extends BasePopupWindow {


    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.pagination)
    TextView pagination;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.recycler)
    BaseRecyclerView recyclerView;
    /**
     * Set once in the constructor and read only in initView, to show or hide the next button.
     */
    boolean isNex = false;
    private BaseNormalAdapter<ScantronDataInfo> adapter;
    /**
     * Id of the current question. It is 0 until show is called.
     */
    private int stId = 0;
    /**
     * Ids of questions already answered. It is null until show, and CardHolder calls contains on
     * it, so show must run before any card binds.
     */
    private List<Integer> workIds;
    /**
     * end and next skip this listener when it is null. Card taps call it directly.
     */
    private OnClickListener listener;

    public PopScantron(Activity activity, OnClickListener listener, boolean isNext) {
        super(activity, Gravity.BOTTOM);
        this.listener = listener;
        isNex = isNext;
    }

    @Override
    public void initView() {
        // Every group row uses the pop_item_scantron_type layout and a TypeHolder.
        adapter = new BaseNormalAdapter<ScantronDataInfo>(activity) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int customViewType, View view) {
                return new TypeHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.pop_item_scantron_type;
            }
        };
        recyclerView.setAdapter(adapter);
        if (isNex) {
            next.setVisibility(View.VISIBLE);
        } else {
            next.setVisibility(View.GONE);
        }
    }

    /**
     * close only hides the popup. end and next pass this popup to the listener and leave hiding to
     * it.
     */
    @OnClick({R.id.close, R.id.end, R.id.next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                hide();
                break;
            case R.id.end:
                if (listener != null) {
                    listener.end(PopScantron.this);
                }
                break;
            case R.id.next:
                if (listener != null) {
                    listener.next(this);
                }
                break;
        }
    }

    /**
     * workIds是已做题的st_id，stId是当前题目id
     */
    public void show(ArrayList<ScantronDataInfo> list, List<Integer> workIds, int stId) {
        // Both fields are assigned before the list is set, so cards bound from the new data read
        // the new ids.
        this.stId = stId;
        this.workIds=workIds;
        adapter.setNewDatas(list);
        show();
    }


    /**
     * Binds one question-type group: a heading and a card grid built from that group's
     * shitiLogList.
     */
    class TypeHolder extends BaseViewHolder<ScantronDataInfo> {
        public TypeHolder(Context context, View v) {
            super(context, v);
        }

        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.type_recycler)
        BaseRecyclerView recycler;

        @Override
        public void setContent(ScantronDataInfo scantronDataInfo, int position) {
            // The heading comes from the group's getPaperDati().getStTypeName().
            type.setText(scantronDataInfo.getPaperDati().getStTypeName());
            //卡
            BaseNormalAdapter<ScantronDetailsInfo> adapter = new BaseNormalAdapter<ScantronDetailsInfo>(mContext, scantronDataInfo.getShitiLogList()) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int customViewType, View view) {
                    return new CardHolder(context, view);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.pop_item_scantron_card;
                }
            };
            // i is the card's index within its own group, not across the whole sheet. The listener
            // runs first, then the popup hides.
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ScantronDetailsInfo>() {
                @Override
                public void onItemClick(View view, ScantronDetailsInfo scantronDetailsInfo, int i, long l) {
                    listener.onItemClick(i,scantronDetailsInfo);
                    hide();
                }
            });
            recycler.setAdapter(adapter);
        }
    }

    public interface OnClickListener {
        public void next(BasePopupWindow pop);

        public void end(BasePopupWindow pop);

        public void onItemClick(int position, ScantronDetailsInfo scantronDetailsInfo);
    }

    public TextView getEnshrine() {
        return enshrine;
    }

    public TextView getMark() {
        return mark;
    }

    public void setTime(String text) {
        time.setText(text);
    }

    public void setPagination(String text) {
        pagination.setText(text);
    }

    /**
     * Binds one card. It shows the card's number, colours it by answered or current state, and
     * toggles the mark flag.
     */
    class CardHolder extends BaseViewHolder<ScantronDetailsInfo> {
        public CardHolder(Context context, View v) {
            super(context, v);
        }

        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.mark)
        View mark;

        @Override
        public void setContent(ScantronDetailsInfo data, int position) {
            // Numbering starts from 1 in each group, because position is the index inside that
            // group's adapter.
            tv.setText(String.valueOf(position + 1));
            // Answered cards get white text on scantron_do_bg, and the rest get black_3 text on
            // scantron_nodo_bg. The current-question check runs afterwards and overrides both.
            // Example: with stId 7, a card with id 7 that is also in workIds ends with black_3
            // text on scantron_current_bg.
            if (workIds.contains(data.getStId())){
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.drawable.scantron_do_bg);
            }else {
                tv.setTextColor(mContext.getResources().getColor(R.color.black_3));
                tv.setBackgroundResource(R.drawable.scantron_nodo_bg);
            }
            if (stId == data.getStId()){
                tv.setTextColor(mContext.getResources().getColor(R.color.black_3));
                tv.setBackgroundResource(R.drawable.scantron_current_bg);
            }
            // The mark indicator is independent of the colouring, so a marked card keeps its
            // colour and only shows or hides mark.
            if (data.isMarked()){
                mark.setVisibility(View.VISIBLE);
            }else {
                mark.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getContentView() {
        return R.layout.pop_scantron;
    }
}
