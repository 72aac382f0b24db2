/*
 * Lists the children of the current subject, loaded through MainPresenter, and stores the one the
 * user taps. Opening goes through show(presenter): it loads the list, fills the adapter built in
 * initView, and only then shows the dialog. An empty or failed load gives a toast instead and
 * leaves the dialog closed. Each row compares its code with Constant.SUBJECT_CHILD_CODE to colour
 * the current choice.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamSubjectInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * Picks the sub-subject of the current subject. The choice goes to Constant and to the
 * "subject_child_key"/"subject_child_name" preferences that SubjectTools reads at start, and
 * "subject_child_refresh" is posted.
 */
public class SubjectDialog extends BaseDialog {
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;
    private BaseNormalAdapter<ExamSubjectInfo> adapter;

    public SubjectDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_subject;
    }

    @Override
    public void initView() {
        adapter = new BaseNormalAdapter<ExamSubjectInfo>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_list_dialog;
            }
        };
        // Constant and the preferences are written before the event is posted, so any subscriber
        // that reads them sees the new choice.
        adapter.setOnItemClickListener((view, subject, position, id) -> {
            Constant.SUBJECT_CHILD_CODE = subject.getCode();
            Constant.SUBJECT_CHILD_NAME = subject.getName();
            PreferenceUtils.getInstance().put(Constant.SUBJECT_CHILD_CODE_KEY, subject.getCode());
            PreferenceUtils.getInstance().put(Constant.SUBJECT_CHILD_NAME_KEY, subject.getName());
            dismiss();
            EventBus.getDefault().post(new EvenBusInfo("subject_child_refresh", subject.getCode()));
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Loads the sub-subjects of Constant.SUBJECT_ID and shows them.
     */
    public void show(MainPresenter presenter) {
        presenter.loadByParentId(Constant.SUBJECT_ID, new DataCallBack<ArrayList<ExamSubjectInfo>>() {
            @Override
            public void onSuccess(ArrayList<ExamSubjectInfo> list) {
                // A null or empty list gives a toast, and the dialog is never shown.
                if (list == null || list.size() == 0) {
                    ToastUtil.toast(context, "暂无科目");
                    return;
                }
                // The data goes in before show(), so the dialog opens with its rows already in
                // place.
                adapter.setNewDatas(list);
                show();
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the server's message is shown as a toast and the dialog stays closed.
                ToastUtil.toast(context, msg);
            }
        });
    }

    class ViewHolder extends BaseViewHolder<ExamSubjectInfo> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ExamSubjectInfo data, int position) {
            tx(title, data.getName());
            // A row whose code is null is never current. Otherwise equals is called on the row's
            // code, so a null Constant.SUBJECT_CHILD_CODE simply matches nothing. For example, a
            // row with code A1 while SUBJECT_CHILD_CODE is A1 gets the main colour, and every
            // other row gets black_3.
            boolean current = data.getCode() != null && data.getCode().equals(Constant.SUBJECT_CHILD_CODE);
            title.setTextColor(mContext.getResources().getColor(current ? R.color.main : R.color.black_3));
        }
    }
}
