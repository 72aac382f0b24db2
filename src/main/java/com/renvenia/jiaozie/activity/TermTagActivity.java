/*
 * Shows one term at a time. loadTerm fetches it and replaces the name, the HTML description and
 * the process list. Every way to reach another term, a term link in the description or the
 * dialog's view button, calls loadTerm again on this same screen. The intent extras read in init
 * are passed unchanged to the dialog and the buttons. termId, set by each load, ties a process tap
 * to the term now shown.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.dialog.TermTagDialog;
import com.renvenia.jiaozie.dialog.XueYuanDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.TermProcessInfo;
import com.renvenia.jiaozie.info.TermTagInfo;
import com.renvenia.jiaozie.interfaces.HtmlTagClickListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TopicTool;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

/**
 * PMP 术语: one term ("id") with its description and the processes it belongs to. A process
 * opens TermTagDialog, whose view button (and any term link in the text) shows that term here.
 */
public class TermTagActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The only subject whose terms lead to a PMP live course.
     */
    private static final String PMP_SUBJECT = "10031006";

    private String subjectCode;
    private int tcId;
    private int videoId;
    private int paperId;
    /**
     * Id of the term now shown, taken from each successful load. It is 0 until the first load
     * arrives.
     */
    private int termId;
    /**
     * Live course id. It stays 0 unless the subject request below answers.
     */
    private int zhiBoId;
    private TextView name;
    private WordImgTextView desc;
    private BaseNormalAdapter<TermProcessInfo> adapter;
    private TermTagDialog dialog;

    @Override
    public int getContentView() {
        return R.layout.activity_term_tag;
    }

    @Override
    public void init() {
        subjectCode = getIntent().getStringExtra("subjectCode");
        tcId = getIntent().getIntExtra("tcId", 0);
        videoId = getIntent().getIntExtra("videoId", 0);
        paperId = getIntent().getIntExtra("paperId", 0);
        getBaseToolBar().setTitle("术语视图");
        name = findViewById(R.id.term_name);
        desc = findViewById(R.id.term_desc);
        desc.setHtmlTagClickListener(new HtmlTagClickListener() {
            @Override
            public void onTermClick(String term) {
                loadTerm(term);
            }
        });
        View video = findViewById(R.id.term_video);
        View paper = findViewById(R.id.term_paper);
        // The video and paper buttons show only for non-zero ids from the intent, and loading
        // another term doesn't change them.
        video.setVisibility(videoId == 0 ? View.GONE : View.VISIBLE);
        paper.setVisibility(paperId == 0 ? View.GONE : View.VISIBLE);
        video.setOnClickListener(this);
        paper.setOnClickListener(this);
        // Its visibility is changed only by the request below, and only for PMP_SUBJECT.
        findViewById(R.id.term_live).setOnClickListener(this);
        dialog = new TermTagDialog(this, presenter, new TermTagDialog.OnViewClickListener() {
            @Override
            public void onClick(String id) {
                loadTerm(id);
            }
        });
        adapter = new BaseNormalAdapter<TermProcessInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_act2_title;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<TermProcessInfo>() {
            @Override
            public void onItemClick(View view, TermProcessInfo info, int position, long itemId) {
                // Uses termId at tap time, so it follows the term currently displayed, together
                // with the tapped process's pTermId.
                presenter.getTermProcessInfo(String.valueOf(termId), String.valueOf(info.getpTermId()), new DataCallBack<TermProcessInfo>() {
                    @Override
                    public void onSuccess(TermProcessInfo data) {
                        // The dialog gets the same subject, course, video and paper values as this
                        // screen's own buttons.
                        dialog.show(false, data, subjectCode, tcId, videoId, paperId, "");
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            }
        });
        recycler.setAdapter(adapter);
        if (PMP_SUBJECT.equals(subjectCode)) {
            presenter.getPmpZhiBoId(subjectCode, new DataCallBack<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    // A zero or negative id hides the live button. A failed request leaves the
                    // button as the layout has it.
                    zhiBoId = data;
                    findViewById(R.id.term_live).setVisibility(data > 0 ? View.VISIBLE : View.GONE);
                }

                @Override
                public void onError(String code, String msg) {
                }
            });
        }
        // The first term comes from the "id" extra, and later ones replace it in place.
        loadTerm(getIntent().getStringExtra("id"));
    }

    private void loadTerm(String id) {
        presenter.getTermTagInfo(id, new DataCallBack<TermTagInfo>() {
            @Override
            public void onSuccess(TermTagInfo data) {
                termId = data.getTermId();
                name.setText(data.getName());
                desc.setTitleFromHtml(data.getRecDesp());
                adapter.setNewDatas(data.getProcessList());
                // An empty process list shows the no-data view, while the name and description
                // stay filled.
                if (data.getProcessList().size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The live button skips the student check, unlike video and paper.
        if (v.getId() == R.id.term_live) {
            Jump.jumpLiveDetailsActivity(this, zhiBoId, 0);
            return;
        }
        // Videos and papers behind a term are for students, as in TermTagDialog.
        isLoginAndStudent(subjectCode, new PermissionUtil.OnIsListener() {
            @Override
            public void yes() {
                // Any other view reaching here is the paper button, since only the video, paper
                // and live views register this listener.
                if (v.getId() == R.id.term_video) {
                    TorlevoParameterUtils.courseTo(activity, tcId, videoId);
                } else {
                    TopicTool.getInstance().startExam(activity, presenter, paperId, true, "");
                }
            }

            @Override
            public void no() {
                // Non-students get the XueYuanDialog for this subject instead.
                new XueYuanDialog(activity, presenter, subjectCode).setTitleMsg("小主，很抱歉此功能仅为学员专用").show();
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    class ViewHolder extends BaseViewHolder<TermProcessInfo> {
        TextView title;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.title);
            // The shared row layout's desc view is hidden, so the process description shows in
            // title alone.
            itemView.findViewById(R.id.desc).setVisibility(View.GONE);
        }

        @Override
        public void setContent(TermProcessInfo data, int position) {
            title.setText(data.getRecDesp());
        }
    }
}
