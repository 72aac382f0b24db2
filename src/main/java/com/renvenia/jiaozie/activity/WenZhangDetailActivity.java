/*
 * Shows one article's detail screen, with three recommendation lists and sharing, collecting,
 * liking and material downloads. init builds the share popup and the three list adapters, then
 * loads the article by the "pk" intent extra. Only after that load succeeds does it request
 * recommended videos, lives and study materials by the article's subject code, and it hides each
 * section that comes back empty or fails. The loaded article is kept in info, and every click
 * handler that needs it returns early while it is still null. Material rows keep their download
 * state in DownLoadInfoHelper, keyed by URL, and update their button from it while a download
 * runs.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.customview.RoundImageView;
import com.lordebex.download.DownloadCallListener;
import com.lordebex.download.RetrofitDownLoad;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.DateUtil;
import com.lordebex.tools.FileUtils;
import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.helper.DownLoadInfoHelper;
import com.renvenia.jiaozie.info.DownLoadInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveNewInfo;
import com.renvenia.jiaozie.info.VideoNewInfo;
import com.renvenia.jiaozie.info.WenZhangInfo;
import com.renvenia.jiaozie.info.ZiLiaoChildInfo;
import com.renvenia.jiaozie.info.ZiLiaoInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopShare;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.FileReaderUtil;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;
import com.renvenia.jiaozie.tools.UmShareTools;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;

public class WenZhangDetailActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.title)
    WordImgTextView title;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.shoucang)
    TextView shoucang;
    @BindView(R.id.dianzan)
    TextView dianzan;
    @BindView(R.id.share)
    TextView share;

    @BindView(R.id.live_view)
    View live_view;
    @BindView(R.id.lives)
    BaseRecyclerView lives;

    @BindView(R.id.video_view)
    View video_view;
    @BindView(R.id.videos)
    BaseRecyclerView videos;

    @BindView(R.id.ziliao_view)
    View ziliao_view;
    @BindView(R.id.ziliaos)
    BaseRecyclerView ziliaos;

    /**
     * Each adapter is built in init and filled by replacing its data in the matching
     * recommendation callback.
     */
    BaseNormalAdapter<ZiLiaoInfo> ziliaoAdapter;

    BaseNormalAdapter<LiveNewInfo> liveAdapter;
    BaseNormalAdapter<VideoNewInfo> videoAdapter;

    /**
     * Null until the detail request succeeds. The share, collect and like handlers check it, and
     * their callbacks change its counters in place.
     */
    WenZhangInfo info;
    FileReaderUtil fileReaderUtil;
    int pk;

    @Override
    public void init() {

        // Created here and used by material rows to open a finished download.
        fileReaderUtil = new FileReaderUtil(this);

        // Both share choices fetch a share URL for this article from the presenter and then share
        // it through UmShareTools, passing this activity as the listener that reports the share
        // result.
        popShare = new PopShare(this, new PopShare.OnClickListener() {
            @Override
            public void circle() {
                if (info == null)
                    return;
                // The share link comes from the server per article id, so nothing is shared until
                // that request succeeds, and a failed request only shows its message.
                presenter.shareH5(info.getId(), "article", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        UmShareTools.getInstance().shareUrl(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "文章分享", info.getArtTitle(), data, info.getArtImg(), info.getArtTitle(), WenZhangDetailActivity.this);
                    }

                    @Override
                    public void onError(String error, String message) {
                        toast(message);
                    }
                });
            }

            @Override
            public void wx() {
                if (info == null)
                    return;
                presenter.shareH5(info.getId(), "article", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        UmShareTools.getInstance().shareUrl(activity, SHARE_MEDIA.WEIXIN, "文章分享", info.getArtTitle(), data, info.getArtImg(), info.getArtTitle(), WenZhangDetailActivity.this);
                    }

                    @Override
                    public void onError(String error, String message) {
                        toast(message);
                    }
                });
            }
        });

        ziliaoAdapter = new BaseNormalAdapter<ZiLiaoInfo>(this) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View itemView) {
                return new ZiLiaoHolder(context, itemView);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.item_wenzhang_ziliao;
            }
        };
        // The divider arguments are passed through to BaseRecyclerView as given.
        ziliaos.setAdapter(ziliaoAdapter);
        ziliaos.setDivider(1, getResources().getColor(R.color.white_f4));

        videoAdapter = new BaseNormalAdapter<VideoNewInfo>(this) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View itemView) {
                return new VideoHodelr(context, itemView);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.item_wenzhang_video;
            }
        };
        // Only video rows open something through an adapter item click. Live rows handle the click
        // on their own sign view instead.
        videoAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VideoNewInfo>() {
            @Override
            public void onItemClick(View view, VideoNewInfo data, int position, long id) {
                TorlevoParameterUtils.courseTo(activity, data.getTcId());
            }
        });
        videos.setAdapter(videoAdapter);
        videos.setDivider(20, 0);

        liveAdapter = new BaseNormalAdapter<LiveNewInfo>(this) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View itemView) {
                return new LiveHolder(context, itemView);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.item_wenzhang_live;
            }
        };
        // The live list gets no divider and no item click listener.
        lives.setAdapter(liveAdapter);

        // A missing extra gives 0, which is still sent to the detail request.
        pk = getIntent().getIntExtra("pk", 0);

        // Every other request waits for this one, because they all need the subject code from the
        // loaded article.
        presenter.loadWenZhangDetail(pk, new DataCallBack<WenZhangInfo>() {
            @Override
            public void onSuccess(WenZhangInfo data) {

                info = data;

                // Joins the article type name, the author and the creation time reformatted as
                // yyyy/MM/dd into one line, spaced by three blanks.
                desc.setText(String.format("%1$s   责任编辑：%2$s   %3$s", info.getZixunTypeName(), info.getAuthor(), DateUtil.StringToString(info.getCreateTime(), "yyyy/MM/dd")));
                // The article body is HTML. It is loaded with two stylesheet links put in front of
                // it and an about:blank base URL, so the page styles apply to the server's markup.
                webView.loadDataWithBaseURL("about:blank", "<link rel=\"stylesheet\" href=\"https://lstatic.site.example/assets/h5/cmsng/css/home/detailsIndex.css?v=175621\">\n" +
                        "<link rel=\"stylesheet\" href=\"https://static-test.site.example/assets/pc/cmsng/css/common.css?v=174812\" />\n" + data.getContent(), "text/html", "utf-8", null);
                title.setText(data.getArtTitle());

                // The counts and selected states come from the server and act as the starting
                // point for the collect and like handlers below.
                shoucang.setText(String.valueOf(data.getCollectionCnt()));
                shoucang.setSelected(data.isHasCollect());

                dianzan.setText(String.valueOf(data.getLikeCnt()));
                dianzan.setSelected(data.isHasLike());

                share.setText(String.valueOf(data.getShareCnt()));

                presenter.recommendWenZhangVideo(info.getSubjectCode(), new DataCallBack<ArrayList<VideoNewInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<VideoNewInfo> datas) {
                        // Data is set before the visibility check, so an empty list still clears
                        // any earlier rows while the section is hidden.
                        videoAdapter.setNewDatas(datas);
                        if (datas.size() > 0)
                            video_view.setVisibility(View.VISIBLE);
                        else
                            video_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error, String message) {
                        video_view.setVisibility(View.GONE);
                    }
                });

                presenter.recommendWenZhangLive(info.getSubjectCode(), new DataCallBack<ArrayList<LiveNewInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<LiveNewInfo> data) {
                        // The same rule as the video list applies: the section is shown only for a
                        // non-empty result and hidden on an empty result or an error.
                        liveAdapter.setNewDatas(data);
                        if (data.size() > 0) {
                            live_view.setVisibility(View.VISIBLE);
                        } else {
                            live_view.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(String error, String message) {
                        live_view.setVisibility(View.GONE);
                    }
                });

                // The paging and flag arguments are passed through to the presenter as given, and
                // the material section follows the same show-or-hide rule.
                presenter.loadZiliaos(info.getSubjectCode(), 1, 2, "N", new DataCallBack<ArrayList<ZiLiaoInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<ZiLiaoInfo> data) {
                        ziliaoAdapter.setNewDatas(data);
                        if (data.size() > 0)
                            ziliao_view.setVisibility(View.VISIBLE);
                        else
                            ziliao_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(String error, String message) {
                        ziliao_view.setVisibility(View.GONE);
                    }
                });

            }

            @Override
            public void onError(String error, String message) {
                // If the detail fails, info stays null and the recommendation sections keep their
                // layout state.
                toast(message);
            }
        });

    }

    @Override
    public void toolRight() {
        // The toolbar's right action opens the same share popup as the share count.
        popShare.show();
    }

    /**
     * Six views share this handler. Collecting and liking require login, and every branch except
     * share and more-materials does nothing until the article is loaded.
     */
    @OnClick({R.id.share, R.id.shoucang, R.id.ziliao_more, R.id.wx_ll, R.id.circle_ll, R.id.dianzan_ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.share:
                popShare.show();
                break;
            case R.id.shoucang:

                if (!isLogin()) {
                    toLogin();
                    return;
                }

                if (info == null)
                    return;

                // The selected state stands for "already collected" and decides whether this click
                // removes or adds the collection.
                if (shoucang.isSelected()) {

                    presenter.cancelCollect(info.getId(), "Article", new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            toast("取消成功");
                            // Removing a collection lowers the count but never below zero. A count
                            // of 0 gives -1, which is stored as 0.
                            int count = info.getCollectionCnt() - 1;
                            info.setCollectionCnt(count < 0 ? 0 : count);
                            shoucang.setText(String.valueOf(info.getCollectionCnt()));
                            shoucang.setSelected(false);
                        }

                        @Override
                        public void onError(String error, String message) {
                            toast(message);
                            shoucang.setSelected(true);
                        }
                    });
                } else {

                    // Adding a collection raises the local count by one on success, so 5 becomes
                    // 6, without reloading from the server.
                    presenter.collect(info.getId(), "Article", Constant.SUBJECT_CODE, 0, new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            toast("收藏成功");
                            int count = info.getCollectionCnt();
                            info.setCollectionCnt(count + 1);
                            shoucang.setText(String.valueOf(info.getCollectionCnt()));
                            shoucang.setSelected(true);
                        }

                        @Override
                        public void onError(String error, String message) {
                            toast(message);
                            shoucang.setSelected(false);
                        }
                    });
                }

                // Flips the state at once as an optimistic update. Each callback then sets the
                // final state, so success keeps the flip and an error restores the earlier state.
                // This relies on the callbacks arriving after this line runs.
                shoucang.setSelected(!shoucang.isSelected());

                break;
            case R.id.dianzan_ll:

                if (!isLogin()) {
                    toLogin();
                    return;
                }

                if (info == null)
                    return;

                // A like cannot be undone here. A selected like only shows a toast, and the count
                // changes only after a successful like request.
                if (dianzan.isSelected()) {
                    toast("已点赞");
                } else {
                    presenter.wenZhangLike(info.getId(), new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            dianzan.setSelected(true);
                            int count = info.getLikeCnt();
                            info.setLikeCnt(count + 1);
                            dianzan.setText(String.valueOf(info.getLikeCnt()));
                        }

                        @Override
                        public void onError(String error, String message) {
                            toast(message);
                        }
                    });
                }

                break;
            case R.id.ziliao_more:

                Jump.to(this, ZiLiaoActivity.class);

                break;

            // The inline WeChat and Moments buttons repeat the popup's flow: fetch the share URL
            // for the article, then share it to the chosen target.
            case R.id.wx_ll:

                if (info == null)
                    return;

                presenter.shareH5(info.getId(), "article", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        UmShareTools.getInstance().shareUrl(activity, SHARE_MEDIA.WEIXIN, "文章分享", info.getArtTitle(), data, info.getArtImg(), info.getArtTitle(), WenZhangDetailActivity.this);
                    }

                    @Override
                    public void onError(String error, String message) {
                        toast(message);
                    }
                });

                break;
            case R.id.circle_ll:

                if (info == null)
                    return;

                presenter.shareH5(info.getId(), "article", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        UmShareTools.getInstance().shareUrl(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "文章分享", info.getArtTitle(), data, info.getArtImg(), info.getArtTitle(), WenZhangDetailActivity.this);
                    }

                    @Override
                    public void onError(String error, String message) {
                        toast(message);
                    }
                });

                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * These four methods are the UMShareListener callbacks for every share started on this screen,
     * and each result only shows a toast.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        toast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The toast shows the throwable's message as it is.
        toast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toast("分享取消");
    }

    @Override
    public void onEventBusMain(EvenBusInfo infos) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_wenzhang_detail;
    }

    PopShare popShare;

    /**
     * Binds one study material. It shows the first detail entry's download count and format, and
     * it drives the download button from the stored DownLoadInfo for that entry's URL.
     */
    class ZiLiaoHolder extends BaseViewHolder<ZiLiaoInfo> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.type)
        TextView type;

        public ZiLiaoHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ZiLiaoInfo data, int position) {


            tx(title, data.getName());
            if (TextUtils.isEmpty(data.getImgUrl()))
                img.setImageResource(R.drawable.ziliao_icon);
            else
                showImage(img, data.getImgUrl(), R.drawable.ziliao_icon);

            ZiLiaoChildInfo childData;
            // An empty detail list or a null first entry falls back to a blank ZiLiaoChildInfo, so
            // the lines below still have an object to read.
            if (data.getStudyMaterialDetailList().size() == 0 || data.getStudyMaterialDetailList().get(0) == null)
                childData = new ZiLiaoChildInfo();
            else
                childData = data.getStudyMaterialDetailList().get(0);

            tx(number, "下载：" + childData.getDownloadCnt() + "");
            tx(type, "格式：" + childData.getFileType().toLowerCase());

            String url = childData.getDataUrl();
            // With no URL the button shows a not-uploaded label and stays unselected. Any URL
            // makes it selected, whatever its download state.
            if (TextUtils.isEmpty(url)) {
                download.setText("未上传");
                download.setSelected(false);
            } else {
                DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
                // With no stored record the material has never been queued, so the button offers
                // to download it.
                if (info == null) {
                    download.setText("立即下载");
                } else {
                    String text = "";
                    // status: 0 waiting, 1 downloading, 2 finished, 3 failed
                    switch (info.getStatus()) {
                        case 0:
                            text = "等待下载";
                            break;
                        case 2:
                            text = "打开";
                            break;
                        case 3:
                            text = "下载错误";
                            break;
                        case 1:
                            // While downloading, the stored progress is shown as a percentage, so
                            // 45 shows "45 %". A status outside 0 to 3 leaves the text empty.
                            text = info.getProgress() + " %";
                            break;
                    }
                    download.setText(text);
                }
                download.setSelected(true);
            }

            // The tag holds the URL of the material now bound to this row. The click handler reads
            // it back, and the download callbacks compare against it to find out whether the row
            // still shows this material.
            download.setTag(url);
            ZiLiaoChildInfo finalChildData = childData;
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The login check comes before anything is queued or written to storage.
                    if (!isLogin()) {
                        toLogin();
                        return;
                    }

                    String url = (String) v.getTag();
                    // The target file sits in the app file directory under a name built from the
                    // URL's file name.
                    String path = FileUtils.getStringFileDir(mContext) + File.separator + "FreeData" + FileUtils.getUrlFileName(url);

                    if (TextUtils.isEmpty(url))
                        return;


                    DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
                    if (info == null) {
                        // The first click on a material creates its record in the waiting state at
                        // progress 0 before the download starts.
                        info = new DownLoadInfo(data.getName(), url, path, 2);
                        info.setProgress(0);
                        info.setStatus(0);
                        DownLoadInfoHelper.getInstance().insert(info);
                    } else {
                        File file = new File(info.getPath());
                        // A finished record whose file still exists is opened instead of
                        // downloaded again. A missing file or any other status resets the record
                        // to waiting and downloads again.
                        if (file.exists() && info.getStatus() == 2) {
                            fileReaderUtil.openFileReader(info.getPath());
                            return;
                        } else {
                            info.setProgress(0);
                            info.setStatus(0);
                            DownLoadInfoHelper.getInstance().update(info);
                        }
                    }

                    // The row shows waiting at once. Later text comes from the listener below.
                    download.setText("等待下载");

                    // The callbacks act only while the row's tag still equals this URL. Once the
                    // row is rebound to another material they do nothing, so progress is never
                    // written onto the wrong row. The stored progress is also updated only inside
                    // that check, while completion and failure are always stored.
                    RetrofitDownLoad.getInstance().addDownloadCallListener(info.getUrl(), new DownloadCallListener() {
                        @Override
                        public void download(long bytesRead, long contentLength, int progress) {
                            if (url.equals(download.getTag())) {
                                DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
                                info.setStatus(1);
                                DownLoadInfoHelper.getInstance().update(info, progress);
                                download.setText(progress + " %");
                            }
                        }

                        @Override
                        public void success(String path) {
                            DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
                            info.setProgress(100);
                            info.setStatus(2);
                            DownLoadInfoHelper.getInstance().update(info);
                            if (url.equals(download.getTag())) {
                                ziliaoAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void fail(String text) {
                            DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
                            info.setProgress(0);
                            info.setStatus(3);
                            DownLoadInfoHelper.getInstance().update(info);
                            if (url.equals(download.getTag())) {
                                download.setText("下载错误");
                            }
                        }
                    });

                    // The listener is registered before the service download starts, so events
                    // from the start of the transfer already have a receiver.
                    InitIntentService.startFileDown(mContext, path, url);

                    // The presenter is told about the material on each click that starts or
                    // restarts a download, but not when an existing file is opened.
                    presenter.saveZiliao(finalChildData.getId());
                }
            });
        }
    }

    /**
     * Binds one recommended live course. Only its sign view opens the live detail, using the
     * course id and train type.
     */
    class LiveHolder extends BaseViewHolder<LiveNewInfo> {

        @BindView(R.id.content)
        FrameLayout content;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.title)
        WordImgTextView title;
        @BindView(R.id.sign)
        View sign;


        public LiveHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(LiveNewInfo data, int position) {
            // Top and bottom padding are always reset to 0. The first item also drops its right
            // padding, and the other items keep the padding they already have.
            if (position == 0)
                content.setPadding(content.getPaddingLeft(), 0, 0, 0);
            else
                content.setPadding(content.getPaddingLeft(), 0, content.getPaddingRight(), 0);
            // The teacher image is loaded with the default head drawable as fallback.
            GlideTools.downloadImage(mContext, data.getTeacherInfo().getTeacherImg(), head, R.drawable.wode_head);
            title.setTitleFromHtml(data.getCourseName());

            sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jump.jumpLiveDetailsActivity(mContext, data.getTcId(), data.getTrainType());
                }
            });

        }
    }

    /**
     * Binds one recommended video course. It shows either a banner image or a text block with the
     * subject name, the follower count, the price or a free label, and how far the user has
     * watched.
     */
    class VideoHodelr extends BaseViewHolder<VideoNewInfo> {

        @BindView(R.id.img)
        RoundImageView img;
        @BindView(R.id.shortcut)
        TextView shortcut;
        @BindView(R.id.title)
        WordImgTextView title;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.study)
        WordImgTextView study;

        public VideoHodelr(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoNewInfo data, int position) {
            shortcut.setText(data.getSubjectName() + "\n" + "视频课程");

            // Without a banner URL the text block takes the image's place, and only one of the two
            // is ever visible.
            if (TextUtils.isEmpty(data.getBannerUrl())) {
                shortcut.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
            } else {
                showImage(img, data.getBannerUrl(), R.drawable.loading_small_icon);
                img.setVisibility(View.VISIBLE);
                shortcut.setVisibility(View.GONE);
            }
            title.setTitleFromHtml(data.getCourseName());
            tx(desc, String.format("%1$s人已关注", data.getSubscribeNum()));

            // A discount price of 0 hides the price label and shows a free label. Any other price
            // shows the formatted discount price string.
            if (data.getDiscountPrice() == 0) {
                price_tv.setVisibility(View.GONE);
                tx(price, "免费");
            } else {
                price_tv.setVisibility(View.VISIBLE);
                tx(price, data.getDiscountPriceStr());
            }

            // No view log, or a log with video id 0, counts as not started. Otherwise the last
            // watched video's name is shown.
            if (data.getStuViewLog() == null || data.getStuViewLog().getVideoId() == 0) {
                study.setTitleFromHtml("还未开始学习");
            } else {
                study.setTitleFromHtml("观看至：" + data.getStuViewLog().getVideoName());
            }

        }
    }

}
