/*
 * Wraps a RecyclerView adapter that lists video and live courses in one shared row layout. The
 * caller first calls setMoreAdapter or setNormalAdapter, which builds the adapter, points every
 * view type at the given layout and installs a click handler. The other methods only forward to
 * that adapter, so one of those two calls must come first. ViewHolder fills each row according to
 * whether the item is a VideoInfo or a LiveInfo, and clicks are routed by the same type check.
 */
package com.renvenia.jiaozie.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.customview.RoundImageView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.info.LiveInfo;
import com.renvenia.jiaozie.info.TeacherDetailsInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.constant.Constant;

import java.util.ArrayList;

public class VideoLiveTools<T> {
    /**
     * Null until setMoreAdapter or setNormalAdapter runs; each of those calls replaces any earlier
     * adapter.
     */
    private RecycleBaseAdapter<T> adapter;
    private Context context;
    private MainPresenter presenter;

    public VideoLiveTools(Context context, MainPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    public RecycleBaseAdapter<T> getAdapter() {
        return adapter;
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setNewDatas(ArrayList<T> newDatas) {
        adapter.setNewDatas(newDatas);
    }

    public void addDatas(ArrayList<T> newDatas) {
        adapter.addDatas(newDatas);
    }

    public void setLoadSuccess() {
        adapter.setLoadSuccess();
    }

    public void setOnLoadingMore() {
        adapter.setOnLoadingMore();
    }

    public void setLoadFailed() {
        adapter.setLoadFailed();
    }

    public void setDataDrain() {
        adapter.setDataDrain();
    }

    /**
     * item_more is the layout id returned for every view type, and the load-more listener is
     * attached to the new adapter before the click handler is added.
     */
    public void setMoreAdapter(final int item_more, OnLoadMoreListener listener){
        (adapter = new BaseRecycleLoadmoreAdapter<T>(context) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(mContext, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return item_more;
            }
        }).setOnLoadMoreListener(listener);

        // Must run after the assignment, because initAdapter sets its listener on the adapter
        // field.
        initAdapter();
    }

    /**
     * Same as setMoreAdapter but without load-more paging; item_normal becomes the layout for
     * every view type.
     */
    public void setNormalAdapter(final int item_normal) {
        adapter = new BaseNormalAdapter<T>(context) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(mContext, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return item_normal;
            }
        };

        initAdapter();
    }

