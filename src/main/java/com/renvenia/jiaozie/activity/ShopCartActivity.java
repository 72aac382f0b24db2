/*
 * Shows a shopping cart as a pull-to-refresh list, keeps a running total of the rows the user has
 * ticked, and submits that selection for payment. The activity and every row holder share two
 * pieces of state. totals maps book id to quantity and marks which rows are selected. totalPrice
 * is the sum of unit price times quantity over those rows, in hundredths of a yuan. Each change to
 * the selection, a quantity or a deletion adjusts both and then calls changePrice. onRefresh
 * reloads the list and address and resets the selection.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.tools.GsonUtils;
import com.daimajia.swipe.SwipeLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.activity.jump.LoginIntercept;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ReceiverAddressInfo;
import com.renvenia.jiaozie.info.ShopBookInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.HashMap;

@LoginIntercept
public class ShopCartActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.noData)
    View noData;
    @BindView(R.id.content)
    View content;
    /**
     * Holds the rows shown; the all toggle and deletion both work through its data list.
     */
    BaseNormalAdapter<ShopBookInfo> normalAdapter;
    ReceiverAddressInfo addressInfo;
    /**
     * Book id to selected quantity; a key being present is what makes a row selected, both for its
     * tick icon and for the buy request.
     */
    HashMap<Integer, Integer> totals;
    /**
     * Kept in step with totals by hand on every change rather than recomputed from the rows.
     */
    double totalPrice;

    @Override
    public void init() {
        // Must exist before the first refresh callback, which clears it.
        totals = new HashMap<>();
        swipe_refresh.setOnRefreshListener(this);
        normalAdapter = new BaseNormalAdapter<ShopBookInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_shop_cart;
            }
        };
        recycler.setAdapter(normalAdapter);
        recycler.setDivider(1, getResources().getColor(R.color.white_f4));
        addr.setText("请添加您的收货地址");
        // Shows the spinner, and NewSwipeRefresh calls onRefresh, which loads the cart. Each
        // shopCartList callback turns it off again.
        swipe_refresh.setRefreshing(true);
    }

    /**
     * Divides by 100 and uses the double's default string, so 2550 shows as ￥25.5 and 2500 as
     * ￥25.0, with no fixed two decimals.
     */
    void changePrice() {
        double d = totalPrice / 100d;
        total_price.setText("￥" + d);
    }

    @Override
    public void onRefresh() {
        // Starts two independent requests, the cart list and the receiver address; only the list
        // callbacks stop the spinner.
        presenter.shopCartList(new DataCallBack<ArrayList<ShopBookInfo>>() {
            @Override
            public void onSuccess(ArrayList<ShopBookInfo> object) {
                swipe_refresh.setRefreshing(false);
                // A reload drops the whole selection and the all toggle, since the new rows may
                // differ from the ones that were ticked.
                totals.clear();
                totalPrice = 0;
                all.setSelected(false);
                changePrice();
                // An empty cart switches to the noData panel and empties the adapter's data.
                if (object.size() == 0) {
                    normalAdapter.setNewDatas(object);
                    noData.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                } else {
                    noData.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    normalAdapter.setNewDatas(object);
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
                // On failure the adapter keeps its old rows; only the spinner stops.
                swipe_refresh.setRefreshing(false);
            }
        });
        presenter.loadRecvAddr(new DataCallBack<ReceiverAddressInfo>() {
            @Override
            public void onSuccess(ReceiverAddressInfo object) {
                addressInfo = object;
                // An address with an empty addr is treated like no address, and the receiver line
                // is hidden.
                if (object == null || TextUtils.isEmpty(object.getAddr())) {
                    name.setVisibility(View.GONE);
                    addr.setText("请添加您的收货地址");
                } else {
                    name.setVisibility(View.VISIBLE);
                    // %1$s is the receiver and %2$s the phone.
                    name.setText(String.format("收件人：%1$s       %2$s", object.getReceiver(),
                            object.getPhone()));
                    addr.setText(object.getAddr());
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Falls back to the add-address prompt, but addressInfo keeps whatever it held
                // before.
                name.setVisibility(View.GONE);
                addr.setText("请添加您的收货地址");
            }
        });
    }


    @OnClick({R.id.shopping, R.id.add_addr, R.id.all, R.id.buy})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.shopping:
                toolBack();
                break;
            case R.id.add_addr:
                // The current address, possibly null, goes to the add screen; request code 100 is
                // matched again in onActivityResult.
                Intent intent = new Intent(this, ShopCartAddrAddActivity.class);
                intent.putExtra("addr", addressInfo);
                startActivityForResult(intent, 100);
                break;
            case R.id.all:
                // Flips all, then rebuilds the selection from the adapter's rows. Turning it on
                // adds num times discount price per row, e.g. rows of 2 x 1200 and 1 x 800 give
                // 3200. Turning it off removes each row and leaves the total at 0.
                all.setSelected(!all.isSelected());
                totalPrice = 0;
                for (int i = 0; i < normalAdapter.getData().size(); i++) {
                    ShopBookInfo info = normalAdapter.getData().get(i);
                    if (all.isSelected()) {
                        totalPrice += info.getNum() * info.getDiscountPrice();
                        totals.put(info.getId(), info.getNum());
                    } else {
                        totalPrice = 0;
                        totals.remove(info.getId());
                    }
                }
                changePrice();
                // Redraws every row so each tick icon reads its state from totals again.
                normalAdapter.notifyDataSetChanged();
                break;
            case R.id.buy:
                // Buying needs at least one selected row.
                if (totals.size() == 0) {
                    toast("请选择购买的书籍");
                    return;
                }
                // Gson writes the id-to-quantity map as a JSON object, e.g. {"12":2,"15":1}.
                String s = GsonUtils.getInstance().toJson(totals);
                presenter.buyShopBook(s, "", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String object) {
                        // The returned string goes to the payment screen, and the cart switches to
                        // the empty panel without reloading.
                        Jump.jumpOrderPayActivity(activity, object);
                        noData.setVisibility(View.VISIBLE);
                        content.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result from the add-address screen updates the address; cancelling leaves the
        // shown one as it was.
        if (resultCode == RESULT_OK && requestCode == 100) {
            addressInfo = intent.getParcelableExtra("addr");
            if (addressInfo == null || TextUtils.isEmpty(addressInfo.getAddr())) {
                name.setVisibility(View.GONE);
                addr.setText("请添加您的收货地址");
            } else {
                name.setVisibility(View.VISIBLE);
                name.setText(String.format("收件人：%1$s       %2$s", addressInfo.getReceiver(),
                        addressInfo.getPhone()));
                addr.setText(addressInfo.getAddr());
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    /**
     * Row holder; as an inner class it reads and writes the activity's totals, totalPrice and
     * adapter directly.
     */
    class ViewHolder extends BaseViewHolder<ShopBookInfo> {

        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.shortcut)
        TextView shortcut;
        @BindView(R.id.title)
        WordImgTextView title;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.jian)
        View jian;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.jia)
        TextView jia;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ShopBookInfo shopBookInfo, int position) {
            // The drag settings are reapplied and the swipe closed on each bind, because a
            // recycled row may still be open from the book it showed before.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, R.id.delete);
            swipeLayout.close();
            // The tick state comes from totals rather than from the row, so it carries over
            // through recycling and the all toggle.
            select.setSelected(totals.containsKey(shopBookInfo.getId()));
            // Without a logo image, the text shortcut is shown in its place.
            if (TextUtils.isEmpty(shopBookInfo.getLogoOne())) {
                shortcut.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
            } else {
                showImage(img, shopBookInfo.getLogoOne(), R.drawable.loading_small_icon);
                img.setVisibility(View.VISIBLE);
                shortcut.setVisibility(View.GONE);
            }
            title.setTitleFromHtml(shopBookInfo.getName());
            num.setText(String.valueOf(shopBookInfo.getNum()));
            price.setText(shopBookInfo.getDiscountPrice2Yuan());
            // Listeners are set again on each bind so they capture this row's book and replace
            // those left by a recycled row.
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting adds price times current quantity, and unselecting subtracts the
                    // same amount, e.g. 1200 x 3 moves the total by 3600.
                    if (totals.containsKey(shopBookInfo.getId())) {
                        totalPrice -= shopBookInfo.getDiscountPrice() * shopBookInfo.getNum();
                        totals.remove(shopBookInfo.getId());
                    } else {
                        totalPrice += shopBookInfo.getDiscountPrice() * shopBookInfo.getNum();
                        totals.put(shopBookInfo.getId(), shopBookInfo.getNum());
                    }
                    select.setSelected(totals.containsKey(shopBookInfo.getId()));
                    changePrice();
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deleting saves quantity 0 for the book, and the row is removed here only
                    // after the server accepts.
                    presenter.shopCartSave(shopBookInfo.getId(), 0, new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            normalAdapter.removeDatas(position);
                            // Only a selected row's amount comes off the total; remove returns
                            // null for an unselected row, leaving the total unchanged.
                            if (totals.remove(shopBookInfo.getId()) != null) {
                                totalPrice -= shopBookInfo.getDiscountPrice() * shopBookInfo.getNum();
                                changePrice();
                            }
                            // Deleting the last row switches to the empty panel.
                            if (normalAdapter.getData().size() == 0) {
                                noData.setVisibility(View.VISIBLE);
                                content.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(String code, String msg) {
                            toast(msg);
                        }
                    });
                }
            });
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The quantity never drops below 1 here; removing a book is left to the delete
                    // action.
                    if (shopBookInfo.getNum() == 1)
                        return;
                    int n = shopBookInfo.getNum() - 1;
                    // The new quantity is saved first, and the row changes only on success, so a
                    // failed request leaves the shown count as it was.
                    presenter.shopCartSave(shopBookInfo.getId(), n, new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            shopBookInfo.setNum(n);
                            num.setText(String.valueOf(shopBookInfo.getNum()));
                            // For a selected row, the total drops by one unit price to match the
                            // quantity going down by one, e.g. 3 x 1200 = 3600 becomes 2400.
                            if (totals.containsKey(shopBookInfo.getId())) {
                                totals.put(shopBookInfo.getId(), shopBookInfo.getNum());
                                totalPrice -= shopBookInfo.getDiscountPrice();
                                changePrice();
                            }
                        }

                        @Override
                        public void onError(String code, String msg) {
                            toast(msg);
                        }
                    });
                }
            });
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No upper bound is checked on this side before saving.
                    int n = shopBookInfo.getNum() + 1;
                    presenter.shopCartSave(shopBookInfo.getId(), n, new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                            shopBookInfo.setNum(n);
                            num.setText(String.valueOf(shopBookInfo.getNum()));
                            // For a selected row, the total grows by exactly one unit price, so it
                            // stays equal to price times the saved quantity.
                            if (totals.containsKey(shopBookInfo.getId())) {
                                totals.put(shopBookInfo.getId(), shopBookInfo.getNum());
                                totalPrice += shopBookInfo.getDiscountPrice();
                                changePrice();
                            }
                        }

                        @Override
                        public void onError(String code, String msg) {
                            toast(msg);
                        }
                    });
                }
            });
        }
    }
}
