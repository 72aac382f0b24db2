/*
 * Bottom popup that lists instalment plans and reports the chosen one when pay is pressed.
 * initView builds the adapter and row click handler; show(data) turns each map entry into a
 * TermInfo, preselects one, loads the list and opens the popup. The termInfo field is shared
 * state: every row's setContent reads it to draw its check, row clicks replace it, and the pay
 * button hands it to OnPayListener before closing.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PopHuaBei extends BasePopupWindow{

    @BindView(R.id.recycler)
    BaseRecyclerView recycler;
    /**
     * Rows compare against this by reference, so it is drawn as checked only when it is one of the
     * objects in the adapter's list.
     */
    TermInfo termInfo;
    OnPayListener listener;
    BaseNormalAdapter<TermInfo>normalAdapter;
    public PopHuaBei(Activity activity, OnPayListener listener) {
        super(activity, Gravity.BOTTOM);
        this.listener=listener;
    }

    public PopHuaBei(Fragment fragment, OnPayListener listener) {
        super(fragment, Gravity.BOTTOM);
        this.listener=listener;
    }

    @Override
    public void initView() {
        normalAdapter = new BaseNormalAdapter<TermInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context,itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_huabei;
            }
        };
        recycler.setDivider(2,activity.getResources().getColor(R.color.white_f4));
        recycler.setAdapter(normalAdapter);

        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<TermInfo>() {
            @Override
            public void onItemClick(View view, TermInfo item, int position, long id) {
                // Redrawing every row is what moves the check mark, since each row derives its
                // checked state from termInfo.
                termInfo=item;
                normalAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Needs normalAdapter from initView. HashMap key order is not insertion order, so which plan
     * comes first and gets preselected follows the map's iteration. An empty map adds no rows and
     * leaves termInfo at its earlier value.
     */
    public void show(HashMap<String ,String > data){
        ArrayList<TermInfo> datas=new ArrayList<>();
        for (String day :data.keySet()){
            TermInfo termInfo =new TermInfo(day,data.get(day));
            datas.add(termInfo);
            if (datas.size()==1)
                this.termInfo=datas.get(0);
        }
        normalAdapter.setNewDatas(datas);
        show();
    }

    @OnClick({R.id.close,R.id.pay})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.close:
                hide();
                break;
            case R.id.pay:
                // Passes whatever is selected at the moment of the click; the popup closes after
                // the listener returns.
                listener.pay(termInfo);
                hide();
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.pop_hua_bei;
    }

    public interface OnPayListener{
        void pay(TermInfo termInfo);
    }

    /**
     * One row: money fills the per-period price and day the period count in the row text; getters
     * turn null into an empty string so the formatted text never shows "null".
     */
    public class TermInfo{
        String day,money;
        public TermInfo(String day, String money) {
            this.day = day;
            this.money = money;
        }

        public String getDay() {
            return day==null?"":day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getMoney() {
            return money==null?"":money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    class ViewHolder  extends BaseViewHolder<TermInfo>{
        @BindView(R.id.check)
        ImageView check;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.desc)
        TextView desc;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(TermInfo entity, int position) {
            check.setSelected(termInfo==entity);
            String price="￥ "+entity.getMoney();
            String text=String.format("每期%1$s × %2$s 期",price,entity.getDay());
            SpannableString span = new SpannableString(text);
            // The text has two characters before the price, so the span from 2 to price.length()+2
            // colors exactly the price: for money "100", price is "￥ 100" (5 chars) and the span
            // covers indices 2 to 7.
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.yellow_5)),
                    2, price.length()+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            content.setText(span);
            // Only the exact string "1" takes the fixed 30-day wording; any other day value, "01"
            // included, goes into the period text.
            String descText=entity.getDay().equals("1")?"0 手续费，最高30天免息":String.format("0 手续费，%1$s 期免息",entity.getDay());
            desc.setText(descText);
        }
    }
}
