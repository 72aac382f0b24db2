/*
 * Shows the current position from the "info" extra, lists the positions the presenter loads, and
 * on a tap hands the chosen one out two ways before finishing. The list is filled once through
 * BiDuActivity.ListCallBack, which is given the adapter and the empty view; there is no refresh or
 * paging here.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.PositionInfo;

/**
 * Picks a job position. The current one arrives as "info"; the choice is posted as
 * "position_select" and returned as "info".
 */
public class PositionActivity extends BaseActivity {
    @BindView(R.id.current)
    TextView current;
    BaseNormalAdapter<PositionInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_position;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("选择职位");
        PositionInfo info = getIntent().getParcelableExtra("info");
        // A missing extra and a position with an empty name both show the 未选择 label.
        current.setText(info == null || info.getName().isEmpty() ? "当前职位：未选择" : "当前职位：" + info.getName());
        adapter = new BaseNormalAdapter<PositionInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_position;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<PositionInfo>() {
            @Override
            public void onItemClick(View view, PositionInfo data, int position, long itemId) {
                // Posting and setting the result together means event-bus subscribers and a caller
                // waiting in onActivityResult both receive the same PositionInfo.
                busPost("position_select", data);
                setResult(RESULT_OK, new Intent().putExtra("info", data));
                finish();
            }
        });
        recycler.setAdapter(adapter);
        // Loaded a single time at start, so the whole list arrives in this one call.
        presenter.loadPositionList(new BiDuActivity.ListCallBack<>(this, adapter, null, empty));
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Each row shows only the position name.
     */
    class ViewHolder extends BaseViewHolder<PositionInfo> {
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(PositionInfo data, int position) {
            tx(name, data.getName());
        }
    }
}
