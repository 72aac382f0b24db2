/*
 * Shows one campaign by its actConfId. loadWxMiniHuoDongDetail fetches the detail through the
 * presenter, sets hasReceive and the button label, groups the resources by type and lists only the
 * "Material" group. The claim button reads hasReceive to pick its path: if already claimed it
 * opens WoDeHuoDongActivity, if logged out it opens login, and otherwise a new-user check runs
 * before directlyRecive. A login_success event re-runs the load so the state follows the new
 * session.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.recycle.BaseRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.ZhuanXiangDialog;
import com.renvenia.jiaozie.dialog.ZhuanXiangGuiZeDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.WxMiniHuoDongDetailInfo;
import com.renvenia.jiaozie.info.WxMiniHuoDongResInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ZhuanXiangActivity extends BaseActivity {

    @BindView(R.id.ziliaos)
    BaseRecyclerView ziliaos;
    @BindView(R.id.get)
    View get;
    @BindView(R.id.get_tv)
    TextView get_tv;
    @BindView(R.id.guize)
    View guize;
    /**
     * Read from the "actConfId" intent extra, 0 when absent; used for the detail load, the claim
     * call and the dialog's jump.
     */
    int actConfId;
    ZiLiaoAdapter ziLiaoAdapter;
    ZhuanXiangDialog zhuanXiangDialog;
    HashMap<String, List<WxMiniHuoDongResInfo>> listHashMap;
    /**
     * Set from the server on each load and forced true after a successful claim; while true, the
     * claim button only navigates.
     */
    boolean hasReceive;

    @Override
    public void init() {
        actConfId = getIntent().getIntExtra("actConfId", 0);
        // Built once here and shown only after a successful claim; its button opens
        // WoDeHuoDongActivity with this campaign's id and dismisses the dialog.
        zhuanXiangDialog = new ZhuanXiangDialog(this, (di, which) -> {
            Jump.jumpWoDeHuoDongActivity(activity, actConfId);
            di.dismiss();
        });
        listHashMap = new HashMap<>();
        ziLiaoAdapter = new ZiLiaoAdapter();
        ziliaos.setAdapter(ziLiaoAdapter);
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasReceive) {
                    Jump.to(activity, WoDeHuoDongActivity.class);
                } else if (isLogin()) {
                    presenter.isNewPeople(new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // A result of "Y" stops with a toast; any other string goes on to the
                            // claim call.
                            if (data.equals("Y")) {
                                toast("不可领取，您不是新用户");
                            } else {
                                presenter.directlyRecive(actConfId, new DataCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // Updated locally instead of by reloading, so a second tap
                                        // goes straight to WoDeHuoDongActivity without calling the
                                        // claim again.
                                        hasReceive = true;
                                        get_tv.setText("已领取");
                                        zhuanXiangDialog.show();
                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        toast(error);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(String code, String error) {
                            toast(error);
                        }
                    });
                } else {
                    Jump.jumpLoginActivity(activity);
                }
            }
        });
        guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZhuanXiangGuiZeDialog(activity).show();
            }
        });
        loadWxMiniHuoDongDetail();
    }

    void loadWxMiniHuoDongDetail() {
        presenter.loadWxMiniHuoDongDetail(actConfId, new DataCallBack<WxMiniHuoDongDetailInfo>() {
            @Override
            public void onSuccess(WxMiniHuoDongDetailInfo data) {
                hasReceive = data.isReceive();
                get_tv.setText(hasReceive ? "已领取" : "一键领取");
                // Clearing first keeps a reload, such as the one after login, from appending to
                // the groups built by the previous load.
                listHashMap.clear();
                // Group resources by their type
                for (int i = 0; i < data.getResList().size(); i++) {
                    WxMiniHuoDongResInfo wxMiniHuoDongResInfo = data.getResList().get(i);
                    // Example: types Material, Video, Material give {Material: [first, third],
                    // Video: [second]}; put is needed when the list was just created and only
                    // repeats the mapping otherwise.
                    List<WxMiniHuoDongResInfo> list = listHashMap.get(wxMiniHuoDongResInfo.getResType());
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(wxMiniHuoDongResInfo);
                    listHashMap.put(wxMiniHuoDongResInfo.getResType(), list);
                }
                // Only the "Material" group reaches the adapter; when no resource has that type,
                // get returns null.
                ziLiaoAdapter.setNewInstance(listHashMap.get("Material"));
            }

            @Override
            public void onError(String code, String error) {
                toast(error);
            }
        });
    }

    /**
     * One row per resource, inflated from item_zhuanxiang_ziliao with only the resource name
     * filled in.
     */
    class ZiLiaoAdapter extends BaseQuickAdapter<WxMiniHuoDongResInfo, BaseViewHolder> {

        public ZiLiaoAdapter() {
            super(R.layout.item_zhuanxiang_ziliao);
        }

        @Override
        protected void convert(BaseViewHolder helper, WxMiniHuoDongResInfo info) {
            helper.setText(R.id.name, info.getResName());
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("login_success")) {
            loadWxMiniHuoDongDetail();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_zhuanxiang;
    }
}
