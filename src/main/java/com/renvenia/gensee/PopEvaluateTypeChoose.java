/*
 * Shows a bottom popup listing four fixed course-evaluation questions, each rated by tapping one
 * of the star views in its row. The ratings live in the level of each EvaluateInfo in the list
 * handed to the adapter. A star tap writes into that object and redraws the whole list. Cancel and
 * confirm both hide the popup first; cancel then tells the listener it was dismissed, and confirm
 * passes the adapter's data to onItemClick with position 0.
 */
package com.renvenia.gensee;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.EvaluateInfo;

import java.util.ArrayList;

public class PopEvaluateTypeChoose extends BasePopupWindow {
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;
    /**
     * Created in initView, so notifyDataSetChanged and the confirm button depend on initView
     * having run first.
     */
    private BaseNormalAdapter<EvaluateInfo> adapter;
    /**
     * May be null; both button handlers check for null before calling it.
     */
    OnPopClickListener listener;

    public PopEvaluateTypeChoose(Activity activity, OnPopClickListener listener) {
        super(activity, Gravity.BOTTOM);
        this.listener = listener;
    }

    @Override
    public void initView() {
        // The four questions are fixed here, with their numbers written into the titles; their
        // levels start at the EvaluateInfo default.
        ArrayList<EvaluateInfo> list = new ArrayList<>();
        EvaluateInfo info = new EvaluateInfo();
        info.title = "1.课程内容设置是否结构清晰、前后连贯呼应？";
        list.add(info);
        info = new EvaluateInfo();
        info.title = "2.课程形式是否图文并茂，舒适恰当？";
        list.add(info);
        info = new EvaluateInfo();
        info.title = "3.老师的课程教授是否热情、清晰、明确、易懂？";
        list.add(info);
        info = new EvaluateInfo();
        info.title = "4.通过本次课程的学习你是否能够理解知识点并且解答问题？";
        list.add(info);
        // Every row uses the same layout, so getCustomView ignores the view type.
        adapter = new BaseNormalAdapter<EvaluateInfo>(activity, list) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_evaluate_type_choose;
            }
        };
        recycler.setAdapter(adapter);
    }

    @OnClick({R.id.cancel, R.id.determine})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                hide();
                if (listener != null) listener.dismiss();
                break;
            case R.id.determine:
                hide();
                // The position is always 0, because the whole list is passed rather than a single
                // row.
                if (listener != null) listener.onItemClick(0, adapter.getData());
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.pop_evaluate_type_choose;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    class ViewHolder extends BaseViewHolder<EvaluateInfo> {
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.starts)
        LinearLayout starts;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(EvaluateInfo data, int position) {
            title.setText(data.title);
            // A level above the number of star views is replaced with 5.
            if (data.level > starts.getChildCount()) data.level = 5;
            // Stars whose index is below the level are selected. With five stars, level 3 selects
            // indices 0 to 2 and clears 3 and 4, and level 0 selects none.
            for (int i = 0; i < starts.getChildCount(); i++) {
                View view = starts.getChildAt(i);
                if (i > data.level - 1) view.setSelected(false);
                else
                    view.setSelected(true);
                // The tag holds the 1-based star number that a tap turns into the new level, so
                // tapping the third star sets level 3.
                view.setTag(i + 1);
                // setOnClickListener replaces the listener from any earlier bind, so a tap always
                // writes into the EvaluateInfo the row currently shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.level = (int) v.getTag();
                        // Refreshes every row rather than just this one, which redraws these stars
                        // from the updated level.
                        PopEvaluateTypeChoose.this.notifyDataSetChanged();
                    }
                });
            }

        }
    }

    /**
     * dismiss is called on cancel; show is never called anywhere in this class.
     */
    public interface OnPopClickListener {
        void onItemClick(int position, ArrayList<EvaluateInfo> data);

        void dismiss();

        void show();
    }
}
