/*
 * Bottom popup that lets the user pick a subject and then one pack within it, showing that pack's
 * discounted and list prices. setData loads the subject list and, when a current pack is given,
 * the pack list that contains it. Taps on either list update the shared packSubject and
 * packContent fields, and initData redraws the price labels from packContent. Both row holders
 * read those same fields to decide which row is highlighted, so every change is followed by
 * notifyDataSetChanged. Confirm hands both fields to the OnClickLiListener and closes the popup.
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
import com.lordebex.customview.EmptyView;
import com.lordebex.customview.LineTextView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.LearningPackContent;
import com.renvenia.jiaozie.info.LearningPackInfo;
import com.renvenia.jiaozie.info.LearningPackSubject;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换 学习包科目
 */
public class PopLearningSubject extends BasePopupWindow {
    @BindView(R.id.learningImg) TextView learningImg;
    @BindView(R.id.discount) TextView discount;
    @BindView(R.id.original) LineTextView original;

    @BindView(R.id.empty) EmptyView emp;// - 暂无学习包 显示
    @BindView(R.id.learningPack_content) View learningPack_content;// - 学习包内容，有数据显示

    @BindView(R.id.subject) BaseRecyclerView subject;
    @BindView(R.id.learningPack) BaseRecyclerView learningPack;

    /**
     * Current selection, read by both holders for highlighting and passed out on confirm;
     * packSubject is compared by code, packContent by id.
     */
    LearningPackSubject packSubject;
    LearningPackContent packContent;

    BaseNormalAdapter<LearningPackInfo> subjectAdapter;
    BaseNormalAdapter<LearningPackContent> learningPackAdapter;

    /**
     * Receives the selection on confirm; either value can be null, for example packContent right
     * after a different subject is tapped.
     */
    OnClickLiListener l;

    public PopLearningSubject(Activity mActivity, OnClickLiListener l) {
        super(mActivity, Gravity.BOTTOM);
        this.l = l;
    }

    @Override
    public int getContentView() {
        return R.layout.pop_learning_subject;
    }

    /**
     * Builds both adapters; setData uses them, so this must have run before setData is called.
     */
    @Override
    public void initView() {
        (subjectAdapter = new BaseNormalAdapter<LearningPackInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup mParent, int type, View view) {
                return new SubjectHolder(context, view);
            }
            @Override
            public int getCustomView(int type) {
                return R.layout.item_learning_subject;
            }
        }).setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<LearningPackInfo>() {
            @Override
            public void onItemClick(View view, LearningPackInfo item, int position, long id) {
                // A different subject clears packContent until a pack from its list is tapped.
                if(packSubject == null || !packSubject.getCode().equals(item.getSubject().getCode())) {
                    packContent = null;
                    initData();
                }
                packSubject = item.getSubject();
                // The empty view is shown when the tapped subject has no packs and hidden
                // otherwise.
                if(item.getPackList().size() == 0) {
                    emp.showNoData();
                } else {
                    emp.hideNoData();
                }
                // Rebinds the subject rows so the highlight moves to the new packSubject; the pack
                // list is replaced with this subject's packs even when the same subject is tapped
                // again.
                subjectAdapter.notifyDataSetChanged();
                learningPackAdapter.setNewDatas(item.getPackList());
            }
        });
        subject.setAdapter(subjectAdapter);
        subject.setDivider(30, 0);

        (learningPackAdapter = new BaseNormalAdapter<LearningPackContent>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup mParent, int type, View view) {
                return new LearningPackHolder(context, view);
            }
            @Override
            public int getCustomView(int type) {
                return R.layout.item_learning_subject;
            }
        }).setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<LearningPackContent>() {
            @Override
            public void onItemClick(View view, LearningPackContent item, int position, long id) {
                // Stores the tapped pack and redraws the prices, then rebinds the rows so the
                // highlight follows the new id.
                packContent = item;
                initData();
                learningPackAdapter.notifyDataSetChanged();
            }
        });
        learningPack.setAdapter(learningPackAdapter);
        learningPack.setDivider(30, 0);
    }

    @OnClick({R.id.close, R.id.confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // Both fields go out as they stand, null included; the close button only hides the
                // popup and does not notify the listener.
                l.onClick(packSubject, packContent);
                hide();
                break;
            case R.id.close:
                hide();
                break;
        }
    }

    /**
     * Redraws the three price labels from packContent, or blanks them when it is null. Prices are
     * divided by 100 and shown with two decimals: a discountPrice of 1990 and a price of 2990 give
     * 19.90 and 29.90 with original visible, while equal values hide original.
     */
    void initData() {
        if(packContent != null) {
            learningImg.setText(packContent.getRealName());

            if(packContent.getDiscountPrice() == packContent.getPrice()) {
                original.setVisibility(View.GONE);
            } else {
                original.setVisibility(View.VISIBLE);
            }

            discount.setText(String.format("%.02f", packContent.getDiscountPrice()/100f));
            original.setText(String.format("%.02f", packContent.getPrice()/100f));
        } else {
            learningImg.setText("");
            discount.setText("");
            original.setText("");
        }
    }

    /**
     * Replaces the selection with the caller's values and reloads the subject rows. With no
     * packContent, the pack list is only refreshed and the empty view is shown. Otherwise every
     * subject's pack list is scanned for the same id, and because there is no break the last
     * matching list wins. initData runs last so the labels match the new packContent.
     */
    public void setData(LearningPackContent packContent, LearningPackSubject packSubject, List<LearningPackInfo> list) {
        this.packSubject = packSubject;
        this.packContent = packContent;

        //学习包科目
        subjectAdapter.setNewDatas(list);

        if(packContent == null) { //刷新学习包内容
            learningPackAdapter.notifyDataSetChanged();
            emp.showNoData();
        } else {
            for (int i = 0; i < list.size(); i++) {
                ArrayList<LearningPackContent> packList = list.get(i).getPackList();
                for (int j = 0; j < packList.size(); j++) {
                    if(packList.get(j).getId() == packContent.getId()) { //用于第一次进来的时候，显示科目学习包内容
                        learningPackAdapter.setNewDatas(packList);
                    }
                }
            }

            emp.hideNoData();
        }

        initData();
    }

    /**
     * Subject row; as an inner class it reads the outer packSubject and marks the row selected
     * with white text when the codes match, otherwise unselected with black text.
     */
    class SubjectHolder extends BaseViewHolder<LearningPackInfo> {
        @BindView(R.id.title) TextView title;

        public SubjectHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(LearningPackInfo item, int position) {
            title.setText(item.getSubject().getName());

            if(packSubject != null && packSubject.getCode().equals(item.getSubject().getCode())) {
                title.setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                title.setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Pack row; it uses the same highlight rule as SubjectHolder but matches on id against the
     * outer packContent.
     */
    class LearningPackHolder extends BaseViewHolder<LearningPackContent> {
        @BindView(R.id.title) TextView title;

        public LearningPackHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(LearningPackContent item, int position) {
            title.setText(item.getRealName());

            if(packContent != null && item.getId() == packContent.getId()) {
                title.setSelected(true);
                title.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                title.setSelected(false);
                title.setTextColor(mContext.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Callback for the confirm button, carrying the subject and the pack selected at that moment.
     */
    public interface OnClickLiListener {
        void onClick(LearningPackSubject packSubject, LearningPackContent item);
    }
}
