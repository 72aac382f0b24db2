/*
 * Loads the exam tree once and flattens it into the left list, then fills the right list with the
 * chosen exam's subjects, taken from the tree or fetched by a second request. The exam field
 * carries the current left-side choice from selectExam to save. The select and isExpand flags on
 * the shared ExamSubjectInfo objects decide how both lists color their rows. Tapping a subject
 * writes the exam and subject to preferences, reloads SubjectTools, posts the refresh event and
 * closes the screen.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamSubjectInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.SubjectTools;

import java.util.ArrayList;

/**
 * Chooses the exam (left; categories whose children have children show as headers) and its
 * subject (right). The choice is stored under the keys SubjectTools reads and announced with
 * "subject_refresh". Opened with "isHome" false when no subject exists yet; then the home screen
 * follows.
 */
public class SubJectActivity extends BaseActivity {
    BaseNormalAdapter<ExamSubjectInfo> parentAdapter, childAdapter;
    /**
     * Exam currently shown on the right. save reads it, which holds because the right list is
     * filled only from selectExam.
     */
    ExamSubjectInfo exam;
    boolean isHome;

    @Override
    public int getContentView() {
        return R.layout.activity_sub_ject;
    }

    @Override
    public void init() {
        isHome = getIntent().getBooleanExtra("isHome", false);
        setBaseToolBarTitle("选择考试");
        parentAdapter = adapter();
        childAdapter = adapter();
        BaseRecyclerView parents = findViewById(R.id.subject_parent);
        BaseRecyclerView children = findViewById(R.id.subject_child);
        parents.setAdapter(parentAdapter);
        children.setAdapter(childAdapter);
        parentAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ExamSubjectInfo>() {
            @Override
            public void onItemClick(View view, ExamSubjectInfo data, int position, long itemId) {
                // Header rows do nothing on tap.
                if (!data.isExpand()) selectExam(data);
            }
        });
        childAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ExamSubjectInfo>() {
            @Override
            public void onItemClick(View view, ExamSubjectInfo data, int position, long itemId) {
                save(data);
            }
        });
        presenter.loadTreeByParentId(0, new DataCallBack<ArrayList<ExamSubjectInfo>>() {
            @Override
            public void onSuccess(ArrayList<ExamSubjectInfo> roots) {
                // Headers are marked with isExpand, which keeps them from being chosen.
                ArrayList<ExamSubjectInfo> list = new ArrayList<>();
                ExamSubjectInfo current = null;
                // A root counts as a category when any of its children has children of its own. It
                // then becomes a header followed by all its children. For example, root R with
                // children X (with children) and Y (without) gives R, X, Y. A root whose children
                // are all leaves is added alone.
                for (ExamSubjectInfo root : roots) {
                    boolean category = false;
                    for (ExamSubjectInfo c : root.getChildren()) category |= !c.getChildren().isEmpty();
                    root.isExpand = category;
                    list.add(root);
                    if (category) list.addAll(root.getChildren());
                }
                // The row whose code equals Constant.SUBJECT_CODE is the starting choice, and the
                // last match wins. With no match the first non-header row is used, and with none
                // at all nothing is selected.
                for (ExamSubjectInfo e : list) {
                    if (!e.isExpand() && e.getCode().equals(Constant.SUBJECT_CODE)) current = e;
                }
                parentAdapter.setNewDatas(list);
                if (current == null) {
                    for (ExamSubjectInfo e : list) {
                        if (!e.isExpand()) {
                            current = e;
                            break;
                        }
                    }
                }
                if (current != null) selectExam(current);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private BaseNormalAdapter<ExamSubjectInfo> adapter() {
        return new BaseNormalAdapter<ExamSubjectInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new BiDuActivity.TextHolder<ExamSubjectInfo>(context, itemView) {
                    @Override
                    public void setContent(ExamSubjectInfo data, int position) {
                        tx(title, data.getName());
                        // Headers, the selected row and all other rows each get their own text
                        // color. Only the selected row gets an opaque background.
                        title.setTextColor(data.isExpand() ? 0xff999999 : data.isSelect() ? 0xff2f7cf6 : 0xff333333);
                        title.setBackgroundColor(data.isSelect() ? 0xffffffff : 0x00000000);
                    }
                };
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_subject;
            }
        };
    }

    /**
     * Shows the exam's subjects: from the tree when it carries them, otherwise loaded by its id.
     */
    private void selectExam(final ExamSubjectInfo data) {
        // Only one exam holds select at a time, so the previous one is cleared before the list
        // redraws.
        if (exam != null) exam.select = false;
        exam = data;
        exam.select = true;
        parentAdapter.notifyDataSetChanged();
        if (!data.getChildren().isEmpty()) {
            showChildren(data.getChildren());
            return;
        }
        // Loaded subjects are stored on the exam, so choosing it again takes the branch above
        // unless the answer was empty.
        presenter.loadByParentId(data.getId(), new DataCallBack<ArrayList<ExamSubjectInfo>>() {
            @Override
            public void onSuccess(ArrayList<ExamSubjectInfo> list) {
                // A late answer for an exam the user has since left is dropped, so it can't
                // overwrite the right list.
                if (exam != data) return;
                data.setChildren(list);
                showChildren(data.getChildren());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void showChildren(ArrayList<ExamSubjectInfo> list) {
        // Every child's flag is set afresh each time, so earlier marks don't linger. Only codes
        // equal to Constant.SUBJECT_CHILD_CODE end up selected.
        for (ExamSubjectInfo c : list) c.select = c.getCode().equals(Constant.SUBJECT_CHILD_CODE);
        childAdapter.setNewDatas(list);
    }

    private void save(ExamSubjectInfo child) {
        PreferenceUtils p = PreferenceUtils.getInstance();
        p.put(Constant.SUBJECT_ID_KEY, exam.getId());
        p.put(Constant.SUBJECT_NAME_KEY, exam.getName());
        p.put(Constant.SUBJECT_CODE_KEY, exam.getCode());
        p.put(Constant.SUBJECT_CHILD_CODE_KEY, child.getCode());
        p.put(Constant.SUBJECT_CHILD_NAME_KEY, child.getName());
        // Preferences are written before initSubject and the event, so both see the new choice.
        SubjectTools.initSubject();
        busPost("subject_refresh");
        // From the first-run path the home screen is opened before this one closes.
        if (!isHome) Jump.to(this, MainActivity.class);
        finish();
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
