/*
 * Shows one learning package and lets the user switch among sibling packages, read its details and
 * buy it. init sets up two lists and asks the presenter for the packages of a subject; the one
 * whose id came in the intent, or else the first, goes to setData. setData fills the header,
 * prices and keyword list, marks the chosen row and loads the package's HTML detail into the web
 * view. The info field is state shared by setData, the row holders and the buy button, which
 * places an order and then either reports it paid or opens the payment screen.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.customview.LineTextView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.info.XueXiBaoInfo;
import com.renvenia.jiaozie.info.XueXiBaoList;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.LocalTools;
import com.renvenia.jiaozie.tools.OnlineServiceTools;

/**
 * 学习包
 *
 */
public class LearningPackageActivity extends BaseActivity {

    /**
     * Container for the subject and training-type text, shown only when the package has no banner
     * image.
     */
    @BindView(R.id.subject_ll)
    View subject_ll;
    @BindView(R.id.subjectName)
    WordImgTextView subjectName;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.title)
    WordImgTextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldPrice)
    LineTextView oldPrice;
    @BindView(R.id.others)
    BaseRecyclerView others;

    @BindView(R.id.price2)
    TextView price2;
    @BindView(R.id.oldPrice2)
    LineTextView oldPrice2;
    /**
     * Lists the keywords of the current package, one string per row.
     */
    @BindView(R.id.rc_shouchong)
    BaseRecyclerView rc_shouchong;

    BaseNormalAdapter<XueXiBaoInfo> normalAdapter;
    /**
     * Package now on screen; it stays null until the first load succeeds, and the buy button does
     * nothing while it is null.
     */
    private XueXiBaoInfo info;
    BaseNormalAdapter<String> rcAdapter;
    /**
     * HTML last loaded into the web view, compared with each new detail so that identical content
     * is not loaded again.
     */
    String webData="";
    @Override
    public void init() {

        // Both extras are optional: a missing subjectCode falls back to the child subject constant
        // below, and a missing id reads as 0, which selects the first package unless one has tcId
        // 0.
        String subjectCode = getIntent().getStringExtra("subjectCode");
        final int id = getIntent().getIntExtra("id", 0);
        normalAdapter = new BaseNormalAdapter<XueXiBaoInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int customType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_learning_package;
            }
        };
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<XueXiBaoInfo>() {
            @Override
            public void onItemClick(View v, XueXiBaoInfo xueXiBaoInfo, int pos, long aLong) {
                setData(xueXiBaoInfo);
            }
        });
        others.setAdapter(normalAdapter);
        others.setDivider(10,0);
        rcAdapter = new BaseNormalAdapter<String>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int customType, View view) {
                return new ScViewHolder(context,view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_learning_pkg_sc;
            }
        };
        rc_shouchong.setAdapter(rcAdapter);
        rc_shouchong.setDivider(2,0);

        presenter.loadLearningPackDetail(TextUtils.isEmpty(subjectCode) ? Constant.SUBJECT_CHILD_CODE : subjectCode, id, new DataCallBack<XueXiBaoList>() {
            @Override
            public void onSuccess(XueXiBaoList data) {
                // An empty result shows a dialog that touching outside cannot dismiss, and its
                // only button closes the activity.
                if (data == null || data.getPkgs().size() == 0) {
                    new TitleDialog(activity)
                            .setMessage("暂无学习包")
                            .setTitle("温馨提示")
                            .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                            .setCancelableOutside(false)
                            .show();
                    return;
                }
                normalAdapter.setNewDatas(data.getPkgs());
                // Picks the package whose tcId equals the intent id; for example, with id 7 and
                // packages 3, 7, 9 the second is used, while id 5 with the same list falls back to
                // the first, 3.
                XueXiBaoInfo xueXiBaoInfo = null;
                for (XueXiBaoInfo pkg : data.getPkgs()) {
                    if (id == pkg.getTcId()) {
                        xueXiBaoInfo = pkg;
                        break;
                    }
                }
                if (xueXiBaoInfo == null)
                    xueXiBaoInfo = data.getPkgs().get(0);
                setData(xueXiBaoInfo);
            }

            @Override
            public void onError(String errorCode, String message) {
                toast(message);
            }
        });
    }

    /**
     * Called on the first load and on every row tap; each call replaces info, redraws the page and
     * starts a new detail request.
     */
    void setData(XueXiBaoInfo info) {
        this.info = info;

        setBaseToolBarTitle(info.getCourseShortName());

        // Exactly one of the banner image and the subject block is visible: with no banner URL the
        // text block is shown instead.
        if (TextUtils.isEmpty(info.getBannerUrl())) {
            subject_ll.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            subjectName.setTitleFromHtml(info.getSubjectName());
            typeName.setText(info.getTrainTypeName());
        } else {
            subject_ll.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            GlideTools.downloadImage(this, info.getBannerUrl(), banner, R.drawable.loading_small_icon);
        }
        title.setTitleFromHtml(info.getCourseName());
        // The struck-through old prices appear only when price and discount price differ; for
        // example, price 199 and discount 99 shows ￥199 crossed out.
        if (info.getPrice() == info.getDiscountPrice()) {
            oldPrice.setVisibility(View.GONE);
            oldPrice2.setVisibility(View.GONE);
        } else {
            oldPrice.setVisibility(View.VISIBLE);
            oldPrice2.setVisibility(View.VISIBLE);
        }
        // The first price line shows the discount string with no currency sign, while price2 and
        // both old prices are prefixed with ￥.
        price.setText(info.getDiscountPriceStr());
        oldPrice.setText("￥" + info.getPriceStr());
        price2.setText("￥" + info.getDiscountPriceStr());
        oldPrice2.setText("￥" + info.getPriceStr());
        // The keyword string is split on commas, giving one list row per piece.
        rcAdapter.setNewDatas(LocalTools.getList(info.getKword(), ","));

        // Both lists are redrawn so that each package row checks its selected state against the
        // new info.
        normalAdapter.notifyDataSetChanged();
        rcAdapter.notifyDataSetChanged();
        presenter.loadPkgMobileDetail(TextUtils.isEmpty(info.getSubjectCode()) ? Constant.SUBJECT_CHILD_CODE : info.getSubjectCode(), info.getTcId(), new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // An empty detail or a failed request hides the web view.
                if (TextUtils.isEmpty(data))
                    webView.setVisibility(View.GONE);
                else {
                    webView.setVisibility(View.VISIBLE);
                    // Skips reloading when the HTML equals what is already loaded, for example
                    // when the current row is tapped again.
                    if(webData.equals(data))return;
                    webData=data;
                    webView.loadDataWithBaseURL("about:blank", webData, "text/html", "utf-8", null);
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                webView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the kefu and buy views by id; kefu hands off to the online-service helper together
     * with the presenter.
     */
    @OnClick({R.id.kefu, R.id.buy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.kefu:
                OnlineServiceTools.toOnlineService(this,presenter);
                break;
            case R.id.buy:
                // Buying needs a logged-in user; otherwise the login screen opens and no order is
                // placed.
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                if (info == null)
                    return;
                // The purchase takes two requests: the buy call returns a trade number, which is
                // then used to fetch the order and decide what to show.
                presenter.buyLearningPackage(info.getTcId(), new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        presenter.loadOrderDetailByOldTradeNo(data, new DataCallBack<OrderInfo>() {
                            @Override
                            public void onSuccess(OrderInfo data) {
                                OrderMainInfo mainOrder = data.getMainOrder();
                                if (mainOrder == null)
                                    mainOrder = new OrderMainInfo();
                                // Only the status Payed counts as finished and just shows a toast;
                                // any other status opens the payment screen for the order's
                                // showTradeNo.
                                if (mainOrder.getStatus().equals("Payed")) {
                                    toast("购买成功");
                                } else {
                                    Jump.jumpOrderPayActivity(activity, mainOrder.getShowTradeNo());
                                }
                            }

                            @Override
                            public void onError(String errorCode, String message) {
                                toast(message);
                            }
                        });
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        toast(message);
                    }
                });

                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_learning_package;
    }

    /**
     * Event bus messages are ignored on this screen.
     */
    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }

    /**
     * Row holder for the package list; its title field is filled by the matching ViewBinding
     * class.
     */
    class ViewHolder extends BaseViewHolder<XueXiBaoInfo> {
        @BindView(R.id.title)
        WordImgTextView title;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(XueXiBaoInfo data, int i) {
            title.setTitleFromHtml(data.getCourseShortName());
            // Highlights a row when its tcId equals that of the displayed package, so the
            // highlight follows each setData call.
            title.setSelected(info != null && info.getTcId() == data.getTcId());
        }
    }
    /**
     * Row holder for the keyword list, showing each string as it is.
     */
    class ScViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ScViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(String data, int i) {
            tv_title.setText(data);
        }
    }
}
