/*
 * Shows one knowledge point as three swipeable pages built in code: a scrolling key-point text, a
 * video list and a column of practice buttons. init reads the intent extras, builds the three
 * views and wires them into the pager and tab layout. It then starts two independent loads whose
 * callbacks fill the key-point text and the video list. The first load also sets subjectCode,
 * which every practice button reads when tapped, so a tap before that load returns passes the
 * empty initial value. Tapping a video opens it through TorlevoParameterUtils, and tapping a
 * button opens the practice screen with that button's mode.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LoadByPKInfo;
import com.renvenia.jiaozie.info.VideoDetailInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 考点详情: one knowledge point ("code") in three pages — its key points, its videos and the way
 * into its knowledge test.
 */
public class KnowledgePagesActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    private String title;
    private String code;
    private String dataMark;
    /**
     * Starts empty rather than null and is replaced by the section load; button clicks read it
     * when tapped, not when the button is built.
     */
    private String subjectCode = "";
    /**
     * Knowledge-tree status from the intent; it is 0 when the extra is missing, and then only the
     * start button is shown.
     */
    private int status;
    private WordImgTextView keyPoint;
    private BaseNormalAdapter<VideoDetailInfo> videoAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_knowledge_pages;
    }

    @Override
    public void init() {
        title = getIntent().getStringExtra("title");
        code = getIntent().getStringExtra("code");
        status = getIntent().getIntExtra("status", 0);
        dataMark = getIntent().getStringExtra("dataMark");
        getBaseToolBar().setTitle(title);

        // 15 dp converted to pixels, so with density 2.0 this is 30 px. The same value pads the
        // key-point text and the practice page, whose top padding is twice as large.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        keyPoint = new WordImgTextView(this);
        keyPoint.setPadding(pad, pad, pad, pad);
        ScrollView keyPage = new ScrollView(this);
        keyPage.addView(keyPoint);

        BaseRecyclerView videoPage = new BaseRecyclerView(this);
        videoAdapter = new BaseNormalAdapter<VideoDetailInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_act2_title;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new VideoHolder(context, view);
            }
        };
        videoAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VideoDetailInfo>() {
            @Override
            public void onItemClick(View view, VideoDetailInfo info, int position, long itemId) {
                // The clicked item supplies both the bundle id and the video id that open the
                // player.
                TorlevoParameterUtils.knowledgeTo(activity, info.getTcId(), info.getId());
            }
        });
        videoPage.setAdapter(videoAdapter);

        LinearLayout practicePage = new LinearLayout(this);
        practicePage.setOrientation(LinearLayout.VERTICAL);
        practicePage.setGravity(Gravity.CENTER_HORIZONTAL);
        practicePage.setPadding(pad, pad * 2, pad, pad);
        // The start button is always present. Its mode 0, and the modes 1 and 2 of the other
        // buttons, are passed unchanged to Jump.
        practicePage.addView(button("开始练习", 0));
        // Knowledge-tree status 2 = a test is open, 3 = a test was finished.
        if (status == 2) {
            practicePage.addView(button("继续练习", 1));
        }
        if (status == 3) {
            practicePage.addView(button("查看解析", 2));
        }

        // The list order fixes the page order and must match the order of the three tabs added
        // below.
        List<View> pages = Arrays.asList(keyPage, videoPage, practicePage);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough to match them.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // A limit equal to the page count keeps all three pages attached, so the filled text and
        // list are not torn down while swiping.
        pager.setOffscreenPageLimit(pages.size());
        tablayout.addCustomTab("考点讲义", true);
        tablayout.addCustomTab("考点视频");
        tablayout.addCustomTab("考点练习");
        tablayout.setSimpleViewPager(pager);

        // The two loads run independently and may finish in either order; each callback touches
        // only its own page.
        presenter.loadSectionByPK(code, new DataCallBack<LoadByPKInfo>() {
            @Override
            public void onSuccess(LoadByPKInfo data) {
                subjectCode = data.getSubjectCode();
                keyPoint.setTitleFromHtml(data.getKeyPoint());
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
        presenter.loadSectionVideo(code, new DataCallBack<ArrayList<VideoDetailInfo>>() {
            @Override
            public void onSuccess(ArrayList<VideoDetailInfo> data) {
                videoAdapter.setNewDatas(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Builds one full-width button, 44 dp high with a 15 dp gap below it. The mode is captured, so
     * each button opens the practice screen in its own mode.
     */
    private TextView button(String text, int mode) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(getResources().getColor(R.color.white));
        button.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * getResources().getDisplayMetrics().density));
        params.bottomMargin = (int) (15 * getResources().getDisplayMetrics().density);
        button.setLayoutParams(params);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Jump.jumpKnowledgePracticeActivity(activity, title, subjectCode, code, mode, dataMark);
            }
        });
        return button;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    class VideoHolder extends BaseViewHolder<VideoDetailInfo> {
        TextView title;
        TextView desc;

        VideoHolder(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
        }

        @Override
        public void setContent(VideoDetailInfo data, int position) {
            title.setText(data.getName());
            // The duration is divided by 60 and truncated, so 150 shows as 2分钟 and anything under
            // 60 shows as 0分钟.
            desc.setText(String.format("%1$s  %2$d分钟", data.getTeacherName(), data.getDuration() / 60));
        }
    }
}
