/*
 * Lists the player's network lines in a recycler and switches the player to the line that is
 * tapped. A caller creates the dialog with the player, passes the lines through setNewDatas and
 * calls setIdcId to read the current line. The idcId field is shared by the click handler and
 * every row, which uses it to colour the matching line. A tap closes the dialog first, then asks
 * the player to switch unless that line is already current.
 */
package com.renvenia.gensee.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gensee.entity.PingEntity;
import com.gensee.player.Player;
import com.lordebex.base.BaseDialog;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;

import java.util.List;

/**
 * Picks the network line (idc) of a live lesson. The lines come from the player's idc list, and
 * the line in use is marked.
 */
public class LiveNetDialog extends BaseDialog {
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;

    private Player player;
    private BaseNormalAdapter<PingEntity> adapter;
    /**
     * Code of the line shown as current; setIdcId sets it from the player, and each switch request
     * sets it too.
     */
    private String idcId;

    public LiveNetDialog(Activity activity, Player player) {
        super(activity);
        this.player = player;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_live_net;
    }

    @Override
    public void initView() {
        adapter = new BaseNormalAdapter<PingEntity>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_list_dialog;
            }
        };
        adapter.setOnItemClickListener((view, entity, position, id) -> {
            dismiss();
            // A row without a code, or a tap on the current line, only closes the dialog.
            if (player == null || entity.getCode() == null || entity.getCode().equals(idcId)) return;
            player.setIdcId(entity.getCode(), (success, code, msg) -> {
                // The failure toast is posted with runOnUiThread, so it shows on the main thread
                // whatever thread runs the callback.
                if (!success) ((Activity) context).runOnUiThread(() -> ToastUtil.toast(context, "线路切换失败"));
            });
            // This is set as soon as the request is sent, without waiting for the callback.
            idcId = entity.getCode();
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Marks the line the player uses now.
     */
    public void setIdcId() {
        // Without a player the field becomes null, so no row is marked.
        idcId = player == null ? null : player.getCurrentIdc();
        // Rebinds every row so that the highlight moves to the current line.
        adapter.notifyDataSetChanged();
    }

    public void setNewDatas(List<PingEntity> list) {
        adapter.setNewDatas(list);
    }

    class ViewHolder extends BaseViewHolder<PingEntity> {
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(PingEntity entity, int position) {
            tx(title, entity.getName());
            // Rows whose code equals idcId use the main colour and the others use black_3; a null
            // code never matches.
            boolean current = entity.getCode() != null && entity.getCode().equals(idcId);
            title.setTextColor(mContext.getResources().getColor(current ? R.color.main : R.color.black_3));
        }
    }
}
