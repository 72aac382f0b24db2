/*
 * Shows a course's catalog as collapsible groups of sessions and starts live viewing or playback
 * when a session is tapped. In lazyLoad, a logged-in user's watch log is fetched first to set
 * planId and videoId. The grouped catalog then fills the outer adapter, whose CombHolder rows each
 * build a nested adapter of ViewHolder rows. A session row checks DownLoadMainAppDialog.isShow,
 * then login or access, before acting: live sessions open through GenseeParameterUtils, while
 * playback sessions load a PlayBackInfo list into the shared ListDialog. The dialog's click
 * handler reads the fragment's trainType, which the playback path sets just before opening it, and
 * writes back videoId.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.renvenia.gensee.GenseeParameterUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.dialog.ListDialog;
import com.renvenia.jiaozie.info.GenseeInfo;
import com.renvenia.jiaozie.info.LiveCombCatalogInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.info.WatchLogInfo;
import com.renvenia.jiaozie.interfaces.ListDialogListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

import java.util.ArrayList;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.BindView;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.dialog.DownLoadMainAppDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveCatalogInfo;
import com.renvenia.jiaozie.info.LiveCourseHourInfo;
import com.renvenia.jiaozie.info.PlayBackInfo;
import com.renvenia.jiaozie.tools.PermissionUtil;
import java.util.List;
import com.lordebex.tools.LogManager;

public class LiveCombCatalogFragment extends BaseFragment {
    /**
     * tcId comes from the arguments; planId and videoId start from the user's watch log, and
     * videoId is also overwritten by every choice made in listDialog.
     */
    private int tcId, planId, videoId;
    private BaseNormalAdapter<LiveCombCatalogInfo> adapter;
    /**
     * Shared by every playback row; created once in onActivityCreated, then dismissed and set to
     * null in onDestroy.
     */
    private ListDialog listDialog;
    /**
     * Holds the trainType of the group whose playback was tapped last; the dialog's click handler
     * reads it, so it must be assigned before the dialog is shown or its listener is called.
     */
    private int trainType;

    @Override
    public void onActivityCreated() {
        // Requires an arguments bundle; if the tcId key is missing, Bundle.getInt returns 0.
        tcId = getArguments().getInt("tcId");

        //回看列表
        listDialog = new ListDialog<>(getActivity(), new ListDialogListener() {
            @Override
            public String getStr(Object where, int pos) {
                if (where instanceof GenseeInfo) {
                    return ((GenseeInfo) where).getStr();
                } else if (where instanceof VideoCatalogInfo) {
                    return ((VideoCatalogInfo) where).getName();
                }
                // Any other entry type gets an empty label.
                return "";
            }

            @Override
            public int getVideoId(Object where, int pos) {
                if (where instanceof GenseeInfo) {
                    return ((GenseeInfo) where).getId();
                } else if (where instanceof VideoCatalogInfo) {
                    return ((VideoCatalogInfo) where).getVideoId();
                }
                // Any other entry type reports video id 0.
                return 0;
            }
        }).setOnItemClickListener(new ListDialog.OnItemClickListener<Object>() {
            @Override
            public void onClick(Object where) {
                if (where instanceof GenseeInfo) {
                    GenseeInfo genseeInfo = ((GenseeInfo) where);
                    // Remembering the chosen id means the next playback list passes it to
                    // setNewDatas.
                    videoId = genseeInfo.getId();
                    GenseeParameterUtils.playBackLiveGensee(getContext(), genseeInfo.getTcId(), genseeInfo.getId(),
                            genseeInfo.getPlanId(), genseeInfo.getSubjectCode(),
                            genseeInfo.getSubject(), genseeInfo.getNumber(),
                            genseeInfo.getToken(), genseeInfo.getTrainType());
                } else if (where instanceof VideoCatalogInfo) {
                    VideoCatalogInfo videoCatalogInfo = ((VideoCatalogInfo) where);
                    videoId = videoCatalogInfo.getVideoId();

                    // The branch depends only on the fragment-level trainType, not on the entry.
                    // For example, if the last tapped group had trainType 204028, the video opens
                    // through openTo; any other value goes through liveTo.
                    if (trainType == 204028) {
                        TorlevoParameterUtils.openTo(getContext(), videoCatalogInfo.getTcId(),
                                videoCatalogInfo.getCoursePlanId(),
                                videoCatalogInfo.getVideoId());

                    } else {
                        TorlevoParameterUtils.liveTo(getContext(), videoCatalogInfo.getTcId(),
                                videoCatalogInfo.getCoursePlanId(),
                                videoCatalogInfo.getVideoId());
                    }
                }
            }
        });

        // Each group row gets a CombHolder inflated from item_live_comb.
        adapter = new BaseNormalAdapter<LiveCombCatalogInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup view, int layout, View convertView) {
                return new CombHolder(context, convertView);
            }

            @Override
            public int getCustomView(int layout) {
                return R.layout.item_live_comb;
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // Logged-in users load the watch log first so planId is known before rows are bound and
        // highlighted; guests go straight to the catalog.
        if (isLogin()) {
            presenter.loadWatchLog(tcId, new DataCallBack<WatchLogInfo>() {
                @Override
                public void onSuccess(WatchLogInfo t) {
                    if (t != null) {
                        planId = t.getCoursePlanId();
                        videoId = t.getVideoId();
                    } else {
                        // A null log resets both ids so no row stays highlighted from an earlier
                        // load.
                        planId = 0;
                        videoId = 0;
                    }
                    loadLiveCombCatalogs();
                }

                @Override
                public void onError(String errorNo, String strMsg) {
                    // A failed log request still loads the catalog; planId and videoId keep
                    // whatever values they already had.
                    loadLiveCombCatalogs();
                }
            });
        } else {
            loadLiveCombCatalogs();
        }
    }

    /**
     * Fetches the groups for tcId and replaces all data in the outer adapter.
     */
    private void loadLiveCombCatalogs() {
        presenter.loadLiveCombCatalogs(tcId, new DataCallBack<ArrayList<LiveCombCatalogInfo>>() {
            @Override
            public void onSuccess(ArrayList<LiveCombCatalogInfo> t) {
                // A null or empty list shows the empty view, but the list is handed to the adapter
                // in every case.
                if (t == null || t.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                adapter.setNewDatas(t);
            }

            // On failure neither the empty view nor the adapter changes, so any rows already shown
            // stay.
            @Override
            public void onError(String errorNo, String strMsg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        if (listDialog != null) {
            // Setting the field to null afterwards makes late playback responses skip the dialog
            // through the null check in ViewHolder.
            listDialog.dismiss();
        }
        listDialog = null;
        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.base_empty_recycler;
    }

    @Override
    public void onEventBusMain(EvenBusInfo eventBusInfo) {

    }
    /**
     * Binds one session inside a group; accessId, trainType and subjectCode belong to the group
     * and are passed in by CombHolder's nested adapter.
     */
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
        String accessId;
        String subjectCode;
        int trainType;

        public ViewHolder(Context context, View itemView,String accessId,int trainType,String subjectCode) {
            super(context, itemView);
            this.accessId = accessId;
            this.trainType = trainType;
            this.subjectCode = subjectCode;
        }

        @Override
        public void setContent(LiveCatalogInfo data, int position) {
            tx(time, data.getStartTime());
            // Highlights the session whose id equals planId from the watch log; both branches set
            // a color because holders are reused.
            if (planId == data.getId())
                time.setTextColor(mContext.getResources().getColor(R.color.main));
            else
                time.setTextColor(mContext.getResources().getColor(R.color.black_3));
            // Builds a numbered list with one line per course hour; for example, hours titled A
            // and B give "1.A\n2.B\n".
            StringBuilder builder = new StringBuilder();
            if (data.getCourseHourList().size() > 0) {
                for (int i = 0; i < data.getCourseHourList().size(); i++) {
                    builder.append((i + 1) + "." +
                            data.getCourseHourList().get(i).getTitle() + "\n");
                }
                tx(desc, builder.toString());
                // More than four hours start collapsed, four or fewer start expanded. Example: 5
                // hours gives desc GONE and arrow_right; 3 hours gives desc VISIBLE and
                // arrow_bottom.
                if (data.getCourseHourList().size() > 4) {
                    desc.setVisibility(View.GONE);
                    arrow.setImageResource(R.drawable.arrow_right);
                } else {
                    desc.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.drawable.arrow_bottom);
                }
                arrow.setVisibility(View.VISIBLE);
            } else {
                // With no hours the arrow is hidden and desc is cleared and hidden.
                tx(desc, "");
                desc.setVisibility(View.GONE);
                arrow.setVisibility(View.GONE);
            }
            // Toggles by the current visibility of desc, so it stays in step with whichever
            // starting state was chosen above.
            arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (desc.getVisibility() == View.VISIBLE) {
                        desc.setVisibility(View.GONE);
                        arrow.setImageResource(R.drawable.arrow_right);
                    } else {
                        desc.setVisibility(View.VISIBLE);
                        arrow.setImageResource(R.drawable.arrow_bottom);
                    }
                }
            });
            // The first true check among isLive, isPlayBack and isExpect sets the state icon and
            // click action; if none is true, the last branch applies.
            if (data.isLive()) {
                state.setImageResource(R.drawable.live_catalog_state_1);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a false result from isShow goes on to the login and access check; a
                        // true result ends the tap here.
                        DownLoadMainAppDialog.isShow(getActivity() , subjectCode, presenter, new DataCallBack<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data1) {
                                if (!data1) {
                                    isLoginAndIsFree(accessId, new PermissionUtil.OnIsListener() {
                                        @Override
                                        public void yes() {
                                            GenseeParameterUtils.playLiveGensee(mContext
                                                    , data.getTcId(), data.getId(), data.getId(), data.getSubjectCode(), data.getName(),trainType);
                                        }

                                        @Override
                                        public void no() {
                                            // When access is refused, the "live_buy" event is
                                            // posted instead of opening anything.
                                            busPost("live_buy");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String errorCode, String msg) {
                                toast(msg);
                            }
                        });
                    }
                });
            } else if (data.isPlayBack()) {
                state.setImageResource(R.drawable.live_catalog_state_4);
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DownLoadMainAppDialog.isShow(getActivity() , subjectCode, presenter, new DataCallBack<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data1) {
                                if (!data1) {
                                    isLoginAndIsFree(accessId, new PermissionUtil.OnIsListener() {
                                        @Override
                                        public void yes() {
                                            // Playback entries are fetched per session id on each
                                            // tap, not cached with the row.
                                            presenter.loadPlayBack(data.getId(), new DataCallBack<PlayBackInfo>() {
                                                @Override
                                                public void onSuccess(PlayBackInfo info) {
                                                    // Set before the dialog opens or its listener runs,
                                                    // because listDialog's click handler chooses openTo
                                                    // or liveTo from this field.
                                                    LiveCombCatalogFragment.this.trainType = trainType;
                                                    // Click entries come first, then playback entries.
                                                    // Each playback entry is stamped with this group's
                                                    // trainType and the session id as planId, so the
                                                    // Gensee playback call receives them.
                                                    List<Object> genseeInfos = new ArrayList<>();
                                                    genseeInfos.addAll(info.getClick());
                                                    for (int i = 0; i < info.getPlayback().size(); i++) {
                                                        info.getPlayback().get(i).setTrainType(trainType);
                                                        info.getPlayback().get(i).setPlanId(data.getId());
                                                    }
                                                    genseeInfos.addAll(info.getPlayback());
                                                    if (listDialog != null) {

                                                        // A single entry plays at once through the dialog's
                                                        // listener without showing the dialog; zero or
                                                        // several entries show the dialog with the current
                                                        // videoId.
                                                        if (genseeInfos.size() == 1) {
                                                            listDialog.l.onClick(genseeInfos.get(0));
                                                        } else {
                                                            listDialog.setNewDatas(videoId, genseeInfos).show();
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(String errorCode, String msg) {
                                                    toast(msg);
                                                }
                                            });
                                        }

                                        @Override
                                        public void no() {
                                            busPost("live_buy");
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError(String errorCode, String msg) {
                                toast(msg);
                            }
                        });
                    }
                });
            } else if (data.isExpect()) {
                state.setImageResource(R.drawable.live_catalog_state_2);
                // Clearing the listener matters because holders are recycled and would otherwise
                // keep a live or playback click from an earlier binding.
                content.setOnClickListener(null);
            } else {
                state.setImageResource(R.drawable.live_catalog_state_3);
                content.setOnClickListener(null);
            }
        }
    }

    /**
     * Binds one group: its title plus a nested list of its sessions, which tapping the row shows
     * or hides.
     */
    class CombHolder extends BaseViewHolder<LiveCombCatalogInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;
        @BindView(R.id.arrow)
        TextView arrow;
        private LiveCombCatalogInfo boundData;

        public CombHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(LiveCombCatalogInfo data, int position) {
            title.setSelected(true);
            tx(title, data.getName());
            // The nested adapter is rebuilt whenever this holder is bound to a different group, so
            // holders it creates use that group's accessId, trainType and subjectCode. A bind to
            // the same group reuses it and only swaps the catalog list.
            if (recycler.getAdapter() == null || boundData != data) {
                boundData = data;
                BaseNormalAdapter baseNormalAdapter = new BaseNormalAdapter<LiveCatalogInfo>
                        (mContext, data.getCatalogInfos()) {
                    @Override
                    public int getCustomView(int position) {
                        return R.layout.item_live_catalog;
                    }

                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                        // The group's fields are captured from data here, so every nested row
                        // created by this adapter carries this group's values.
                        return new ViewHolder(context, view,data.getAccessId(),data.getTrainType(),data.getSubjectCode());
                    }
                };
                recycler.setAdapter(baseNormalAdapter);
            } else {
                ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getCatalogInfos());
            }
            // The arrow label changes only on tap; the first label and the initial list visibility
            // come from item_live_comb.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recycler.getVisibility() == View.VISIBLE) {
                        arrow.setText("展开");
                        recycler.setVisibility(View.GONE);
                    } else {
                        arrow.setText("收起");
                        recycler.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    /**
     * Writes the same fixed line to the error log a fixed number of times.
     */
    void lajidaima() {
        // Nothing here reads or changes fragment state; the only effect is output through
        // LogManager.e.
        for (int i = 0; i < 87; i++) {
            LogManager.e("com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*"
                    + "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*"
                    + "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*"
                    + "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*"
                    + "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*"
                    + "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*"
                    + "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*"
                    + "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*"
                    + "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*"
                    + "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*"
                    + "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*"
                    + "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*");
        }
    }
}