    private void initAdapter() {
        // A click on an item that is neither LiveInfo nor VideoInfo does nothing; a LiveInfo opens
        // its details with its id and train type, and a VideoInfo goes through
        // TorlevoParameterUtils.courseTo with its id.
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<T>(){

            @Override
            public void onItemClick(View v, T item, int position, long id) {
                if (item instanceof LiveInfo){
                    LiveInfo info = (LiveInfo) item;
                    Jump.jumpLiveDetailsActivity(context, info.getId(), info.getTrainType());

                }else if (item instanceof VideoInfo){
                    VideoInfo info = (VideoInfo) item;
                    TorlevoParameterUtils.courseTo(context, info.getId());
                }
            }});
    }

    /**
     * Four of these fields may stay null when the row layout lacks their ids, so setContent checks
     * them before use; title and price are always bound.
     */
    class ViewHolder extends BaseViewHolder<T> {

        @BindView(R.id.img)
        RoundImageView img;//视频直播封面
        @BindView(R.id.shortcut)
        TextView shortcut;
        @BindView(R.id.title)
        TextView title;//视频直播标题
        @BindView(R.id.price)
        TextView price;//视频直播价格标签;
        @BindView(R.id.calendar)
        TextView calendar;//直播日期
        @BindView(R.id.teacher)
        TextView teacher;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void setContent(T item, int position) {
            // title and teacher are gathered in whichever branch matches and written once at the
            // end; for an item of any other type, title ends empty and the teacher line shows only
            // its label.
            String title = "";
            String teacher = "";

            if (item instanceof VideoInfo){
                VideoInfo info = (VideoInfo) item;

                this.price.setTextColor(mContext.getResources().getColor(R.color.black_3));
                // Price label order: a discount price of 0 shows the free label even for
                // student-only courses, then stuSpecial "Y" shows the student-only label,
                // otherwise the formatted yuan price.
                if (info.getDiscountPrice() == 0)
                    this.price.setText("免费");
                else if (info.getStuSpecial().equals("Y"))
                    this.price.setText("学员专用");
                else
                    this.price.setText(info.getCourseDiscountPriceYuanStr());

                // Runs only when both optional views exist: with no banner URL, a text placeholder
                // with the subject name replaces the image; otherwise the image is shown and the
                // URL is passed to showImage with a loading icon.
                if (img != null && shortcut != null)
                    if (TextUtils.isEmpty(info.getBannerUrl())) {
                        shortcut.setBackgroundResource(R.drawable.video_img_shape);
                        shortcut.setText(info.getSubjectName()+"\n视频课程");
                        shortcut.setVisibility(View.VISIBLE);
                        img.setVisibility(View.GONE);
                    } else {
                        img.setVisibility(View.VISIBLE);
                        shortcut.setVisibility(View.GONE);
                        showImage(img, info.getBannerUrl(), R.drawable.loading_small_icon);
                    }

                title = info.getName();
                ArrayList<TeacherDetailsInfo> teacherList = info.getTeacherList();
                // Joins teacher nicknames with commas, e.g. A, B, C gives "A,B,C"; an empty list
                // leaves teacher as "".
                for (int i=0; i<teacherList.size(); i++) {
                    TeacherDetailsInfo teacherDetailsInfo = teacherList.get(i);
                    if (i == 0)
                        teacher = teacherDetailsInfo.getNickName();
                    else
                        teacher += ("," + teacherDetailsInfo.getNickName());
                }

                // INVISIBLE rather than GONE keeps the space the date would take.
                if (calendar != null)
                    calendar.setVisibility(View.INVISIBLE);

            }else if (item instanceof LiveInfo){
                LiveInfo info = (LiveInfo) item;

                // The colour is reset on every bind because holders are recycled, and an earlier
                // row may have set it to grey.
                this.price.setTextColor(mContext.getResources().getColor(R.color.black_3));
                // For train types 121 and 204028 the label shows the live status first, then the
                // user's appointment, with the appointed state greyed; every other type shows the
                // study label.
                if (info.getTrainType()==121 ||info.getTrainType()==204028){
                    if (info.getRecentZhiboInfo().getIsLiving().equals("Y")){
                        this.price.setText("正在直播");
                    }else if (info.getAppoint().equals("Y")){
                        this.price.setText("已预约");
                        this.price.setTextColor(mContext.getResources().getColor(R.color.grey));
                    }else {
                        this.price.setText("立即预约");
                    }
                }
                else
                    this.price.setText("立即学习");

                if (img != null && shortcut != null)
                    if (TextUtils.isEmpty(info.getBannerUrl())) {
                        shortcut.setBackgroundResource(R.drawable.live_img_shape);
                        shortcut.setText(info.getSubjectName()+"\n直播课程");
                        shortcut.setVisibility(View.VISIBLE);
                        img.setVisibility(View.GONE);
                    } else {
                        img.setVisibility(View.VISIBLE);
                        shortcut.setVisibility(View.GONE);
                        showImage(img, info.getBannerUrl(), R.drawable.loading_small_icon);
                    }

                title = info.getName();
                teacher = info.getTeacherName();

                if (calendar != null){
                    calendar.setVisibility(View.VISIBLE);

                    // Experience-lesson types show their validity in days; other types show the
                    // opening date, or a contact-support text when there is no date string.
                    if (info.getTrainType()==Constant.EXPERIENCE_LESSON_TYPE || info.getTrainType()==Constant.FINE_EXPERIENCE_LESSON_TYPE)
                        calendar.setText(String.format("有效期：%1$s 天", info.getTimeLimit()));
                    else {
                        if (TextUtils.isEmpty(info.getOpenDateStr()))
                            calendar.setText("咨询客服");
                        else
                            calendar.setText(String.format("%1$s开课", info.getOpenDateStr()));
                    }
                }
            }

            this.title.setText(title);
            // teacher is optional in the layout, so only title is written without a null check.
            if (this.teacher != null)
                this.teacher.setText("讲师:  "+teacher);

        }
    }
}
