/*
 * Shows one live course's detail page and drives its purchase. loadLiveDetails fetches the course
 * through the presenter and fills the header. Depending on login, student and free checks, it
 * builds the tab pager and picks a class type. The chosen ClassInfo travels as a Message through
 * MyHandler, which sets the price bar and calls loadTuanGouInfo to switch between the normal buy
 * bar and a group-buy bar with a countdown. Buy clicks post a "live_buy" event that onEventBusMain
 * routes to a group-buy, experience, set-meal or plain order, and each ends in
 * loadOrderDetailByOldTradeNo. The shared state is data, selectClass, actInfo and isStudent.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.customview.LineTextView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.TimerUtil;
import com.renvenia.gensee.GenseeParameterUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.LiveSetMealDialog;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.fragment.LiveCatalogFragment;
import com.renvenia.jiaozie.fragment.LiveIntroduceFragment;
import com.renvenia.jiaozie.fragment.LivePracticeFragment;
import com.renvenia.jiaozie.info.ClassInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveDetailsInfo;
import com.renvenia.jiaozie.info.LiveSetMealInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.info.TuanGouActDetailInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopShare;
import com.renvenia.jiaozie.tools.OnlineServiceTools;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TopicTool;
import com.renvenia.jiaozie.tools.UmShareTools;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LiveDetailsActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.subject_ll)
    View subject_ll;
    @BindView(R.id.subjectName)
    TextView subjectName;
    @BindView(R.id.classRoom)
    TextView classRoom;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.classTime)
    TextView classTime;
    @BindView(R.id.tablayout)
    BaseTabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.buy_ll)
    View buy_ll;
    @BindView(R.id.discount)//当前优惠后的价格
    TextView discount;
    @BindView(R.id.original)//当前原价
    LineTextView original;
    //拼团
    @BindView(R.id.youhui_buy)
    TextView youhui_buy;//立即购买
    @BindView(R.id.youhui_enshrine)
    View youhui_enshrine;//收藏
    @BindView(R.id.youhui_buy_ll)
    View youhui_buy_ll;
    @BindView(R.id.youhui_num)
    TextView youhui_num;//多少人已经购买
    @BindView(R.id.youhui_price)
    TextView youhui_price;//团购价格
    @BindView(R.id.youhui_day)
    TextView youhui_day;
    @BindView(R.id.youhui_second)
    TextView youhui_second;
    @BindView(R.id.youhui_min)
    TextView youhui_min;
    @BindView(R.id.youhui_oldPrice)
    TextView youhui_oldPrice;//原价
    @BindView(R.id.youhui_hours)
    TextView youhui_hours;
    @BindView(R.id.class_recycler)
    BaseRecyclerView classRecycler;

    @BindView(R.id.class_ll)
    View class_ll;

    /**
     * Created in init and bound to the main looper; removed and nulled in onDestroy.
     */
    MyHandler handler;
    LiveSetMealDialog liveSetMealDialog;
    /**
     * Class type whose price is shown and which the purchase flow buys; set by getMaxClass and by
     * binding the selected row in ClassHolder; null makes the "live_buy" handler return without
     * doing anything.
     */
    ClassInfo selectClass;
    /**
     * Course details from the latest successful load, null before the first one; reloaded after
     * login and after a successful payment.
     */
    LiveDetailsInfo data;
    BaseNormalAdapter<ClassInfo> classAdapter;

    /**
     * Group-buy info for the currently selected class, replaced on each loadTuanGouInfo success;
     * isYouHui reads it.
     */
    TuanGouActDetailInfo actInfo;
    /**
     * Runs the group-buy countdown; destroyed when the selected class has no group-buy and in
     * onDestroy.
     */
    private TimerUtil timerUtil;

    /**
     * Course id from the launching intent, 0 when the extra is absent; used to load details and to
     * request the share link.
     */
    int tcId;

    String subjectCode;

    /**
     * Type key sent with both the collect-status query and the collect/uncollect calls.
     */
    String dataType = "Zhibo";
    /**
     * Chooses the tab order; assigned before every initTabLayout call so the tabs and
     * ViewPagerAdapter pages agree.
     */
    private boolean isStudent = false;
    PopShare popShare;

    @Override
    public int getContentView() {
        return R.layout.activity_live_detail;
    }

    @Override
    public void init() {
        // The handler keeps only a weak reference to this activity, so a queued class message does
        // not hold it alive.
        handler = new MyHandler(getMainLooper(), this);
        tcId = getIntent().getIntExtra("tcId", 0);
        timerUtil = new TimerUtil();

        // Both share targets do nothing until details have loaded; each asks the presenter for an
        // H5 link for tcId, then shares it with this activity as the UMShareListener that reports
        // the result.
        popShare = new PopShare(this, new PopShare.OnClickListener() {
            @Override
            public void circle() {
                if (data == null)
                    return;
                presenter.shareH5(tcId, "zhibo", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String url) {
                        UmShareTools.getInstance().shareUrl(activity, SHARE_MEDIA.WEIXIN_CIRCLE,
                                "直播教程分享", data.getName(), url, data.getBannerUrl(), data.getName(), LiveDetailsActivity.this);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            }

            @Override
            public void wx() {
                if (data == null)
                    return;
                presenter.shareH5(tcId, "zhibo", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String url) {
                        UmShareTools.getInstance().shareUrl(activity, SHARE_MEDIA.WEIXIN,
                                "直播教程分享", data.getName(), url, data.getBannerUrl(), data.getName(), LiveDetailsActivity.this);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            }
        });

        // The set-meal dialog's buy callback creates the order and passes the returned trade
        // number to loadOrderDetailByOldTradeNo, which decides between success and the payment
        // page.
        liveSetMealDialog = new LiveSetMealDialog(this);
        liveSetMealDialog.setOnClickLinstener(new LiveSetMealDialog.OnClickLinstener() {
            @Override
            public void buy(String isCombination, String tccIds, int cId) {
                presenter.buyLiveSetMeal(isCombination, tccIds, cId, new DataCallBack<String>() {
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
        });
        // Class-type chooser rows use item_live_class with ClassHolder, whose binding also pushes
        // the selected class to the handler.
        classAdapter = new BaseNormalAdapter<ClassInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ClassHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_live_class;
            }
        };
        classRecycler.setAdapter(classAdapter);
        classRecycler.setDivider(30, 0);

        // Loading starts last because its callbacks use the handler, adapter and dialogs created
        // above.
        loadLiveDetails();
    }

    /**
     * Rebuilds the three tabs from scratch on every call; students get the catalog first, others
     * the introduction first, matching the position switch in ViewPagerAdapter.getItem.
     */
    private void initTabLayout() {
        tabLayout.removeAllTabs();
        if (isStudent) {
            tabLayout.addCustomTab("课程目录");
            tabLayout.addCustomTab("课程介绍");
            tabLayout.addCustomTab("课后练习");
        } else {
            tabLayout.addCustomTab("课程介绍");
            tabLayout.addCustomTab("课程目录");
            tabLayout.addCustomTab("课后练习");
        }
        // A fresh adapter each time makes the pager recreate its fragments with the current
        // isStudent and data.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // The limit equals the tab count (3), so every page stays alive when switching tabs.
        pager.setOffscreenPageLimit(tabLayout.getTabCount());
        tabLayout.setSimpleViewPager(pager);
    }

    //基本信息
    private void loadLiveDetails() {
        // Each success overwrites the view state, so this can be rerun after login or payment to
        // refresh the page.
        presenter.loadLiveDetails(String.valueOf(tcId), new DataCallBack<LiveDetailsInfo>() {
            @Override
            public void onSuccess(LiveDetailsInfo data) {
                LiveDetailsActivity.this.data = data;
                // The field is assigned before this check, so a null response also clears
                // previously loaded details and leaves the views as they were.
                if (LiveDetailsActivity.this.data == null) return;
                // With no banner URL the text subject header is shown in place of the image.
                if (TextUtils.isEmpty(data.getBannerUrl())) {
                    subject_ll.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                } else {
                    subject_ll.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    GlideTools.downloadImage(activity, data.getBannerUrl(), banner, R.drawable.loading_big_icon);
                }
                subjectCode = LiveDetailsActivity.this.data.getSubjectCode();
                subjectName.setText(LiveDetailsActivity.this.data.getSubjectName());
                classRoom.setText(LiveDetailsActivity.this.data.getTrainTypeName());
                title.setText(LiveDetailsActivity.this.data.getName());
                // An empty open date shows a contact-customer-service label instead of "<date>
                // starts".
                if (TextUtils.isEmpty(LiveDetailsActivity.this.data.getOpenDateStr())) {
                    time.setText("咨询客服");
                } else {
                    time.setText(String.format("%1$s开课", LiveDetailsActivity.this.data.getOpenDateStr()));
                }
                classTime.setText(String.format("课时：%1$s 课时", LiveDetailsActivity.this.data.getDuration()));

                // Logged in: the student check builds the tabs, the collect status sets both
                // collect buttons, and the free check either hides the buy bars and chooser or
                // picks a class. These are independent callbacks with no ordering between them.
                if (isLogin()) {
                    isLoginAndStudent(LiveDetailsActivity.this.data.getSubjectCode(), new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            isStudent = true;
                            initTabLayout();
                        }

                        @Override
                        public void no() {
                            isStudent = false;
                            initTabLayout();
                        }
                    });

                    presenter.isCollect(LiveDetailsActivity.this.data.getId(), dataType, subjectCode, new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Collected when the reply is non-empty and not "N"; for example "Y"
                            // selects the buttons, while "" or "N" deselects them.
                            setEnshrine(!TextUtils.isEmpty(data) && !data.equals("N"));
                        }

                        @Override
                        public void onError(String code, String msg) {

                        }
                    });
                    isLoginAndIsFree(LiveDetailsActivity.this.data.getAccessId(), new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            buy_ll.setVisibility(View.VISIBLE);
                            youhui_buy_ll.setVisibility(View.GONE);
                            discount.setVisibility(View.GONE);
                            original.setVisibility(View.GONE);
                            buy.setVisibility(View.GONE);
                            class_ll.setVisibility(View.GONE);
                        }

                        @Override
                        public void no() {
                            getMaxClass();
                        }
                    });
                } else {
                    isStudent = false;
                    initTabLayout();
                    getMaxClass();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });

    }

    /**
     * Requires data to be loaded. It picks the class with the highest discount price and marks it
     * selected; with prices 50, 80, 80 the first 80 (index 1) wins because only a strictly higher
     * price replaces the current pick.
     */
    private void getMaxClass() {
        // Reset so the loop below starts from the first entry of the new list.
        selectClass = null;
        ArrayList<ClassInfo> list = data.getCourseClassList();
        // No class types: the chooser is hidden and selectClass stays null, so buying does
        // nothing.
        if (list == null || list.size() == 0) {
            class_ll.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (selectClass == null) {
                selectClass = list.get(0);
            } else {
                if (selectClass.getDiscountPrice() < list.get(i).getDiscountPrice()) {
                    selectClass = list.get(i);
                }
            }
        }
        // ClassHolder reads this flag to highlight the row and to post it as the selection.
        selectClass.select = true;
        // Several classes: the chooser is shown, and binding the selected row posts it to the
        // handler, so no message is sent here.
        if (list.size() > 1) {
            class_ll.setVisibility(View.VISIBLE);
            classAdapter.setNewDatas(list);
        } else {
            // A single class has no chooser row to post it, so the message is sent directly.
            if (selectClass != null) {
                Message message = new Message();
                message.obj = selectClass;
                handler.sendMessage(message);
            }
            class_ll.setVisibility(View.GONE);
            classAdapter.setNewDatas(null);
        }
    }

    //拼团
    private void loadTuanGouInfo(int classId) {
        // Queries group-buy data for the course and the given class; on success it switches the
        // bottom bar and starts, shows as ended, or stops the countdown.
        presenter.loadTuanGouInfo(data.getTrainType(), data.getId(), classId, new DataCallBack<TuanGouActDetailInfo>() {
            @Override
            public void onSuccess(TuanGouActDetailInfo info) {
                actInfo = info;
                if (isYouHui()) {
                    youhui_buy_ll.setVisibility(View.VISIBLE);
                    buy_ll.setVisibility(View.GONE);
                } else {
                    youhui_buy_ll.setVisibility(View.GONE);
                    buy_ll.setVisibility(View.VISIBLE);
                    discount.setVisibility(View.VISIBLE);
                    original.setVisibility(View.VISIBLE);
                    buy.setVisibility(View.VISIBLE);
                    // MyHandler clears this text when the discount equals the list price, so an
                    // empty text means there is no strike-through price to show.
                    if (original.getText().toString().trim().isEmpty())
                        original.setVisibility(View.GONE);
                }
                if (isYouHui()) {//拼团
                    youhui_price.setText(actInfo.getTuangouPriceStr());
                    youhui_oldPrice.setText("￥ " + actInfo.getPriceStr());
                    youhui_num.setText(String.format("%1$s人已报名", info.getTotalNum()));
                    // The old price is hidden when it equals the group price, since there is no
                    // reduction to show.
                    if (actInfo.getPrice() == actInfo.getTuangouPrice())
                        youhui_oldPrice.setVisibility(View.GONE);
                    else
                        youhui_oldPrice.setVisibility(View.VISIBLE);
                    // While time remains, the buy button is selected and red; the purchase dialog
                    // later checks that selected state.
                    if (actInfo.getLastTime() > 0) {
                        youhui_buy.setSelected(true);
                        youhui_buy.setBackgroundResource(R.drawable.shape_corners_50_solid_red);
                        youhui_buy.setText("立即报名");
                        youhui_buy.setTextColor(getResources().getColor(R.color.white));
                        timerUtil.down(actInfo.getLastTime(), new TimerUtil.OnTimeElapseListener() {
                            @Override
                            public void onChanged(int hours, int min, int second, int unused) {
                                // TimerUtil reports whole hours, so they are split into days and
                                // hours; 50 hours shows as 02 days 02 hours.
                                int day = hours / 24;
                                int hour = hours % 24;
                                youhui_day.setText(String.format("%02d", day));
                                youhui_hours.setText(String.format("%02d", hour));
                                youhui_min.setText(String.format("%02d", min));
                                youhui_second.setText(String.format("%02d", second));
                            }

                            @Override
                            public void onEnd() {
                                youhui_day.setText(String.format("%02d", 0));
                                youhui_hours.setText(String.format("%02d", 0));
                                youhui_min.setText(String.format("%02d", 0));
                                youhui_second.setText(String.format("%02d", 0));

                                youhui_buy.setSelected(false);
                                youhui_buy.setBackgroundResource(R.drawable.shape_corners_50_solid_white_f4);
                                youhui_buy.setText("活动结束");
                                youhui_buy.setTextColor(getResources().getColor(R.color.grey));
                            }
                        });
                    } else {
                        // No time left when loaded: the ended state is shown at once without
                        // starting the timer.
                        youhui_day.setText(String.format("%02d", 0));
                        youhui_hours.setText(String.format("%02d", 0));
                        youhui_min.setText(String.format("%02d", 0));
                        youhui_second.setText(String.format("%02d", 0));

                        youhui_buy.setSelected(false);
                        youhui_buy.setBackgroundResource(R.drawable.shape_corners_50_solid_white_f4);
                        youhui_buy.setText("活动结束");
                        youhui_buy.setTextColor(getResources().getColor(R.color.grey));
                    }
                } else {
                    // Stops a countdown left running from a previously selected class that had a
                    // group-buy.
                    timerUtil.destroy();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * True only when group-buy info has loaded and reports an active group-buy.
     */
    boolean isYouHui() {
        return actInfo != null && actInfo != null && actInfo.isYouHui();
    }

    /**
     * Keeps the normal-bar and group-buy-bar collect buttons in the same state.
     */
    void setEnshrine(boolean isEnshrine) {
        enshrine.setSelected(isEnshrine);
        youhui_enshrine.setSelected(isEnshrine);
    }


    @OnClick({R.id.youhui_buy, R.id.buy, R.id.enshrine, R.id.youhui_enshrine, R.id.kefu, R.id.youhui_kefu})
    public void onClick(View v) {
        // All buttons are ignored until details have loaded, because every branch uses data.
        if (data == null) return;
        switch (v.getId()) {
            case R.id.buy:
            case R.id.youhui_buy:
                // Buying is posted as a "live_buy" event and handled in onEventBusMain.
                busPost("live_buy");
                break;
            case R.id.enshrine:
            case R.id.youhui_enshrine:
                // Selected means already collected, so tapping uncollects; otherwise it collects.
                // The button state changes only on success, and a failure leaves it unchanged.
                if (v.isSelected())
                    TopicTool.getInstance().collect(this, presenter, false, data.getId(),
                            subjectCode, data.getId(), dataType, new DataCallBack<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    setEnshrine(false);
                                }

                                @Override
                                public void onError(String code, String msg) {

                                }
                            });
                else
                    TopicTool.getInstance().collect(this, presenter, true, data.getId(),
                            subjectCode, data.getId(), dataType, new DataCallBack<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    setEnshrine(true);
                                }

                                @Override
                                public void onError(String code, String msg) {
                                }
                            });
                break;
            case R.id.kefu:
            case R.id.youhui_kefu:
                OnlineServiceTools.toOnlineService(this, presenter);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending class messages are dropped before the handler is nulled, and the timer is
        // stopped, so no callback updates views after destruction.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        timerUtil.destroy();

    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("live_buy")) {
            // Purchase needs login, a selected class and a class still enrolling, checked in that
            // order; the ended-enrolment dialog's positive button goes back to choose another
            // course.
            if (!isLogin()) {
                toLogin();
                return;
            }
            if (selectClass == null) return;
            if (selectClass.notCanBuy()) {//当前班型停止招生
                new TitleDialog(this).setMessage("该课程已结束招生")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去选课", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                toolBack();
                            }
                        }).show();
                return;
            }
            // Order of purchase routes: group-buy first, then train types 122 and 123 through an
            // experience order, then everything else through the set-meal lookup.
            if (isYouHui()) {//拼团
                new TitleDialog(activity).setMessage("确定购买该课程")
                        .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Buying is allowed only while the countdown keeps youhui_buy
                                // selected.
                                if (youhui_buy.isSelected()) {
                                    presenter.buyTuanGou(actInfo.getTrainType(), actInfo.getTcId(), actInfo.getTccId(),
                                            actInfo.getId(), 0, new DataCallBack<String>() {
                                                @Override
                                                public void onSuccess(String tradeNo) {
                                                    loadOrderDetailByOldTradeNo(tradeNo);
                                                }

                                                @Override
                                                public void onError(String code, String msg) {
                                                    toast(msg);
                                                }
                                            });
                                } else
                                    toast("优惠时间已过，无法购买");
                            }
                        }).setNegativeButton("取消").show();
                return;
            }

            if (data.getTrainType() == 122 || data.getTrainType() == 123) {
                new TitleDialog(this).setMessage("确定购买该课程")
                        .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                presenter.genExperienceOrder(selectClass.getId(), new DataCallBack<String>() {
                                    @Override
                                    public void onSuccess(String tradeNo) {
                                        // Login is checked again after the order is generated, and
                                        // the login screen opens if it is lost.
                                        if (isLogin())
                                            loadOrderDetailByOldTradeNo(tradeNo);
                                        else
                                            Jump.jumpLoginActivity(LiveDetailsActivity.this);
                                    }

                                    @Override
                                    public void onError(String code, String msg) {
                                        toast(msg);
                                    }
                                });
                            }
                        }).setNegativeButton("取消", null).show();
                return;
            }

            presenter.loadLiveSetMeal(data.getSubjectCode(), data.getTermType(), data.getId(), selectClass.getClassType(),
                    new DataCallBack<LiveSetMealInfo>() {
                        @Override
                        public void onSuccess(LiveSetMealInfo setMeal) {
                            // A non-empty combination list opens the set-meal dialog for the
                            // selected class type; otherwise a plain confirmation buys the
                            // selected class alone.
                            if (setMeal.getZhiboComb() != null && setMeal.getZhiboComb().size() != 0) {
                                liveSetMealDialog.show(data.getId(), selectClass.getClassType(),
                                        setMeal.getClassData(), setMeal.getZhiboComb());
                            } else {
                                new TitleDialog(activity)
                                        .setMessage("确定购买该课程")
                                        .setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (isLogin())
                                                    presenter.buyLive(selectClass.getId(), new DataCallBack<String>() {
                                                        @Override
                                                        public void onSuccess(String tradeNo) {
                                                            loadOrderDetailByOldTradeNo(tradeNo);
                                                        }

                                                        @Override
                                                        public void onError(String code, String msg) {
                                                            toast(msg);
                                                        }
                                                    });
                                                else
                                                    Jump.jumpLoginActivity(LiveDetailsActivity.this);
                                            }
                                        }).setNegativeButton("取消", null).show();
                            }
                        }

                        @Override
                        public void onError(String code, String msg) {
                            toast(msg);
                        }
                    });
            return;
        }
        if (info.isTag("live_start")) {
            // The payload must be an Integer; any other type throws ClassCastException. It is
            // passed as both id arguments together with the loaded course fields.
            int id = (int) info.getData();
            GenseeParameterUtils.playLiveGensee(this, data.getId(), id,
                    id, data.getSubjectCode(), data.getName(), data.getTrainType());
            return;
        }
        if (info.isTag("pay_status")) {
            // Only a successful payment reloads the details so the page reflects the purchase.
            boolean isPaySuccess = (boolean) info.getData();
            if (isPaySuccess)
                loadLiveDetails();
            return;
        }
        if (info.isTag("login_success")) {
            // Reloading after login reruns the student, collect and free checks.
            loadLiveDetails();
            return;
        }
    }

    /**
     * Every order route ends here. A "Payed" main order toasts success, calls getSubjectCodeAgree
     * and posts pay_status true, which in turn triggers loadLiveDetails. Any other status opens
     * the payment page with the displayed trade number.
     */
    private void loadOrderDetailByOldTradeNo(String tradeNo) {
        //根据旧订单号获取订单详情,判断是否支付
        presenter.loadOrderDetailByOldTradeNo(tradeNo, new DataCallBack<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo data) {
                OrderMainInfo main = data.getMainOrder();
                String mainTradeNo = main.getShowTradeNo();
                if (main.getStatus().equals("Payed")) {//支付
                    toast("购买成功");
                    getSubjectCodeAgree();
                    busPost("pay_status", true);
                } else {//没支付跳到支付页面
                    Jump.jumpOrderPayActivity(activity, mainTradeNo);
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Row for one class type; the selected row also becomes selectClass and refreshes the price
     * bar each time it is bound.
     */
    class ClassHolder extends BaseViewHolder<ClassInfo> {

        @BindView(R.id.name)
        TextView name;

        public ClassHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ClassInfo data, int position) {
            name.setText(data.getClassTypeName());
            name.setSelected(data.select);
            // Posting on every bind of the selected row reloads price and group-buy info whenever
            // the list refreshes.
            if (data.select) {
                selectClass = data;
                Message message = new Message();
                message.obj = data;
                handler.sendMessage(message);

                name.setTextColor(getResources().getColor(R.color.main));
            } else
                name.setTextColor(getResources().getColor(R.color.black_3));

            // Clears the previous selection's flag, toggles this row, and rebinds the list so the
            // selected row updates selectClass. Tapping the row that is already selected sets its
            // flag false, then toggles it back to true, so it stays selected.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectClass != null)
                        selectClass.select = false;
                    data.select = !data.select;
                    classAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Applies a selected ClassInfo to the price bar on the main thread and returns if the activity
     * has been collected.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LiveDetailsActivity> weakReference;

        public MyHandler(Looper mainLooper, LiveDetailsActivity activity) {
            super(mainLooper);
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveDetailsActivity activity = weakReference.get();
            if (activity == null) return;
            ClassInfo data = (ClassInfo) msg.obj;

            // A class no longer enrolling greys out the price and buy button; otherwise both are
            // red.
            if (data.notCanBuy()) {//当前班型停止招生
                activity.discount.setTextColor(activity.getResources().getColor(R.color.grey));
                activity.buy.setBackgroundResource(R.drawable.shape_corners_5_solid_grey);
            } else {
                activity.discount.setTextColor(activity.getResources().getColor(R.color.red_1c));
                activity.buy.setBackgroundResource(R.drawable.shape_corners_5_solid_red);
            }
            activity.discount.setText("￥ " + data.getDiscountPriceStr());

            // Equal discount and list prices clear the original-price text; loadTuanGouInfo reads
            // that empty text to keep the view hidden.
            if (data.getDiscountPrice() == data.getPrice()) {
                activity.original.setText("");
                activity.original.setVisibility(View.GONE);
            } else {
                activity.original.setText("￥ " + data.getPriceStr());
            }
            // Group-buy info is fetched per class, so changing class can switch the bottom bar.
            activity.loadTuanGouInfo(data.getId());
        }
    }

    /**
     * Builds tab pages from the loaded details; positions 0 and 1 swap with isStudent to match the
     * tab order set in initTabLayout.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Before details load, each page is an empty Fragment.
            if (data == null) return new Fragment();
            // Every page gets the course id, subject code and train type; the catalog and
            // introduction pages add their own extra keys.
            Bundle bundle = new Bundle();
            bundle.putInt("tcId", data.getId());
            bundle.putString("subjectCode", data.getSubjectCode());
            bundle.putInt("trainType", data.getTrainType());
            switch (position) {
                case 0://非学员 课程介绍->目录
                    //学员 目录->课程介绍
                    if (isStudent) {
                        LiveCatalogFragment catalogFragment = new LiveCatalogFragment();
                        bundle.putParcelableArrayList("planList", data.getPlanList());
                        bundle.putString("accessId", data.getAccessId());
                        catalogFragment.setArguments(bundle);
                        return catalogFragment;
                    } else {
                        LiveIntroduceFragment introduce = new LiveIntroduceFragment();
                        bundle.putString("teacherIds", data.getTeacherId());
                        introduce.setArguments(bundle);
                        return introduce;
                    }
                case 1:
                    if (isStudent) {
                        LiveIntroduceFragment introduce = new LiveIntroduceFragment();
                        bundle.putString("teacherIds", data.getTeacherId());
                        introduce.setArguments(bundle);
                        return introduce;
                    } else {
                        LiveCatalogFragment catalogFragment = new LiveCatalogFragment();
                        bundle.putParcelableArrayList("planList", data.getPlanList());
                        bundle.putString("accessId", data.getAccessId());
                        catalogFragment.setArguments(bundle);
                        return catalogFragment;
                    }
                case 2:
                    LivePracticeFragment practiceFragment = new LivePracticeFragment();
                    practiceFragment.setArguments(bundle);
                    return practiceFragment;
                default:
                    return new Fragment();
            }

        }

        @Override
        public int getCount() {
            return tabLayout.getTabCount();
        }
    }

    @Override
    public void toolRight() {
        // The popup's two share targets are wired in init.
        popShare.show();
    }


    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Share callbacks only toast: success, the error message, or cancellation; onStart does
        // nothing.
        toast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        toast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toast("分享取消");
    }
}
