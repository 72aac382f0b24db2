/*
 * Shows a paged list of the user's study materials with pull-to-refresh and load-more, and lets
 * each row download or open its file. Paging works through onRefresh, loadZiliaos and the page
 * field: 15 items per request, page 1 replaces the rows, later pages append, and page advances
 * only when another page exists. Each row's button reflects the download record that
 * DownLoadInfoHelper stores under the URL of the first detail entry. A tap either opens a finished
 * file through FileReaderUtil, or resets the record, registers a progress listener with
 * RetrofitDownLoad, starts InitIntentService for the file and tells the presenter the material was
 * saved.
 */
package com.renvenia.jiaozie.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.tools.FileUtils;
import com.lordebex.tools.GlideTools;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.helper.DownLoadInfoHelper;
import com.renvenia.jiaozie.info.DownLoadInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ZiLiaoChildInfo;
import com.renvenia.jiaozie.info.ZiLiaoInfo;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.FileReaderUtil;

import java.io.File;
import java.util.ArrayList;

public class WoDeWxMiniZiLiaoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onActivityCreated and used by row clicks to open a finished download.
     */
    FileReaderUtil fileReaderUtil;
    DataAdapter adapter;
    int page;

    public void onActivityCreated() {
        swipe_refresh.setOnRefreshListener(this);
        fileReaderUtil = new FileReaderUtil(getActivity());
        adapter = new DataAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadZiliaos();
            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Only turns the spinner on; loading is not started here.
     */
    public void lazyLoad() {
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        loadZiliaos();
    }

    void loadZiliaos() {
        presenter.getMyWxMiniZiliaos(page, 15, new DataCallBack<BasePage<ZiLiaoInfo>>() {
            @Override
            public void onSuccess(BasePage<ZiLiaoInfo> data) {
                ArrayList<ZiLiaoInfo> list = data.getDatas();

                if (page == 1) {
                    adapter.setNewInstance(new ArrayList<>(list));

                    if (list.size() == 0) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                        adapter.setEmptyView(R.layout.view_empty);
                    } else {
                        adapter.setUseEmpty(false);
                        if (data.isHasNextPage()) {
                            page++;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                } else {
                    adapter.addData(list);
                    adapter.setUseEmpty(false);
                    if (data.isHasNextPage()) {
                        page++;
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String code, String error) {
                swipe_refresh.setRefreshing(false);
                adapter.setUseEmpty(false);
                // A failed first page still marks load-more complete, and a failed later page
                // marks it failed. page stays the same, so a retry repeats the same page.
                if (page == 1) {
                    adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
                toast(error);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.frag_wode_wxmini_ziliao;
    }

    class DataAdapter extends BaseQuickAdapter<ZiLiaoInfo, BaseViewHolder> implements LoadMoreModule {
        public DataAdapter() {
            super(R.layout.item_wode_wxmini_ziliao);
        }

        @Override
        protected void convert(BaseViewHolder holder, ZiLiaoInfo data) {
            TextView title = holder.getView(R.id.title);
            ImageView img = holder.getView(R.id.img);
            TextView download = holder.getView(R.id.download);
            TextView number = holder.getView(R.id.number);

            title.setText(data.getName());
            // Rows with no image URL use the bundled icon. Otherwise GlideTools loads the URL into
            // img and is also given the bundled icon.
            if (TextUtils.isEmpty(data.getImgUrl())) {
                img.setImageResource(R.drawable.ziliao_icon);
            } else {
                GlideTools.downloadImage(getContext(), data.getImgUrl(), img, R.drawable.ziliao_icon);
            }

            download.setSelected(true);
            final ZiLiaoChildInfo childInfo;
            // Only the first detail entry drives the row. An empty detail list or a null first
            // entry falls back to a new ZiLiaoChildInfo, so the calls below always have an object.
            if (data.getStudyMaterialDetailList().size() == 0 || data.getStudyMaterialDetailList().get(0) == null) {
                childInfo = new ZiLiaoChildInfo();
            } else {
                childInfo = data.getStudyMaterialDetailList().get(0);
            }
            number.setText("下载次数：" + childInfo.getDownloadCnt());
            String url = childInfo.getDataUrl();
            // Without a URL, the row shows the not-uploaded label, and the click handler returns
            // early right after the login check.
            if (TextUtils.isEmpty(url)) {
                download.setText("未上传");
            } else {
                //是否已经下载过
                DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(url);
                if (downLoadInfo == null) {
                    download.setText("立即下载");
                } else {
                    // The stored status picks the label: 0 is waiting, 1 shows the saved percent,
                    // 2 is the open label, 3 is the error label, and anything else is blank. The
                    // click handler uses the same codes.
                    switch (downLoadInfo.getStatus()) {
                        case 0:
                            download.setText("等待下载");
                            break;

                        case 1:
                            download.setText(downLoadInfo.getProgress() + " %");
                            break;

                        case 2:
                            download.setText("打开");
                            break;

                        case 3:
                            download.setText("下载错误");
                            break;

                        default:
                            download.setText("");
                            break;
                    }
                }
                download.setSelected(true);
            }
            // The URL is kept as the view's tag because rows are recycled. The listeners below
            // compare the tag with their own URL before touching this view.
            download.setTag(url);
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isLogin()) {
                        toLogin();
                        return;
                    }
                    String tag = (String) v.getTag();
                    // targetPath puts the file in a FreeData folder under the app's file dir,
                    // named by FileUtils from the URL. It is computed before the empty check
                    // below.
                    String targetPath = FileUtils.getStringFileDir(getContext()) + File.separator + "FreeData" + File.separator + FileUtils.getUrlFileName(tag);
                    if (TextUtils.isEmpty(tag)) {
                        return;
                    }

                    DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(tag);
                    // A URL with no record gets a new one at progress 0 and status 0, and it is
                    // saved before the download starts.
                    if (downLoadInfo == null) {
                        downLoadInfo = new DownLoadInfo(data.getName(), tag, targetPath, 2);
                        downLoadInfo.setProgress(0);
                        downLoadInfo.setStatus(0);
                        DownLoadInfoHelper.getInstance().instarOrupdate(downLoadInfo);
                    } else {
                        File file = new File(downLoadInfo.getPath());
                        // Only a record with status 2 whose file still exists opens the file. Any
                        // other record, including a finished one whose file is gone, is reset to 0
                        // and downloaded again.
                        if (file.exists() && downLoadInfo.getStatus() == 2) {
                            fileReaderUtil.openFileReader(downLoadInfo.getPath());
                            return;
                        }
                        downLoadInfo.setProgress(0);
                        downLoadInfo.setStatus(0);
                        DownLoadInfoHelper.getInstance().instarOrupdate(downLoadInfo);
                    }
                    download.setText("等待下载");

                    DownloadCallListener downListener = new DownloadCallListener() {
                        @Override
                        public void download(long total, long current, int currentPercent) {
                            // Progress is written to the store and shown only while this view
                            // still carries the URL. If the row has been rebound to another item,
                            // these updates are skipped.
                            if (tag.equals(download.getTag())) {
                                DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(tag);
                                downLoadInfo.setStatus(1);
                                DownLoadInfoHelper.getInstance().instarOrupdate(downLoadInfo, currentPercent);
                                download.setText(currentPercent + " %");
                            }
                        }

                        @Override
                        public void success(String downLoadUrl) {
                            // Success and fail always update the stored record, whatever the view
                            // shows, but they refresh the view only if it still holds the URL. On
                            // success, every row is rebound, so convert shows the open label.
                            DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(tag);
                            downLoadInfo.setProgress(100);
                            downLoadInfo.setStatus(2);
                            DownLoadInfoHelper.getInstance().instarOrupdate(downLoadInfo);
                            if (tag.equals(download.getTag())) {
                                DataAdapter.this.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void fail(String downLoadUrl) {
                            DownLoadInfo downLoadInfo = DownLoadInfoHelper.getInstance().query(tag);
                            downLoadInfo.setProgress(0);
                            downLoadInfo.setStatus(3);
                            DownLoadInfoHelper.getInstance().instarOrupdate(downLoadInfo);
                            if (tag.equals(download.getTag())) {
                                download.setText("下载错误");
                            }
                        }
                    };
                    // The listener is keyed by the URL and added before the service starts the
                    // download into targetPath.
                    RetrofitDownLoad.getInstance().addDownloadCallListener(downLoadInfo.getUrl(), downListener);
                    InitIntentService.startFileDown(getContext(), targetPath, tag);
                    // The presenter call uses the first detail entry's id. It runs on every tap
                    // that starts a download, not when an existing file is opened.
                    presenter.saveZiliao(childInfo.getId());
                }
            });
        }
    }
}
