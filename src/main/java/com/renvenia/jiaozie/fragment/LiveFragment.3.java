package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveHomeInfo;
import com.renvenia.jiaozie.info.LiveNewInfo;

public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public int getContentView() {
        return R.layout.frag_home_live;
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {}

    class ViewHolder extends BaseViewHolder<LiveHomeInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state_ll)
        LinearLayout state_ll;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.teacher)
        ImageView teacher;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.state_img)
        ImageView state_img;
        @BindView(R.id.state_title)
            TextView state_title;

        boolean isLive;


        public ViewHolder(Context context, View itemView, boolean isLive) {
            super(context, itemView);
            this.isLive = isLive;
        }

        @Override
        public void setContent(LiveHomeInfo data, int position) {
            // Holders are recycled, so every branch rewrites every bound view and the click
            // listener. A branch that skipped one would leave the previous item's value on screen.
            showImage(teacher, data.getTeacherHeadImg(), R.drawable.wode_head);
            // Train types 121 and 204028 are free open classes; everything else is a VIP live course
            if (data.getTrainType() == 121 || data.getTrainType() == 204028) {
                // A null start time is concatenated as "null" after the label.
                tx(time, "公开课  " + data.getStartTime());
                tx (state, "免费");
                state.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
                state_ll.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
                tx (title, data.getCourseName());
                // Positional format arguments; a null name or count prints as "null", and a view
                // count of 35 gives "... 35 人已预约".
                tx (desc, String.format("讲师：%1$s  %2$s 人已预约", data.getTeacherName(), data.getViewNum()));
                // Priority matters: living beats completed, and completed beats booked, so an item
                // flagged both completed and booked shows the replay state, not the booked one.
                if (data.isLiving()) {
                    state_img.setImageResource(R.drawable.live_more_state_1);
                    tx (state_title, "上课中");
                } else if (data.isCompleted()) {
                    state_img.setImageResource(R.drawable.live_more_state_2);
                    tx (state_title, "查看回放");
                } else if (data.isAppoint()) {
                    state_img.setImageResource(R.drawable.live_more_state_3);
                    tx (state_title, "已预约");
                } else {
                    state_img.setImageResource(R.drawable.live_more_state_4);
                    tx (state_title, "立即预约");
                }
                // The listener captures this bind's data and replaces any listener left from an
                // earlier item, passing tcId together with trainType.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump.jumpLiveDetailsActivity(LiveFragment.this.getContext(), data.getTcId(), data.getTrainType());
                    }
                });
            }else {
                tx (time, "直播  " + data.getStartTime());
                tx (state, "VIP");
                state.setBackgroundResource(R.drawable.shape_corners_5_solid_yellow_9);
                state_ll.setBackgroundResource(R.drawable.shape_corners_5_solid_yellow_9);
                // This holder titles VIP items with the course-hour name, while LiveHolder uses
                // the course name in both branches.
                tx (title, data.getCourseHourName());
                tx (desc, String.format("讲师：%1$s  %2$s", data.getTeacherName(), data.getCourseShortName()));
                // VIP items have only two states. Any item not live, including finished ones,
                // shows the enter-class label with the replay icon.
                if (data.isLiving()) {
                    state_img.setImageResource(R.drawable.live_more_state_1);
                    tx (state_title, "上课中");
                } else  {
                    state_img.setImageResource(R.drawable.live_more_state_2);
                    tx (state_title, "进班学习");
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump.jumpLiveDetailsActivity(LiveFragment.this.getContext(), data.getTcId(), data.getTrainType());
                    }
                });
            }
        }
    }

    /**
     * Same layout ids and branching as ViewHolder, but reads LiveNewInfo, whose teacher fields sit
     * in a nested object and whose open-class count is the subscribe number.
     */
    class LiveHolder extends BaseViewHolder<LiveNewInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state_ll)
            LinearLayout state_ll;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.teacher)
        ImageView teacher;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.state_img)
        ImageView state_img;
        @BindView(R.id.state_title)
            TextView state_title;

        boolean isLive;


        public LiveHolder(Context context, View itemView, boolean isLive) {
            super(context, itemView);
            this.isLive = isLive;
        }

        @Override
        public void setContent(LiveNewInfo data, int position) {
            // getTeacherInfo() is dereferenced here and again for the name below, so a null
            // teacher object throws during binding.
            showImage(teacher, data.getTeacherInfo().getTeacherImg(), R.drawable.wode_head);
            // Train types 121 and 204028 are free open classes; everything else is a VIP live course
            if (data.getTrainType() == 121|| data.getTrainType() == 204028) {
                tx (time, "公开课  " + data.getStartTime());
                tx (state, "免费");
                state.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
                state_ll.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
                tx (title, data.getCourseName());
                tx (desc, String.format("讲师：%1$s  %2$s 人已预约", data.getTeacherInfo().getTeacherName(), data.getSubscribeNum()));
                // Same priority as the open-class branch of ViewHolder: living, then completed,
                // then booked, then the book-now default.
                if (data.isLiving()) {
                    state_img.setImageResource(R.drawable.live_more_state_1);
                    tx (state_title, "上课中");
                } else if (data.isCompleted()) {
                    state_img.setImageResource(R.drawable.live_more_state_2);
                    tx (state_title, "查看回放");
                } else if (data.isAppoint()) {
                    state_img.setImageResource(R.drawable.live_more_state_3);
                    tx (state_title, "已预约");
                } else {
                    state_img.setImageResource(R.drawable.live_more_state_4);
                    tx (state_title, "立即预约");
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump.jumpLiveDetailsActivity(LiveFragment.this.getContext(), data.getTcId(), data.getTrainType());
                    }
                });
            }else {
                tx (time, "直播  " + data.getStartTime());
                tx (state, "VIP");
                state.setBackgroundResource(R.drawable.shape_corners_5_solid_yellow_9);
                state_ll.setBackgroundResource(R.drawable.shape_corners_5_solid_yellow_9);
                tx (title, data.getCourseName());
                tx (desc, String.format("讲师：%1$s  %2$s", data.getTeacherInfo().getTeacherName(), data.getCourseShortName()));
                if (data.isLiving()) {
                    state_img.setImageResource(R.drawable.live_more_state_1);
                    tx (state_title, "上课中");
                } else  {
                    state_img.setImageResource(R.drawable.live_more_state_2);
                    tx (state_title, "进班学习");
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump.jumpLiveDetailsActivity(LiveFragment.this.getContext(), data.getTcId(), data.getTrainType());
                    }
                });
            }
        }
    }

}
