/*
 * Full-width popup that lists five fixed topic categories, each a display name plus a type code,
 * and reports the tapped one to the caller. initView builds the adapter and attaches it to the
 * bound recycler. show refills the list every time and then opens the popup. Tapping a row passes
 * its position and TopicInfo to the listener and hides the popup.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;

import java.util.ArrayList;

/**
 * 例题类型
 */
public class PopTopicType extends BasePopupWindow {
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;

    OnClickListener listener;

    public PopTopicType(Activity activity, View view, OnClickListener listener) {
        // Passes an anchor view and a MATCH_PARENT size to the base popup, instead of a gravity as
        // the other popups do.
        super(activity, view, ViewGroup.LayoutParams.MATCH_PARENT);
        this.listener=listener;
    }

    BaseNormalAdapter<TopicInfo> adapter;

    @Override
    public void initView() {
       // recycler must already be bound when initView runs, because the adapter is attached to it
       // at the end of this method.
       adapter= new BaseNormalAdapter<TopicInfo>(activity) {
           @Override
           public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
               return new ViewHolder(context,view);
           }

           @Override
           public int getCustomView(int viewType) {
               return R.layout.pop_item_topic_type;
           }
       };
       adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<TopicInfo>() {
           @Override
           public void onItemClick(View view, TopicInfo entity, int position, long id) {
                // The position follows the list built in show, so 0 is the first category and 4 is
                // the last.
                listener.onItemClick(position,entity);
                hide();
           }
       });
       recycler.setAdapter(adapter);
    }

    @Override
    public void show() {
        // The list is rebuilt on every show and replaces the adapter's data, so repeated calls do
        // not duplicate rows.
        ArrayList<TopicInfo> infoArrayList = new ArrayList<>();
        TopicInfo info1 = new TopicInfo();
        info1.name = "章节练习";
        info1.type = "AfterClassPractice";
        infoArrayList.add(info1);
        TopicInfo info2 = new TopicInfo();
        info2.name = "历年真题";
        info2.type = "ZhenTi";
        infoArrayList.add(info2);
        TopicInfo info3 = new TopicInfo();
        info3.name = "模拟试卷";
        info3.type = "Analog";
        infoArrayList.add(info3);
        TopicInfo info4 = new TopicInfo();
        info4.name = "每日一练";
        info4.type = "DailyPractice";
        infoArrayList.add(info4);
        TopicInfo info5 = new TopicInfo();
        info5.name = "全部";
        info5.type = "";
        // Fifth entry, at position 4, which carries an empty type string.
        infoArrayList.add(info5);
        adapter.setNewDatas(infoArrayList);
        super.show();
    }

    @Override
    public int getContentView() {
        return R.layout.base_recycler_white_view;
    }

    /**
     * One row: name is the text shown, and type is the code handed back to the caller through the
     * listener.
     */
    public class TopicInfo {
        public String name;
        public String type;
    }

    public interface OnClickListener {
        void onItemClick(int position, TopicInfo info);
    }

    class   ViewHolder extends   BaseViewHolder<TopicInfo>{
        @BindView(R.id.name)
        TextView name;
        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(TopicInfo info, int position) {
            // Uses the base holder's tx helper to put the category name into the bound TextView.
            tx(name,info.name);
        }
    }
}
