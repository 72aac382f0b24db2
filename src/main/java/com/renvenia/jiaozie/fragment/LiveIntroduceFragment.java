/*
 * Fills the class introduction from two independent requests started in lazyLoad: the HTML detail
 * for tcId and the teacher list for teacherIds. onActivityCreated only sets up the adapter and
 * hides webView, so the web view appears only once a non-empty HTML string arrives. Teacher rows
 * are drawn by ViewHolder and open TeacherDetailsActivity with this class's tcId as excludeId.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.TeacherDetailsActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.TeacherDetailsInfo;
import com.renvenia.jiaozie.info.TeacherInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * Introduction of a live class (arguments "tcId" and "teacherIds"): the class's HTML in webView
 * and its teachers below; a teacher row opens TeacherDetailsActivity.
 */
public class LiveIntroduceFragment extends BaseFragment {
    private int tcId;
    private String teacherIds;
    private BaseNormalAdapter<TeacherInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.frag_introduce_video;
    }

    @Override
    public void onActivityCreated() {
        tcId = getArguments().getInt("tcId");
        teacherIds = getArguments().getString("teacherIds");
        adapter = new BaseNormalAdapter<TeacherInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_introduce;
            }
        };
        adapter.setOnItemClickListener((view, data, position, id) -> {
            // A row without teacher details opens nothing.
            if (data.getTeacher() == null) return;
            Intent intent = new Intent(getContext(), TeacherDetailsActivity.class);
            intent.putExtra("excludeId", tcId);
            intent.putExtra("teacherId", data.getTeacher().getWorkerId());
            startActivity(intent);
        });
        recycler.setAdapter(adapter);
        // Stays hidden unless lazyLoad receives non-empty HTML; failed or empty replies leave it
        // hidden.
        webView.setVisibility(View.GONE);
    }

    @Override
    public void lazyLoad() {
        presenter.loadMobileDetailByTcId(tcId, new DataCallBack<String>() {
            @Override
            public void onSuccess(String html) {
                if (TextUtils.isEmpty(html)) return;
                webView.setVisibility(View.VISIBLE);
                // The page is built from the string itself as UTF-8 text/html, with about:blank as
                // its base URL.
                webView.loadDataWithBaseURL("about:blank", html, "text/html", "utf-8", null);
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
        // With no teacher ids the teacher request is skipped; the HTML request above has already
        // started.
        if (TextUtils.isEmpty(teacherIds)) return;
        presenter.loadTeacherResult(teacherIds, new DataCallBack<ArrayList<TeacherInfo>>() {
            @Override
            public void onSuccess(ArrayList<TeacherInfo> data) {
                // Replaces the whole list; errors leave it as it was.
                adapter.setNewDatas(data);
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<TeacherInfo> {
        @BindView(R.id.headImg)
        ImageView headImg;
        @BindView(R.id.descp)
        TextView descp;
        @BindView(R.id.realName)
        TextView realName;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(TeacherInfo data, int position) {
            TeacherDetailsInfo teacher = data.getTeacher();
            // With no teacher, the row's views are left untouched.
            if (teacher == null) return;
            tx(realName, teacher.getNickName());
            String text = teacher.getDescp() == null ? "" : teacher.getDescp();
            // A description over 50 characters is cut to its first 50 plus "...", so 60 characters
            // display as 53; a null description shows as empty.
            tx(descp, text.length() > 50 ? text.substring(0, 50) + "..." : text);
            showImage(headImg, teacher.getLittleHeadImg(), R.drawable.wode_head);
        }
    }
}
