/*
 * Shows an order's instalment amount taken from the intent, plus a list of instalment lines loaded
 * once in init. The presenter fetches the list by the order id and fills it through BiDuActivity's
 * shared list callback. There is no pull-to-refresh here, so null is passed in place of the
 * refresh layout.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.KafeiMingXiInfo;

/**
 * The instalment plan of a Coffee-EasyLoan order ("orderId"): the amount ("money") and one line
 * per instalment.
 */
public class KaFeiDetailedActivity extends BaseActivity {
    @BindView(R.id.money)
    TextView money;
    BaseNormalAdapter<KafeiMingXiInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_ka_fei_detailed;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("分期明细");
        // The amount is shown exactly as the caller passed it, with no formatting.
        money.setText(getIntent().getStringExtra("money"));
        adapter = new BaseNormalAdapter<KafeiMingXiInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_title_text;
            }
        };
        recycler.setAdapter(adapter);
        presenter.saveKafeiMingXi(getIntent().getStringExtra("orderId"), new BiDuActivity.ListCallBack<>(this, adapter, null, empty));
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<KafeiMingXiInfo> {
        /**
         * This view is filled through the annotation rather than by a lookup in the constructor.
         */
        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(KafeiMingXiInfo data, int position) {
            // Each instalment row shows only its title text.
            tx(title, data.getTitle());
        }
    }
}
