/*
 * Lists the sessions of one live class from a plan list passed in the arguments, and routes a tap
 * on a session by its state. onActivityCreated builds the replay picker dialog and the adapter and
 * fills the list once. lazyLoad then fetches the watch log, whose planId colours a row's start
 * time and whose videoId goes to the picker. A tap on a live or finished session first passes
 * withAccess. For a finished one, playBack then fetches its replays, merges click videos and
 * Gensee replays into one list, and opens either the single entry or the dialog.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.gensee.GenseeParameterUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.dialog.DownLoadMainAppDialog;
import com.renvenia.jiaozie.dialog.ListDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.GenseeInfo;
import com.renvenia.jiaozie.info.LiveCatalogInfo;
import com.renvenia.jiaozie.info.PlayBackInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.info.WatchLogInfo;
import com.renvenia.jiaozie.interfaces.ListDialogListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule of one live class (arguments "tcId", "subjectCode", "trainType", "accessId" and
 * "planList"). A live session posts "live_start" with its id, a finished one offers its replays,
 * and without access "live_buy" is posted. The session last watched is highlighted.
 */
public class LiveCatalogFragment extends BaseFragment {
    /**
     * planId is compared with each session id to colour its start time; videoId is handed to the
     * replay dialog and is overwritten whenever a replay is opened from it.
     */
    private int tcId, trainType, planId, videoId;
    private String subjectCode, accessId;
    private BaseNormalAdapter<LiveCatalogInfo> adapter;
    /**
     * Typed as Object because its items mix VideoCatalogInfo and GenseeInfo; it is nulled in
     * onDestroy, and playBack checks for that before using it.
     */
    private ListDialog<Object> listDialog;

    @Override
    public int getContentView() {
        return R.layout.base_empty_recycler;
    }

