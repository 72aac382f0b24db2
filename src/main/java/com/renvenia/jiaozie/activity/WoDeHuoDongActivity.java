/*
 * Lists what the presenter returns for the id passed in the actConfId intent extra, as a
 * refreshable list grouped under category headers. A pull to refresh loads the data and wraps each
 * non-empty category in a DataInfo header node whose children are the items. It then hands that
 * tree to DataAdapter. The adapter gives headers view type 0, drawn by TitleProvider, and every
 * other node type 1, drawn by DataProvider, which picks each row's label and tap action from the
 * item's runtime class. Material rows also track download state through DownLoadInfoHelper and
 * RetrofitDownLoad, keyed by the file URL.
 */
package com.renvenia.jiaozie.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.tools.FileUtils;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.helper.DownLoadInfoHelper;
import com.renvenia.jiaozie.info.DownLoadInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.ExamPaperType;
import com.renvenia.jiaozie.info.HuoDongAllInfo;
import com.renvenia.jiaozie.info.MiniVideoInfo;
import com.renvenia.jiaozie.info.ZiLiaoChildInfo;
import com.renvenia.jiaozie.info.ZiLiaoInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.FileReaderUtil;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;
import com.renvenia.jiaozie.tools.TopicTool;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WoDeHuoDongActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the intent in init; it is 0 when the extra is absent and is sent unchanged to the
     * presenter on every refresh.
     */
    int actConfId;

    @Override
    public void init() {
        actConfId = getIntent().getIntExtra("actConfId", 0);
        // This activity is the refresh listener, so a pull gesture runs onRefresh.
        swipe_refresh.setOnRefreshListener(this);
        fileReaderUtil = new FileReaderUtil(this);
        adapter = new DataAdapter();
        recycler.setDivider(1, Color.parseColor("#EA8D77"));
        recycler.setAdapter(adapter);
        // Shows the spinner at start; both callbacks in onRefresh turn it off again.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadWoDeHuoDongFromId(actConfId, new DataCallBack<HuoDongAllInfo>() {
            @Override
            public void onSuccess(HuoDongAllInfo data) {
                // Headers are added in a fixed order: documents, papers, video courses, question
                // sets. A category with zero items is skipped, so 2 materials, no papers, 1 video
                // course and no question sets give two headers.
                List<BaseNode> datas = new ArrayList<>();
                // A null response leaves the list empty, which then selects the empty view below.
                if (data != null) {
                    if (data.getMaterial().size() != 0) {
                        // The items are copied into a fresh list that becomes the header's
                        // children.
                        DataInfo zhuanlan = new DataInfo("文档", new ArrayList<>(data.getMaterial()));
                        datas.add(zhuanlan);
                    }
                    if (data.getPaper().size() != 0) {
                        DataInfo paperlan = new DataInfo("试卷", new ArrayList<>(data.getPaper()));
                        datas.add(paperlan);
                    }
                    if (data.getVideoCourse().size() != 0) {
                        DataInfo kecheng = new DataInfo("视频课程", new ArrayList<>(data.getVideoCourse()));
                        datas.add(kecheng);
                    }

                    if (data.getShiti().size() != 0) {
                        DataInfo shiti = new DataInfo("试题集", new ArrayList<>(data.getShiti()));
                        datas.add(shiti);
                    }

                }
                // Replaces the adapter's data with the new tree, dropping what the previous
                // refresh showed.
                adapter.setNewInstance(datas);
                // An empty result shows the empty layout; otherwise the empty-view feature is
                // switched off for this data.
                if (datas.size() == 0) {
                    adapter.setEmptyView(R.layout.view_empty);
                } else {
                    adapter.setUseEmpty(false);
                }
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the old rows stay in place; only a toast with the message is shown
                // and the spinner is stopped.
                toast(msg);
                swipe_refresh.setRefreshing(false);
            }
        });
    }

    DataAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_wode_huodong;
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {

    }

    /**
     * Opens downloaded material files; it is created in init, before the adapter exists, so it is
     * set before any row can be tapped.
     */
    FileReaderUtil fileReaderUtil;

    class DataAdapter extends BaseNodeAdapter {
        public DataAdapter() {
            // Full-span providers make each row take the whole width if the list is laid out as a
            // grid.
            addFullSpanNodeProvider(new TitleProvider());
            addFullSpanNodeProvider(new DataProvider());
        }

        @Override
        protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
            BaseNode info = data.get(position);
            if (info instanceof DataInfo) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    class TitleProvider extends BaseNodeProvider {


        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wode_huodong_title;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
            // Only DataInfo nodes reach this provider, because of the type mapping in DataAdapter,
            // so the cast holds.
            DataInfo qqInfo = (DataInfo) data;
            helper.setText(R.id.title, qqInfo.getName());
        }
    }

    class DataProvider extends BaseNodeProvider {


        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wode_huodong_data;
        }

        @Override
        public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
            TextView name = helper.getView(R.id.name);
            TextView look = helper.getView(R.id.look);
            if (data instanceof MiniVideoInfo) {
                MiniVideoInfo info = (MiniVideoInfo) data;
                name.setText(info.getName());
                look.setText("点击查看");
                look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TorlevoParameterUtils.courseTo(getContext(), info.getId());
                    }
                });
            } else if (data instanceof ExamPaperInfo) {
                ExamPaperInfo info = (ExamPaperInfo) data;
                name.setText(info.getName());
                look.setText("点击查看");
                look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicTool.getInstance().toExamFromPaperId(getContext(), presenter, info.getId());
                    }
                });
            } else if (data instanceof ZiLiaoInfo) {
                ZiLiaoInfo info = (ZiLiaoInfo) data;
                name.setText(info.getName());
                look.setText("立即下载");
                ZiLiaoChildInfo child;
                // Only the first detail entry is used. An empty list or a null first entry falls
                // back to a blank ZiLiaoChildInfo, so the calls below never hit a null child.
                if (info.getStudyMaterialDetailList().size() == 0 || info.getStudyMaterialDetailList().get(0) == null) {
                    child = new ZiLiaoChildInfo();
                } else {
                    child = ((ZiLiaoInfo) data).getStudyMaterialDetailList().get(0);
                }
                String url = child.getDataUrl();
                // With no URL the button reads as not uploaded; otherwise the saved download
                // record picks the label.
                if (TextUtils.isEmpty(url)) {
                    look.setText("未上传");
                } else {
                    DownLoadInfo download = DownLoadInfoHelper.getInstance().query(url);
                    if (download == null) {
                        look.setText("立即下载");
                    } else {
                        // Status codes: 0 waiting, 1 downloading with progress shown, 2 finished,
                        // 3 failed, anything else blank. For example, status 1 with progress 45
                        // gives "45 %".
                        switch (download.getStatus()) {
                            case 0:
                                look.setText("等待下载");
                                break;
                            case 1:
                                look.setText(download.getProgress() + " %");
                                break;
                            case 2:
                                look.setText("打开");
                                break;
                            case 3:
                                look.setText("下载错误");
                                break;
                            default:
                                look.setText("");
                                break;
                        }
                    }
                }
                // Effectively final copy of child, needed because the anonymous listener below
                // captures it.
                ZiLiaoChildInfo finalChild = child;
                // The tag holds the URL this recycled view currently shows. Download callbacks
                // compare against it so progress for one item is not written onto a row that has
                // since been rebound to another.
                look.setTag(url);
                look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Downloading needs a signed-in user; otherwise the login screen opens and
                        // nothing is queued.
                        if (!isLogin()) {
                            toLogin();
                            return;
                        }
                        String url = (String) v.getTag();
                        // The target path is the app's file directory, then FreeData, then the
                        // file name taken from the URL.
                        String dir = FileUtils.getStringFileDir(getContext()) + File.separator + "FreeData" + File.separator + FileUtils.getUrlFileName(url);

                        if (!TextUtils.isEmpty(url)) {
                            DownLoadInfo download = DownLoadInfoHelper.getInstance().query(url);
                            // With no record yet, a new one is saved in waiting state with
                            // progress 0 before the transfer starts.
                            if (download == null) {
                                download = new DownLoadInfo(info.getName(), url, dir, 2);
                                download.setProgress(0);
                                download.setStatus(0);
                                DownLoadInfoHelper.getInstance().instarOrupdate(download);
                            } else {
                                // A finished record whose file still exists is opened instead of
                                // downloaded. A missing file or any other status resets the record
                                // to waiting and downloads again.
                                if (new File(download.getPath()).exists() && download.getStatus() == 2) {
                                    fileReaderUtil.openFileReader(download.getPath());
                                    return;
                                } else {
                                    download.setProgress(0);
                                    download.setStatus(0);
                                    DownLoadInfoHelper.getInstance().instarOrupdate(download);
                                }
                            }
                            look.setText("等待下载");
                            // The listener for this URL is registered before the service is
                            // started, so it is in place when callbacks arrive.
                            RetrofitDownLoad.getInstance().addDownloadCallListener(download.getUrl(), new DownloadCallListener() {
                                @Override
                                public void download(long current, long count, int progress) {
                                    // Progress is written to the record and shown only while the
                                    // row still displays this URL.
                                    if (url.equals(look.getTag())) {
                                        DownLoadInfo download = DownLoadInfoHelper.getInstance().query(url);
                                        download.setStatus(1);
                                        DownLoadInfoHelper.getInstance().instarOrupdate(download, progress);
                                        look.setText(progress + " %");
                                    }
                                }

                                @Override
                                public void success(String path) {
                                    // Success always marks the record finished at 100, even if the
                                    // row was rebound; the full refresh then lets convert show the
                                    // open label.
                                    DownLoadInfo download = DownLoadInfoHelper.getInstance().query(url);
                                    download.setProgress(100);
                                    download.setStatus(2);
                                    DownLoadInfoHelper.getInstance().instarOrupdate(download);
                                    if (url.equals(look.getTag())) {
                                        getAdapter().notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void fail(String msg) {
                                    // Failure stores status 3 with progress 0; the label changes
                                    // only if the row still shows this URL.
                                    DownLoadInfo download = DownLoadInfoHelper.getInstance().query(url);
                                    download.setProgress(0);
                                    download.setStatus(3);
                                    DownLoadInfoHelper.getInstance().instarOrupdate(download);
                                    if (url.equals(look.getTag())) {
                                        look.setText("下载错误");
                                    }
                                }
                            });
                            // Starts the background download into dir, then records the material's
                            // first detail id through the presenter.
                            InitIntentService.startFileDown(getContext(), dir, url);
                            presenter.saveZiliao(finalChild.getId());
                        }
                    }
                });
            }else if (data instanceof ExamPaperType) {
                ExamPaperType info = (ExamPaperType) data;
                name.setText(info.getDescp());
                look.setText("点击查看");
                look.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The known values open the daily practice, high-frequency or high-error
                        // screens; any other value does nothing.
                        String type = info.getNameDescp();
                        switch (type){
                            case "DailyPractice":
                                Jump.to(getContext(), DailyPracticeActivity.class);
                                break;
                            case "HighlyExam":
                                Jump.jumpHighFrequencyActivity(getContext(), presenter);
                                break;
                            case "HighlyError":
                                Jump.jumpHighErrorTopicActivity(getContext(), presenter);
                                break;
                        }
                    }
                });
            }
        }
    }


    /**
     * Category header node: name is the header text, and datas are the item nodes the node adapter
     * lists under it.
     */
    class DataInfo extends BaseExpandNode {
        public DataInfo(String name, List<BaseNode> datas) {
            this.name = name;
            this.datas = datas;
        }

        String name;

        public String getName() {
            // Never returns null; a missing name reads as an empty string.
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name == null ? "" : name;
        }

        List<BaseNode> datas;

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return getDatas();
        }

        public List<BaseNode> getDatas() {
            // The list is created lazily, so getChildNode never returns null, even after
            // setDatas(null).
            if (datas == null) {
                datas = new ArrayList<>();
            }
            return datas;
        }

        public void setDatas(List<BaseNode> datas) {
            this.datas = datas;
        }
    }

}
