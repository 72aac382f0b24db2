/*
 * Shows a live-course bundle identified by the "tcId" extra and lets the user collect it, reach
 * customer service or buy it. loadDetails fetches the bundle, fills the header and prices, and
 * rebuilds the three fragment tabs. For a logged-in user it also asks the server for the collect
 * state and whether the bundle is already owned. The buy button does not buy directly: it posts
 * "live_buy" on the event bus, and onEventBusMain then runs buy, which confirms, orders and checks
 * the order. A paid order posts "pay_status", and that event, like "login_success", makes
 * loadDetails run again to refresh the whole screen.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.customview.LineTextView;
import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.fragment.LiveCombCatalogFragment;
import com.renvenia.jiaozie.fragment.LiveIntroduceFragment;
import com.renvenia.jiaozie.fragment.LivePracticeFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveCombInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.OnlineServiceTools;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TopicTool;

/**
 * 直播套餐详情 ("tcId"): the bundle's catalog, introduction and practice pages, with collect,
 * customer service and buying the whole bundle.
 */
public class LiveCombDetailsActivity extends BaseActivity {

    @BindView(R.id.subject_ll)
    View subject_ll;
    @BindView(R.id.subjectName)
    TextView subjectName;
    @BindView(R.id.classRoom)
    TextView classRoom;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tablayout)
    BaseTabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.original)
    LineTextView original;
    @BindView(R.id.buy)
    View buy;

    private static final String DATA_TYPE = "Zhibo";
    private int tcId;
    /**
     * Null until the first load succeeds; clicks, the buy event and the tab fragments all depend
     * on it.
     */
    private LiveCombInfo data;
    /**
     * Owned state from the last access check; it is false for a logged-out user.
     */
    private boolean isBuy;

    @Override
    public int getContentView() {
        return R.layout.activity_live_comb_details;
    }

    @Override
    public void init() {
        tcId = getIntent().getIntExtra("tcId", 0);
        getBaseToolBar().setTitle("课程详情");
        loadDetails();
    }

    private void loadDetails() {
        presenter.loadLiveCombDetails(tcId, new DataCallBack<LiveCombInfo>() {
            @Override
            public void onSuccess(LiveCombInfo info) {
                data = info;
                // Without a banner image, the text header with subject and class type is shown
                // instead.
                if (TextUtils.isEmpty(info.getBannerUrl())) {
                    subject_ll.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                } else {
                    subject_ll.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    GlideTools.downloadImage(activity, info.getBannerUrl(), banner, R.drawable.loading_big_icon);
                }
                subjectName.setText(info.getSubjectName());
                classRoom.setText(info.getTrainTypeName());
                title.setText(info.getName());
                discount.setText("￥ " + info.getDiscountPriceStr());
                original.setText("￥ " + info.getPriceStr());
                // The struck-through original price is hidden when it equals the discount price;
                // setBought may also hide it afterwards.
                original.setVisibility(info.getPrice() == info.getDiscountPrice() ? View.GONE : View.VISIBLE);
                initTabs();
                if (isLogin()) {
                    presenter.isCollect(info.getId(), DATA_TYPE, info.getSubjectCode(), new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String collect) {
                            // An empty answer or "N" means not collected; any other value marks
                            // the button as selected.
                            enshrine.setSelected(!TextUtils.isEmpty(collect) && !collect.equals("N"));
                        }

                        @Override
                        public void onError(String code, String msg) {
                        }
                    });
                    // The bundle's access id decides ownership: yes hides the buy bar, and no
                    // shows it.
                    isLoginAndIsFree(info.getAccessId(), new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            setBought(true);
                        }

                        @Override
                        public void no() {
                            setBought(false);
                        }
                    });
                } else {
                    setBought(false);
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * An owned bundle hides the buy button, the discount price and the original price. An unowned
     * one shows the buy button and the discount, but leaves the original price as loadDetails set
     * it.
     */
    private void setBought(boolean bought) {
        isBuy = bought;
        int visibility = bought ? View.GONE : View.VISIBLE;
        buy.setVisibility(visibility);
        discount.setVisibility(visibility);
        if (bought) {
            original.setVisibility(View.GONE);
        }
    }

    private void initTabs() {
        // Tabs and adapter are rebuilt on every successful load, so the old tabs are cleared first
        // to keep exactly three.
        tabLayout.removeAllTabs();
        tabLayout.addCustomTab("课程目录");
        tabLayout.addCustomTab("课程介绍");
        tabLayout.addCustomTab("课后练习");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        pager.setOffscreenPageLimit(tabLayout.getTabCount());
        tabLayout.setSimpleViewPager(pager);
    }

    @OnClick({R.id.enshrine, R.id.buy, R.id.kefu})
    public void onClick(View v) {
        // Until the details arrive, every click is ignored.
        if (data == null) return;
        switch (v.getId()) {
            case R.id.enshrine:
                // The requested state is the opposite of the current selection, and the button
                // flips only after the server accepts it.
                boolean collect = !v.isSelected();
                TopicTool.getInstance().collect(this, presenter, collect, data.getId(), data.getSubjectCode(), data.getId(), DATA_TYPE, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        enshrine.setSelected(collect);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.buy:
                // Buying goes through the event bus: this screen's onEventBusMain picks up
                // "live_buy" and calls buy.
                busPost("live_buy");
                break;
            case R.id.kefu:
                OnlineServiceTools.toOnlineService(this, presenter);
                break;
        }
    }

    private void buy() {
        // A logged-out user is sent to login, and the details reload once "login_success" arrives.
        if (!isLogin()) {
            toLogin();
            return;
        }
        // An owned bundle is not bought a second time.
        if (isBuy) {
            return;
        }
        new TitleDialog(this).setMessage("确定购买该课程")
                .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order call returns a trade number, which is looked up at once to see
                        // whether the order was already paid.
                        presenter.buyLiveSetMeal("Y", "", data.getId(), new DataCallBack<String>() {
                            @Override
                            public void onSuccess(String tradeNo) {
                                loadOrderDetailByOldTradeNo(tradeNo);
                            }

                            @Override
                            public void onError(String code, String msg) {
                                toast(msg);
                            }
                        });
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * A paid order posts "pay_status"; an unpaid one opens payment.
     */
    private void loadOrderDetailByOldTradeNo(String tradeNo) {
        presenter.loadOrderDetailByOldTradeNo(tradeNo, new DataCallBack<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo order) {
                OrderMainInfo main = order.getMainOrder();
                // Only the status "Payed" counts as done; any other status sends the user to pay
                // for the shown trade number.
                if (main.getStatus().equals("Payed")) {
                    toast("购买成功");
                    getSubjectCodeAgree();
                    busPost("pay_status", true);
                } else {
                    Jump.jumpOrderPayActivity(activity, main.getShowTradeNo());
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("live_buy")) {
            if (data != null) {
                buy();
            }
        } else if (info.isTag("pay_status")) {
            // Only a true payment result reloads the details, which re-runs the ownership check
            // and hides the buy bar.
            if ((boolean) info.getData()) {
                loadDetails();
            }
        } else if (info.isTag("login_success")) {
            loadDetails();
        }
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            // data is set before initTabs creates this adapter, so every page gets the bundle's
            // id, subject code and train type.
            bundle.putInt("tcId", data.getId());
            bundle.putString("subjectCode", data.getSubjectCode());
            bundle.putInt("trainType", data.getTrainType());
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new LiveCombCatalogFragment();
                    break;
                case 1:
                    // Only the introduction page also receives the teacher ids.
                    bundle.putString("teacherIds", data.getTeacherIds());
                    fragment = new LiveIntroduceFragment();
                    break;
                default:
                    fragment = new LivePracticeFragment();
                    break;
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the tab count, which is three after initTabs.
            return tabLayout.getTabCount();
        }
    }
}
