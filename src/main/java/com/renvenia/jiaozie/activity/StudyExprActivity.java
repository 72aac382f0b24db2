/*
 * Shows each study experience entry as an editable row. The row's text watchers write every edit
 * straight into the bound StudyExprInfo, so the adapter's list always holds the current input. The
 * add button appends a blank entry, and a row's delete button removes its own entry. On back,
 * entries whose trimmed school name is empty are dropped, the rest are sent as the result, and the
 * screen finishes.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StudyExprInfo;
import com.renvenia.jiaozie.pop.PopTimeExpr;

import java.util.ArrayList;

/**
 * Edits the study experience list handed over as "list" by SchoolCardActivity; leaving the
 * screen returns the entries that have a school name under the same key.
 */
public class StudyExprActivity extends BaseActivity {
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;
    BaseNormalAdapter<StudyExprInfo> adapter;
    PopTimeExpr popTime;

    @Override
    public int getContentView() {
        return R.layout.activity_study_expr;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("学习经历");
        popTime = new PopTimeExpr(this);
        // A missing extra starts from a new empty list, so the adapter always has a list to edit.
        ArrayList<StudyExprInfo> list = getIntent().getParcelableArrayListExtra("list");
        adapter = new BaseNormalAdapter<StudyExprInfo>(this, list == null ? new ArrayList<StudyExprInfo>() : list) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_study_expr;
            }
        };
        recycler.setAdapter(adapter);
        // Starting with no entries still gives one blank row to fill in.
        if (adapter.getData().isEmpty()) adapter.addDatas(new StudyExprInfo());
    }

    @OnClick(R.id.addmore)
    public void OnClick(View view) {
        adapter.addDatas(new StudyExprInfo());
    }

    /**
     * Back from the toolbar always returns RESULT_OK, even when nothing changed. Blank rows are
     * filtered out here, not when they are added.
     */
    @Override
    public void toolBack() {
        ArrayList<StudyExprInfo> result = new ArrayList<>();
        for (StudyExprInfo e : adapter.getData()) {
            // trim makes a name of only spaces count as empty. For example, entries "  " and "A"
            // return only "A".
            if (!e.getSchoolName().trim().isEmpty()) result.add(e);
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("list", result));
        finish();
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<StudyExprInfo> {
        @BindView(R.id.delete)
        TextView delete;
        @BindView(R.id.schoolName)
        EditText schoolName;
        @BindView(R.id.startDate)
        TextView startDate;
        @BindView(R.id.endDate)
        TextView endDate;
        /**
         * The entry this row edits now. It is null while setContent writes the views, so the
         * watchers don't copy text into the wrong entry.
         */
        StudyExprInfo item;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            // Watchers are added once per holder and write into whichever item is bound now;
            // PopTimeExpr writes the picked date straight into the date views.
            schoolName.addTextChangedListener(new Watcher(0));
            startDate.addTextChangedListener(new Watcher(1));
            endDate.addTextChangedListener(new Watcher(2));
            View.OnClickListener pick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One picker serves both dates and gets the tapped view to fill.
                    popTime.show(v);
                }
            };
            startDate.setOnClickListener(pick);
            endDate.setOnClickListener(pick);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up in the current list, not by the bind-time position,
                    // which shifts once earlier rows are removed.
                    adapter.removeDatas(adapter.getData().indexOf(item));
                }
            });
        }

        @Override
        public void setContent(StudyExprInfo data, int position) {
            // item is cleared first because each setText fires that view's watcher. With item null
            // the watchers return early, so the new entry's half-written fields never reach the
            // previously bound entry.
            item = null;
            schoolName.setText(data.getSchoolName());
            startDate.setText(data.getStartDate());
            endDate.setText(data.getEndDate());
            item = data;
        }

        class Watcher implements TextWatcher {
            /**
             * 0 means school name, 1 means start date, and any other value means end date.
             */
            final int field;

            Watcher(int field) {
                this.field = field;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (item == null) return;
                if (field == 0) item.setSchoolName(s.toString());
                else if (field == 1) item.setStartDate(s.toString());
                else item.setEndDate(s.toString());
            }
        }
    }
}
