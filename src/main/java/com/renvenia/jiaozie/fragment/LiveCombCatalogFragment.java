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

/**
 * This fragment lists live combination catalog entries for one tcId. Its dialog offers replay
 * items.
 */
public class LiveCombCatalogFragment extends BaseFragment {
    private int tcId, planId, videoId;
    private BaseNormalAdapter<LiveCombCatalogInfo> adapter;
    private ListDialog listDialog;
    private int trainType;

    @Override
    public void onActivityCreated() {
        // Bundle.getInt returns 0 when the "tcId" key is absent.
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
                // Items that are neither GenseeInfo nor VideoCatalogInfo show an empty label.
                return "";
            }

            @Override
            public int getVideoId(Object where, int pos) {
                if (where instanceof GenseeInfo) {
                    return ((GenseeInfo) where).getId();
                } else if (where instanceof VideoCatalogInfo) {
                    return ((VideoCatalogInfo) where).getVideoId();
                }
                // Other item types report video id 0.
                return 0;
            }
        }).setOnItemClickListener(new ListDialog.OnItemClickListener<Object>() {
            @Override
            public void onClick(Object where) {
                if (where instanceof GenseeInfo) {
                    GenseeInfo genseeInfo = ((GenseeInfo) where);
                    // The chosen item's id becomes the current videoId before playback starts.
                    videoId = genseeInfo.getId();
                    GenseeParameterUtils.playBackLiveGensee(getContext(), genseeInfo.getTcId(), genseeInfo.getId(),
                            genseeInfo.getPlanId(), genseeInfo.getSubjectCode(),
                            genseeInfo.getSubject(), genseeInfo.getNumber(),
                            genseeInfo.getToken(), genseeInfo.getTrainType());
                } else if (where instanceof VideoCatalogInfo) {
                    VideoCatalogInfo videoCatalogInfo = ((VideoCatalogInfo) where);
                    videoId = videoCatalogInfo.getVideoId();

                    // Only trainType 204028 opens through openTo. Every other value uses liveTo.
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
        if (isLogin()) {
            // The watch log is fetched before the catalog so planId and videoId are set first.
            // Every outcome of this call still goes on to load the catalog.
            presenter.loadWatchLog(tcId, new DataCallBack<WatchLogInfo>() {
                @Override
                public void onSuccess(WatchLogInfo t) {
                    if (t != null) {
                        planId = t.getCoursePlanId();
                        videoId = t.getVideoId();
                    } else {
                        // With no watch log, both ids are reset to 0 so values from an earlier
                        // load do not persist.
                        planId = 0;
                        videoId = 0;
                    }
                    loadLiveCombCatalogs();
                }

                @Override
                public void onError(String errorNo, String strMsg) {
                    // On error the catalog still loads, and planId and videoId keep their earlier
                    // values.
                    loadLiveCombCatalogs();
                }
            });
        } else {
            loadLiveCombCatalogs();
        }
    }

    private void loadLiveCombCatalogs() {
        presenter.loadLiveCombCatalogs(tcId, new DataCallBack<ArrayList<LiveCombCatalogInfo>>() {
            @Override
            public void onSuccess(ArrayList<LiveCombCatalogInfo> t) {
                // A null or empty result shows the no-data view. The adapter still receives the
                // result either way.
                if (t == null || t.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                adapter.setNewDatas(t);
            }

            // On failure the current list and empty state stay as they are.
            @Override
            public void onError(String errorNo, String strMsg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before the fragment is torn down, and the field is cleared so
        // the dialog is not kept.
        if (listDialog != null) {
            listDialog.dismiss();
        }
        listDialog = null;
        super.onDestroy();
    }

}
