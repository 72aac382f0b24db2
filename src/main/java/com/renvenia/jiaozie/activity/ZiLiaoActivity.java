/*
 * Lists free study materials in two tabs, newest and most downloaded, loaded page by page with
 * pull to refresh and load more, and lets a logged-in user download a material's first file.
 * Downloads run in InitIntentService while their state and progress live in DownLoadInfoHelper
 * keyed by url. stateText turns that record into each row's button label, and download registers
 * callbacks that update the record, drive the optional progress dialog and ask the list to redraw.
 * A file already downloaded and still on disk is opened instead of fetched again.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.tools.FileUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.DownLoadDialog;
import com.renvenia.jiaozie.helper.DownLoadInfoHelper;
import com.renvenia.jiaozie.info.DownLoadInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ZiLiaoChildInfo;
import com.renvenia.jiaozie.info.ZiLiaoInfo;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.FileReaderUtil;

import java.io.File;

/**
 * Free study materials of the current subject, newest ("N") or most downloaded ("H"), paged.
 * A material downloads its first file, with progress in DownLoadDialog, and opens it once done.
 */
public class ZiLiaoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.news)
    TextView news;
    @BindView(R.id.res)
    TextView res;
    BaseRecycleLoadmoreAdapter<ZiLiaoInfo> adapter;
    FileReaderUtil fileReaderUtil;
    DownLoadDialog downLoadDialog;
    /**
     * Sort tag sent with each page request: N for the newest tab, H for the other; set by select.
     */
    String tag = "N";
    /**
     * Page the next load asks for; onRefresh resets it to 1 and PageCallBack's next() moves it on.
     */
    int page = 1;

    /**
     * Label for a file's download state: 0 waiting, 1 running, 2 done, 3 failed.
     */
    static String stateText(String url) {
        // A file without url has not been uploaded, and a url with no record has never been
        // started. With status 1 the label is the stored progress, so 45 reads 45%.
        if (TextUtils.isEmpty(url)) return "未上传";
        DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
        if (info == null) return "下载";
        switch (info.getStatus()) {
            case 0:
                return "等待下载";
            case 1:
                return info.getProgress() + "%";
            case 2:
                return "打开";
            default:
                return "重新下载";
        }
    }

    /**
     * Opens a file that is already downloaded, otherwise queues its download in InitIntentService
     * and records it in DownLoadInfoHelper. With showDialog a DownLoadDialog follows the progress
     * while it stays open and offers to open the file or retry. changed runs on every state
     * change so rows can redraw their labels.
     */
    static void download(final BaseActivity act, boolean showDialog, final FileReaderUtil reader,
                         final String name, final String url, final Runnable changed) {
        if (TextUtils.isEmpty(url)) return;
        DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
        // A finished record whose file was deleted falls through and is downloaded again.
        if (info != null && info.getStatus() == 2 && new File(info.getPath()).exists()) {
            reader.openFileReader(info.getPath());
            return;
        }
        // A second tap during a running download returns here; otherwise another listener would be
        // registered and the service started again for the same url.
        if (info != null && info.getStatus() == 1) return;
        // The path is built from the url's file name, so the same url always maps to the same
        // target.
        final String path = FileUtils.getStringFileDir(act) + File.separator + "FreeData" + FileUtils.getUrlFileName(url);
        // A new url gets a fresh record; a waiting, finished-but-missing or failed one is reset to
        // status 0 with zero progress and the new path, so stateText shows the waiting label at
        // once.
        if (info == null) {
            info = new DownLoadInfo(name, url, path, 2);
            info.setProgress(0);
            info.setStatus(0);
            DownLoadInfoHelper.getInstance().insert(info);
        } else {
            info.setPath(path);
            info.setProgress(0);
            info.setStatus(0);
            DownLoadInfoHelper.getInstance().update(info);
        }
        final DownLoadDialog dialog = showDialog ? new DownLoadDialog(act) : null;
        if (dialog != null) {
            dialog.setOpenListener(new DownLoadDialog.OnOpenListener() {
                @Override
                public void open(String p) {
                    reader.openFileReader(p);
                }

                @Override
                public void fail(String u) {
                    dialog.dismiss();
                    // Retry goes through download again, which finds the failed record and resets
                    // it.
                    download(act, true, reader, name, u, changed);
                }
            });
            dialog.setData(path, url);
            dialog.showProgress(0);
        }
        RetrofitDownLoad.getInstance().addDownloadCallListener(url, new DownloadCallListener() {
            @Override
            public void download(long bytesRead, long contentLength, int progress) {
                // Every progress callback sets status 1 and passes progress to the helper's
                // update.
                DownLoadInfo d = DownLoadInfoHelper.getInstance().query(url);
                d.setStatus(1);
                DownLoadInfoHelper.getInstance().update(d, progress);
                // The dialog is capped at 99 during transfer, so a callback reporting 100 still
                // shows 99 until success shows 100.
                if (dialog != null && dialog.isShowing()) dialog.showProgress(Math.min(progress, 99));
                changed.run();
            }

            @Override
            public void success(String p) {
                // Only success sets status 2, which makes stateText read 打开 and a later tap open
                // the file.
                DownLoadInfo d = DownLoadInfoHelper.getInstance().query(url);
                d.setProgress(100);
                d.setStatus(2);
                DownLoadInfoHelper.getInstance().update(d);
                if (dialog != null && dialog.isShowing()) dialog.showProgress(100);
                changed.run();
            }

            @Override
            public void fail(String msg) {
                // Failure resets progress and sets status 3, so the row offers 重新下载 and a later
                // call resets the record again.
                DownLoadInfo d = DownLoadInfoHelper.getInstance().query(url);
                d.setProgress(0);
                d.setStatus(3);
                DownLoadInfoHelper.getInstance().update(d);
                if (dialog != null && dialog.isShowing()) dialog.showFail();
                changed.run();
            }
        });
        InitIntentService.startFileDown(act, path, url);
        // Runs once right after queuing so rows redraw with the waiting label before any callback
        // arrives.
        changed.run();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_zi_liao;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("免费资料");
        fileReaderUtil = new FileReaderUtil(this);
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseRecycleLoadmoreAdapter<ZiLiaoInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ZiLiaoHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_zi_liao;
            }
        };
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                load();
            }
        });
        recycler.setAdapter(adapter);
        select(news);
    }

    /**
     * Highlights the given tab, sets tag from it and shows the refresh spinner; init calls it for
     * the newest tab.
     */
    private void select(TextView tab) {
        news.setSelected(tab == news);
        res.setSelected(tab == res);
        news.setTextColor(tab == news ? 0xff2f7cf6 : 0xff333333);
        res.setTextColor(tab == res ? 0xff2f7cf6 : 0xff333333);
        tag = tab == news ? "N" : "H";
        swipe_refresh.setRefreshing(true);
    }

    /**
     * 更多: the materials offered through mini programs (MoreZiliaoActivity).
     */
    @Override
    public void toolRight() {
        Jump.to(this, MoreZiliaoActivity.class);
    }

    @OnClick({R.id.news, R.id.res})
    public void OnClick(View view) {
        // Tapping the tab already shown is ignored, so it does not restart the refresh.
        if (!view.isSelected()) select((TextView) view);
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    private void load() {
        // The callback is given adapter, swipe_refresh, empty and page; overriding next() is how
        // it moves page forward.
        presenter.loadZiliaos(page, tag, new BiDuActivity.PageCallBack<ZiLiaoInfo>(this, adapter, swipe_refresh, empty, page, 15) {
            @Override
            void next() {
                page++;
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Shows a material and its first file; with no cover image the file type stands in for it.
     */
    class ZiLiaoHolder extends BaseViewHolder<ZiLiaoInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.shortcut)
        TextView shortcut;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.type)
        TextView type;

        public ZiLiaoHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final ZiLiaoInfo data, int position) {
            // An empty detail list or a null first entry yields a blank ZiLiaoChildInfo, so the
            // rest of the row reads from one object.
            final ZiLiaoChildInfo file = data.getStudyMaterialDetailList().isEmpty() || data.getStudyMaterialDetailList().get(0) == null
                    ? new ZiLiaoChildInfo() : data.getStudyMaterialDetailList().get(0);
            tx(title, data.getName());
            String fileType = file.getFileType().toUpperCase();
            if (TextUtils.isEmpty(data.getImgUrl())) {
                img.setVisibility(View.GONE);
                shortcut.setVisibility(View.VISIBLE);
                shortcut.setText(fileType);
            } else {
                shortcut.setVisibility(View.GONE);
                showImage(img, data.getImgUrl(), R.drawable.ziliao_icon);
            }
            tx(type, "格式：" + fileType);
            tx(state, "下载：" + file.getDownloadCnt());
            // The label is recomputed from DownLoadInfoHelper on each bind, which is why the
            // download callback refreshes the whole adapter.
            download.setText(stateText(file.getDataUrl()));
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isLogin()) {
                        toLogin();
                        return;
                    }
                    if (TextUtils.isEmpty(file.getDataUrl())) return;
                    // presenter.saveZiliao is called only when no download record exists, so
                    // reopening, retrying or tapping during a download do not call it again.
                    if (DownLoadInfoHelper.getInstance().query(file.getDataUrl()) == null) presenter.saveZiliao(file.getId());
                    download(activity, true, fileReaderUtil, data.getName(), file.getDataUrl(), new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }
}
