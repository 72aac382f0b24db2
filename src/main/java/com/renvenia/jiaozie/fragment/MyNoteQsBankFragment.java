/*
 * Lists the user's question notes grouped by subject. lazyLoad fetches the groups and turns them
 * into tabs; a tab selection stores its subject code and calls onRefresh, which loads that
 * subject's notes into the adapter. Pull-to-refresh reuses onRefresh with the current code.
 * Editing goes through PopNote and updates the row in place on success, while deleting goes
 * through cancel. code is shared by the tab listener, onRefresh and its late replies.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.MyNoteInfo;
import com.renvenia.jiaozie.info.SubjectGroupInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopNote;

import java.util.ArrayList;

/**
 * The user's question-bank notes, one tab per subject group. A row opens the question's analysis;
 * a long press edits the note (PopNote); its delete icon removes the note after confirmation.
 */
public class MyNoteQsBankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tablayout)
    BaseTabLayout<SubjectGroupInfo> tablayout;

    private BaseNormalAdapter<MyNoteInfo> adapter;
    private PopNote popNote;
    /**
     * Subject code of the selected tab; null until the groups have loaded.
     */
    private String code;

    @Override
    public int getContentView() {
        return R.layout.frag_my_note_qs_bank;
    }

    @Override
    public void onActivityCreated() {
        // Registered before anything loads, so a pull before the groups arrive hits the empty-code
        // check in onRefresh.
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<MyNoteInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new TiKuHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_wode_biji_tiku;
            }
        };
        // Only the note's dataId varies per row; the other two arguments are fixed.
        adapter.setOnItemClickListener((view, data, position, id) ->
                Jump.jumpTopicAnalysisActivitiy(getContext(), data.getDataId(), 0, "C"));
        // One PopNote serves every row.
        popNote = new PopNote(this, presenter);
        adapter.setOnItemLongClickListener((view, data, position, id) -> {
            // On save the new text is written into the row's MyNoteInfo and the list is redrawn
            // without reloading; fail leaves the old text.
            popNote.changeNote(data.getId(), data.getContent(), new PopNote.SaveLinstener() {
                @Override
                public void success(String content) {
                    data.setContent(content);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void fail() {
                }
            });
            return true;
        });
        recycler.setAdapter(adapter);
        tablayout.setOnSimpleListener((data, position) -> {
            // A null group clears code, and onRefresh then only stops the spinner.
            code = data == null ? null : data.getSubjectCode();
            swipe_refresh.setRefreshing(true);
            onRefresh();
        });
    }

    @Override
    public void lazyLoad() {
        // The spinner started here is stopped by the empty or error branch below, or by onRefresh
        // once a tab's notes arrive.
        swipe_refresh.setRefreshing(true);
        presenter.noteGroupBySubject("Note", "ShiTi", new DataCallBack<ArrayList<SubjectGroupInfo>>() {
            @Override
            public void onSuccess(ArrayList<SubjectGroupInfo> groups) {
                // No groups: the tabs are hidden, the empty view shows, and no notes are
                // requested.
                if (groups == null || groups.size() == 0) {
                    tablayout.setVisibility(View.GONE);
                    swipe_refresh.setRefreshing(false);
                    empty.showNoData();
                    return;
                }
                tablayout.setVisibility(View.VISIBLE);
                tablayout.setDatas(groups);
                // Adding the first tab selects it, which loads that group's notes.
                for (SubjectGroupInfo group : groups) {
                    tablayout.addCustomTab(group.getSubjectName());
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
                swipe_refresh.setRefreshing(false);
                empty.showNoData();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Covers a pull before any tab is selected and a tab without a code; the spinner must
        // still be stopped.
        if (TextUtils.isEmpty(code)) {
            swipe_refresh.setRefreshing(false);
            return;
        }
        // The code at request time is kept for the check in the reply. Example: the user requests
        // A, then switches to B; A's reply sees code B and is dropped, and B's own reply stops the
        // spinner.
        final String requested = code;
        presenter.loadNoteList(code, "ShiTi", new DataCallBack<ArrayList<MyNoteInfo>>() {
            @Override
            public void onSuccess(ArrayList<MyNoteInfo> data) {
                // A reply for a tab the user has already left is dropped.
                if (!requested.equals(code)) return;
                swipe_refresh.setRefreshing(false);
                if (data == null || data.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                // Runs for an empty reply too, so the previous tab's notes do not stay on screen.
                adapter.setNewDatas(data);
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
                swipe_refresh.setRefreshing(false);
                // Unlike onSuccess, this branch runs whatever tab is now selected, clearing the
                // list and showing the empty view.
                adapter.setNewDatas(null);
                empty.showNoData();
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Asks first; the row goes only after the server has removed the note.
     */
    void cancel(int id, int position) {
        new TitleDialog(getActivity()).setMessage("确认删除？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.interactContentRemove(id, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // position is the one captured when the row was bound; that index is
                        // removed from the adapter's data.
                        adapter.removeDatas(position);
                        // Removing the last note shows the empty view while the tabs stay.
                        if (adapter.getData().size() == 0) empty.showNoData();
                        toast("删除成功");
                    }

                    @Override
                    public void onError(String errorCode, String msg) {
                        // On failure the row stays and only a toast appears.
                        toast(msg);
                    }
                });
            }
        }).setNegativeButton("取消", null).show();
    }

    class TiKuHolder extends BaseViewHolder<MyNoteInfo> {
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.content)
        WordImgTextView content;
        @BindView(R.id.tigan)
        WordImgTextView tigan;

        public TiKuHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyNoteInfo info, int position) {
            tx(name, info.getUname());
            tx(time, info.getCreateTime());
            // Visibility is set in both branches because holders are reused.
            if (TextUtils.isEmpty(info.getTitle())) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
                title.setText(info.getTitle());
            }
            // The note text and the question stem are rendered from HTML strings by
            // WordImgTextView.
            content.setHtmlFromString(info.getContent());
            // A note without a linked question hides the stem.
            if (info.getShiti() != null) {
                tigan.setVisibility(View.VISIBLE);
                tigan.setHtmlFromString(info.getShiti().getTigan());
            } else {
                tigan.setVisibility(View.GONE);
            }
            // The listener captures this bind's id and position.
            delete.setOnClickListener(v -> cancel(info.getId(), position));
        }
    }
}
