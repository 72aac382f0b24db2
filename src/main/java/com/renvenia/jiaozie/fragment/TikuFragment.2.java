package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.KnowledgeInfo;

/**
 * @desc 功能描述：题库
 */
public class TikuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Click handlers at both levels notify this top-level adapter, so rows rebind after a child
     * list is shown or hidden.
     */
    BaseNormalAdapter<KnowledgeInfo> adapter;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.rate)
    TextView rate;

    @Override
    public int getContentView() {
        return R.layout.frag_tiku;
    }

    /**
     * Holder for a top-level knowledge row. Its nested recycler lists the row's children, and
     * tapping the row shows or hides that list.
     */
    class ViewHolder extends BaseViewHolder<KnowledgeInfo> {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;

        public ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(final KnowledgeInfo data, int position) {

            // The icon follows the child list's current visibility. Because the click handler
            // toggles visibility and then notifies the adapter, this rebind is what updates the
            // icon.
            if (recycler.getVisibility() == View.VISIBLE) {
                img.setImageResource(R.drawable.tiku_jian);
            } else {
                img.setImageResource(R.drawable.tiku_jia);
            }
            tx(title, data.getName());
            // One bar shows correct answers as primary progress and attempted ones as secondary.
            // For example, with total 20, right 5 and worked 12, the bar fills 5/20 and the
            // secondary band reaches 12/20.
            progressBar.setMax(data.getSectionTotalNum());
            progressBar.setProgress(data.getSectionRightTotalNum());
            progressBar.setSecondaryProgress(data.getSectionWorkedTotalNum());

            tx(rate, data.getRightRate() + "%");
            // With the same numbers this reads "5/12/20（正确/已做/总数）".
            tx(number,
                    String.format("%1$s/%2$s/%3$s（正确/已做/总数）",
                            data.getSectionRightTotalNum(), data.getSectionWorkedTotalNum(), data.getSectionTotalNum()));
            TikuFragment.this.startExam(testLog, doQ, data);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with no children never expands; it only shows a toast.
                    if (data.getChildren().size() == 0) {
                        TikuFragment.this.toast("暂无小节");
                    } else {
                        if (recycler.getVisibility() == View.VISIBLE) {
                            recycler.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                        }
                        TikuFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            });

            /**
             * 生成 子分类列表
             */
            if (recycler.getAdapter() == null) {
                // The child adapter is built once per holder and kept. Later binds only replace
                // its data through setNewDatas.
                BaseNormalAdapter childAdapter = new BaseNormalAdapter<KnowledgeInfo>(mContext) {
                    @Override
                    public int getCustomView(int viewType) {
                        return R.layout.item_child_tiku_tiku;
                    }

                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                        return new ChildHolder(context, view);
                    }
                };
                recycler.setAdapter(childAdapter);
            } else {
                ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getChildren());
            }
        }
    }

    /**
     * Holder for child rows. It nests itself through its own recycler, so children of children use
     * the same layout and holder at every depth.
     */
    class ChildHolder extends BaseViewHolder<KnowledgeInfo> {


        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;

        public ChildHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(final KnowledgeInfo data, int position) {
            tx(title, data.getName());
            // This shows worked over total only, for example "12/20（已做/总量）".
            tx(number,
                    String.format("%1$s/%2$s（已做/总量）",
                            data.getSectionWorkedTotalNum(), data.getSectionTotalNum()));
            TikuFragment.this.startExam(testLog, doQ, data);
            // Leaf rows hide the nested list and clear any click listener left from an earlier
            // bind of this recycled view.
            if (data.getChildren().size() == 0) {
                recycler.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            } else {
                recycler.setVisibility(View.VISIBLE);
                if (recycler.getAdapter() == null) {
                    // Unlike the top-level holder, this adapter receives the children when it is
                    // built.
                    BaseNormalAdapter childAdapter = new BaseNormalAdapter<KnowledgeInfo>(mContext, data.getChildren()) {
                        @Override
                        public int getCustomView(int viewType) {
                            return R.layout.item_child_tiku_tiku;
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                            return new ChildHolder(context, view);
                        }
                    };
                    recycler.setAdapter(childAdapter);
                } else {
                    ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getChildren());
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getChildren().size() == 0) {
                            TikuFragment.this.toast("暂无小节");
                        } else {
                            if (recycler.getVisibility() == View.VISIBLE) {
                                recycler.setVisibility(View.GONE);
                            } else {
                                recycler.setVisibility(View.VISIBLE);
                            }
                            TikuFragment.this.adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

}
