/*
 * show stores the answered ids and the current id, loads the list into the grid and opens the
 * popup; CardHolder reads those two values on each bind to pick its colours. A card click reports
 * position and item to OnClickListener and then hides the popup, close hides it, and end or next
 * only call the listener, passing the popup so the caller decides when to hide it.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.ScantronDetailsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup answer card over one flat list of questions, numbered in order. Answered cards
 * (workIds) and the current one (stId) are coloured; a card click jumps to its question.
 */
public class PopQuestionScantron extends BasePopupWindow {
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
     * Has no initializer because initView fills it during the super constructor; a field
     * initializer would run afterwards and reset it to null.
     */
    private BaseNormalAdapter<ScantronDetailsInfo> adapter;
    private OnClickListener listener;
    /**
     * show swaps in the caller's own list without copying it, so later changes to that list appear
     * on the next redraw; it must not be null, since setContent calls contains on it.
     */
    private List<Integer> workIds = new ArrayList<>();
    private int stId;

    public PopQuestionScantron(Activity activity, OnClickListener listener, boolean isNext) {
        super(activity, Gravity.BOTTOM);
        this.listener = listener;
        // initView runs inside the super constructor, before isNext is known.
        next.setVisibility(isNext ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        // Six cards per row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 6));
        adapter = new BaseNormalAdapter<ScantronDetailsInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new CardHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.pop_item_scantron_card;
            }
        };
        // position is the zero-based list index, one less than the number printed on the card.
        adapter.setOnItemClickListener((view, info, position, id) -> {
            if (listener != null) listener.onItemClick(position, info);
            hide();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getContentView() {
        return R.layout.pop_scantron;
    }

    @OnClick({R.id.close, R.id.end, R.id.next})
    public void OnClick(View view) {
        // Any other id does nothing; end and next leave the popup open unless the listener hides
        // the popup it receives.
        switch (view.getId()) {
            case R.id.close:
                hide();
                break;
            case R.id.end:
                if (listener != null) listener.end(this);
                break;
            case R.id.next:
                if (listener != null) listener.next(this);
                break;
        }
    }

    /**
     * workIds are the answered stIds, stId the question on screen.
     */
    public void show(ArrayList<ScantronDetailsInfo> list, List<Integer> workIds, int stId) {
        // Both values are set before the new data so that cards bound from it already see them.
        this.workIds = workIds;
        this.stId = stId;
        adapter.setNewDatas(list);
        show();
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

    public interface OnClickListener {
        void onItemClick(int position, ScantronDetailsInfo info);

        void next(BasePopupWindow pop);

        void end(BasePopupWindow pop);
    }

    /**
     * Inner, not static, so it can read stId and workIds of the popup that owns the adapter.
     */
    class CardHolder extends BaseViewHolder<ScantronDetailsInfo> {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.mark)
        View mark;

        public CardHolder(Context context, View v) {
            super(context, v);
        }

        @Override
        public void setContent(ScantronDetailsInfo data, int position) {
            // Current wins over answered. Example: with stId 12 and workIds [5, 12], card 12 gets
            // the current background and black_3 text, card 5 the answered background and white
            // text, card 7 the unanswered background and black_3 text; position 0 is labelled 1.
            tv.setText(String.valueOf(position + 1));
            boolean current = stId == data.getStId();
            boolean worked = workIds.contains(data.getStId());
            tv.setTextColor(mContext.getResources().getColor(worked && !current ? R.color.white : R.color.black_3));
            tv.setBackgroundResource(current ? R.drawable.scantron_current_bg : worked ? R.drawable.scantron_do_bg : R.drawable.scantron_nodo_bg);
            // The mark follows isMarked alone, whatever the answer state.
            mark.setVisibility(data.isMarked() ? View.VISIBLE : View.GONE);
        }
    }
}
