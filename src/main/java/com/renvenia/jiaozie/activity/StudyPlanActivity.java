/*
 * Lists the student's courses through BiDuActivity.ListCallBack. On a tap it fetches either the
 * course's learning plan or its coaching agreement, decided once in init from the "agreement"
 * extra. Both answers go through open(), which prefers a URL page over HTML content and toasts a
 * fixed message when neither is present.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.CoachingAgreementInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StudyInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * The student's courses. A tap opens the course's study plan, or with the extra "agreement" its
 * coaching agreement, as a web page (url) or as HTML content.
 */
public class StudyPlanActivity extends BaseActivity {
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;
    BaseNormalAdapter<StudyInfo> adapter;
    /**
     * Set once from the intent. It decides both the title and which request a tap makes.
     */
    boolean agreement;

    @Override
    public int getContentView() {
        return R.layout.activity_study_plan;
    }

    @Override
    public void init() {
        agreement = getIntent().getBooleanExtra("agreement", false);
        setBaseToolBarTitle(agreement ? "辅导协议" : "学习计划");
        adapter = new BaseNormalAdapter<StudyInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_title_text;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<StudyInfo>() {
            @Override
            public void onItemClick(View view, StudyInfo data, int position, long itemId) {
                if (agreement) openAgreement(data);
                else openPlan(data);
            }
        });
        recycler.setAdapter(adapter);
        // Filling the list and toggling the empty view are left to ListCallBack.
        presenter.loadStuCourse(new BiDuActivity.ListCallBack<>(this, adapter, null, empty));
    }

    /**
     * The URL wins when both are set. For example, an empty url with html "<p>x</p>" opens the
     * HTML page, and both empty toasts none.
     */
    private void open(String title, String url, String html, String none) {
        if (!TextUtils.isEmpty(url)) Jump.jumpWebUrlActivity(this, title, url);
        else if (!TextUtils.isEmpty(html)) Jump.jumpWebDataActivity(this, title, html);
        else toast(none);
    }

    private void openPlan(final StudyInfo info) {
        presenter.loadLearningPlan(info.getId(), new DataCallBack<StudyInfo>() {
            @Override
            public void onSuccess(StudyInfo data) {
                // A null plan falls back to the listed course itself, so any plan fields it
                // already carries are used. The title is always the listed course's subject name.
                if (data == null) data = info;
                open(info.getSubjectName(), data.getStudyPlanUrl(), data.getStudyPlan(), "暂无学习计划");
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void openAgreement(final StudyInfo info) {
        presenter.loadCoachingAgreement(info.getId(), new DataCallBack<CoachingAgreementInfo>() {
            @Override
            public void onSuccess(CoachingAgreementInfo data) {
                // A missing agreement toasts at once. An agreement with neither URL nor content
                // reaches the same message through open().
                if (data == null) {
                    toast("暂无辅导协议");
                    return;
                }
                // An empty agreement title falls back to the course's subject name.
                open(TextUtils.isEmpty(data.getTitle()) ? info.getSubjectName() : data.getTitle(), data.getAgreeUrl(), data.getContent(), "暂无辅导协议");
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<StudyInfo> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(StudyInfo data, int position) {
            // A task name, when present, follows the subject name after two spaces.
            title.setText(TextUtils.isEmpty(data.getTaskName()) ? data.getSubjectName() : data.getSubjectName() + "  " + data.getTaskName());
        }
    }
}