    @Override
    public void onActivityCreated() {
        // getArguments() must be non-null here; a missing int key reads as 0 and a missing string
        // as null.
        tcId = getArguments().getInt("tcId");
        trainType = getArguments().getInt("trainType");
        subjectCode = getArguments().getString("subjectCode");
        accessId = getArguments().getString("accessId");
        ArrayList<LiveCatalogInfo> planList = getArguments().getParcelableArrayList("planList");
        // Both callbacks fall back to an empty label and id 0 for any item that is neither type.
        listDialog = new ListDialog<>(getActivity(), new ListDialogListener<Object>() {
            @Override
            public String getStr(Object item, int position) {
                if (item instanceof GenseeInfo) return ((GenseeInfo) item).getStr();
                if (item instanceof VideoCatalogInfo) return ((VideoCatalogInfo) item).getName();
                return "";
            }

            @Override
            public int getVideoId(Object item, int position) {
                if (item instanceof GenseeInfo) return ((GenseeInfo) item).getId();
                if (item instanceof VideoCatalogInfo) return ((VideoCatalogInfo) item).getVideoId();
                return 0;
            }
        }).setOnItemClickListener(item -> {
            // Opening a replay records its id in videoId, so the next time the dialog opens it
            // receives that id instead of the watch log's.
            if (item instanceof GenseeInfo) {
                GenseeInfo info = (GenseeInfo) item;
                videoId = info.getId();
                GenseeParameterUtils.playBackLiveGensee(getContext(), info.getTcId(), info.getId(), info.getPlanId(),
                        info.getSubjectCode(), info.getSubject(), info.getNumber(), info.getToken(), info.getTrainType());
            } else if (item instanceof VideoCatalogInfo) {
                VideoCatalogInfo info = (VideoCatalogInfo) item;
                videoId = info.getVideoId();
                // trainType 204028 takes openTo and every other value takes liveTo, both with the
                // same three ids.
                if (trainType == 204028) {
                    TorlevoParameterUtils.openTo(getContext(), info.getTcId(), info.getCoursePlanId(), info.getVideoId());
                } else {
                    TorlevoParameterUtils.liveTo(getContext(), info.getTcId(), info.getCoursePlanId(), info.getVideoId());
                }
            }
        });
        adapter = new BaseNormalAdapter<LiveCatalogInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_live_catalog;
            }
        };
        recycler.setAdapter(adapter);
        // An absent or empty plan list shows the empty view; the list is never reloaded
        // afterwards, only redrawn.
        if (planList == null || planList.size() == 0) {
            empty.showNoData();
        } else {
            empty.hideNoData();
            adapter.setNewDatas(planList);
        }
    }

    @Override
    public void lazyLoad() {
        loadWatchLog();
    }

    private void loadWatchLog() {
        // Without login nothing is requested and planId and videoId keep their current values.
        if (!isLogin()) return;
        presenter.loadWatchLog(tcId, new DataCallBack<WatchLogInfo>() {
            @Override
            public void onSuccess(WatchLogInfo log) {
                // A null log resets both to 0; notifyDataSetChanged makes every row compare planId
                // with its session id again.
                planId = log == null ? 0 : log.getCoursePlanId();
                videoId = log == null ? 0 : log.getVideoId();
                adapter.notifyDataSetChanged();
            }

            // A failed request leaves the previous highlight in place.
            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // Reloads the watch log after login, but only when isLazyLoad is set.
        if (info.isTag("login_success") && isLazyLoad) loadWatchLog();
    }

    @Override
    public void onDestroy() {
        // Dismissed and nulled here, so a playBack reply that arrives later finds null and stops
        // at its check.
        if (listDialog != null) listDialog.dismiss();
        listDialog = null;
        super.onDestroy();
    }

    /**
     * Checks the app-download prompt and access, then runs yes; without access "live_buy" is posted.
     */
    private void withAccess(Runnable action) {
        // A true result from DownLoadMainAppDialog ends the tap there; only false goes on to the
        // login and access check, and an error only toasts.
        DownLoadMainAppDialog.isShow(getActivity(), subjectCode, presenter, new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean shown) {
                if (shown) return;
                isLoginAndIsFree(accessId, new PermissionUtil.OnIsListener() {
                    @Override
                    public void yes() {
                        action.run();
                    }

                    @Override
                    public void no() {
                        busPost("live_buy");
                    }
                });
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void playBack(LiveCatalogInfo data) {
        // Requested with the session id; the picker list puts the click videos first, then the
        // Gensee replays.
        presenter.loadPlayBack(data.getId(), new DataCallBack<PlayBackInfo>() {
            @Override
            public void onSuccess(PlayBackInfo info) {
                List<Object> items = new ArrayList<>(info.getClick());
                // Each replay is stamped with this fragment's trainType and the session id as its
                // planId, which the click handler later passes to playBackLiveGensee.
                for (GenseeInfo genseeInfo : info.getPlayback()) {
                    genseeInfo.setTrainType(trainType);
                    genseeInfo.setPlanId(data.getId());
                }
                items.addAll(info.getPlayback());
                // Example: 0 click videos and 1 replay give size 1, so that replay opens without
                // the dialog; 2 click videos and 1 replay give size 3 and the dialog shows.
                if (listDialog == null || items.size() == 0) return;
                if (items.size() == 1) {
                    listDialog.l.onClick(items.get(0));
                } else {
                    listDialog.setNewDatas(videoId, items).show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    class ViewHolder extends BaseViewHolder<LiveCatalogInfo> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state)
        ImageView state;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.content)
        View content;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(LiveCatalogInfo data, int position) {
            tx(time, data.getStartTime());
            // The start time is coloured main when this session is the watch log's plan, black_3
            // otherwise.
            time.setTextColor(getResources().getColor(planId == data.getId() ? R.color.main : R.color.black_3));
            StringBuilder builder = new StringBuilder();
            // Each course hour becomes a numbered line, e.g. titles A and B give "1.A" and "2.B"
            // on separate lines.
            for (int i = 0; i < data.getCourseHourList().size(); i++) {
                builder.append(i + 1).append(".").append(data.getCourseHourList().get(i).getTitle()).append("\n");
            }
            tx(desc, builder.toString());
            // More than 4 hours start collapsed with a right arrow, 1 to 4 start expanded with a
            // down arrow, and 0 hides the arrow while the empty description stays visible.
            boolean many = data.getCourseHourList().size() > 4;
            desc.setVisibility(many ? View.GONE : View.VISIBLE);
            arrow.setImageResource(many ? R.drawable.arrow_right : R.drawable.arrow_bottom);
            arrow.setVisibility(data.getCourseHourList().size() > 0 ? View.VISIBLE : View.GONE);
            arrow.setOnClickListener(v -> {
                // Toggles from the current visibility; the next bind resets it by the size rule.
                boolean open = desc.getVisibility() != View.VISIBLE;
                desc.setVisibility(open ? View.VISIBLE : View.GONE);
                arrow.setImageResource(open ? R.drawable.arrow_bottom : R.drawable.arrow_right);
            });
            // Listeners are set on every bind because holders are reused; sessions that are
            // neither live nor replayable clear theirs, so a recycled row keeps no old action.
            if (data.isLive()) {
                state.setImageResource(R.drawable.live_catalog_state_1);
                content.setOnClickListener(v -> withAccess(() -> busPost("live_start", data.getId())));
            } else if (data.isPlayBack()) {
                state.setImageResource(R.drawable.live_catalog_state_4);
                content.setOnClickListener(v -> withAccess(() -> playBack(data)));
            } else {
                state.setImageResource(data.isExpect() ? R.drawable.live_catalog_state_2 : R.drawable.live_catalog_state_3);
                content.setOnClickListener(null);
            }
        }
    }
}
