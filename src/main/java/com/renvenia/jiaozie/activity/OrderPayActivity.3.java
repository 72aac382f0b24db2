package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.LoginIntercept;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.OrderChildInfo;
import com.renvenia.jiaozie.info.PayWayInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.OrderStateTools;

@LoginIntercept
public class OrderPayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener  {

  @Override
  public int getContentView() {
    return R.layout.activity_order_pay;
  }

  private PayWayInfo wayBean;

  private class MyRetrofitObserver implements DataCallBack<String> {

    @Override
    public void onSuccess(String str) {
      // Pays with the way whose row was last bound as selected; nothing else in this class sets
      // wayBean.
      pay(str, wayBean.getType());
    }

    @Override
    public void onError(String errCode, String message) {
      // The order changed on the server: show the refresh indicator
      if (errCode.equals("ORDER_CHG")) {
        swipe_refresh.setRefreshing(true);
      } else {
        toast(message);
      }
    }
  }

  /**
   * Row for one payment way; binding it also tracks the selected way for payment.
   */
  class PlayHolder extends BaseViewHolder<PayWayInfo> {

    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.check)
    ImageView check;

    public PlayHolder(Context context, View itemView) {
      super(context, itemView);
    }

    @Override
    public void setContent(PayWayInfo item, int position) {

      img.setImageResource(item.getDrawable());
      name.setText(item.getName());
      check.setSelected(item.select);

      // Remember the currently selected payment way
      if (item.select)
        wayBean = item;

      if (TextUtils.isEmpty(item.getDesc())) {
        // INVISIBLE rather than GONE keeps the row height the same whether or not a description
        // exists.
        desc.setVisibility(View.INVISIBLE);
      } else {
        desc.setVisibility(View.VISIBLE);
        desc.setText(item.getDesc());
      }
    }
  }


  class ChildHolder extends BaseViewHolder<OrderChildInfo> {

    @BindView(R.id.order_title)
    TextView order_title;

    @BindView(R.id.order_price)
    TextView order_price;

    @BindView(R.id.order_indate)
    TextView order_indate;

    @BindView(R.id.order_realprice)
    TextView order_realprice;

    @BindView(R.id.order_type)
    TextView order_type;

    @BindView(R.id.img)
    TextView img;

    public ChildHolder(Context context, View itemView) {
      super(context, itemView);
    }

    @Override
    public void setContent(OrderChildInfo item, int position) {

      OrderStateTools.getOrderState(item, order_indate, img);

      // A class type name of only spaces counts as empty, so the title is just the course name;
      // otherwise e.g. "Math (Basic)".
      if (TextUtils.isEmpty(item.getClassTypeName().trim()))
        order_title.setText(item.getTcName());
      else
        order_title.setText(String.format("%1$s (%2$s)", item.getTcName(), item.getClassTypeName()));

      order_price.setText(item.getRealPriceStr());
      order_realprice.setText(item.getPriceStr());
      // The second price line is hidden when both prices are equal.
      if (item.getRealPrice() == item.getPrice())
        order_realprice.setVisibility(View.GONE);

      order_type.setText(item.getTrainTypeName());
    }
  }

}
