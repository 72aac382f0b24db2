/*
 * Bottom popup for posting a question, an expert question with a required title, or a reply, with
 * up to two of the user's own questions listed above the form. questionShow and professionShow set
 * the ask target and load that list through getMyTiWen, which shows the popup only once the load
 * returns; answerShow sets the reply target and shows at once. Confirm checks the input, uploads
 * any picked photos, joins the returned URLs with commas, and saveQuestionOrNote then calls
 * saveQuestion or saveAnswer by contentType. contentType is set only by the show methods, so one
 * of them must run before confirm. Tapping a listed question calls answerShow with that question's
 * author.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.DateUtil;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.customview.PhotoGridView;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.dialog.PreviewDialog;
import com.renvenia.jiaozie.info.AnswerListInfo;
import com.renvenia.jiaozie.info.MyQuestionInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import java.util.ArrayList;
import java.util.List;

public class PopQuestion extends BasePopupWindow {
    /**
     * Adapter of the user's own questions, created in initView and refilled by getMyTiWen.
     */
    BaseNormalAdapter<MyQuestionInfo> normalAdapter;
    @BindView(R.id.photo)
    PhotoGridView photo;
    @BindView(R.id.title)
    TextView viewTitle;
    @BindView(R.id.tiwen_view)
    View tiwen_view;
    @BindView(R.id.tiwens)
    BaseRecyclerView tiwens;
    private MainPresenter presenter;
    @BindView(R.id.question_title)
    EditText question_title;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.question_content)
    EditText question_content;
    /**
     * The ask target (subjectCode, dataId, dataTcId, dataType, dataMark, sectionCode) is set by
     * questionShow and professionShow and read by saveQuestion and loadMyQuestionList.
     */
    private String subjectCode;
    private int dataId;
    private int dataTcId;
    private String contentType;
    private String dataType;
    private String dataMark;
    private String sectionCode;
    /**
     * The reply target (topicId, quesId, tagUid, tagType) is set only by answerShow and read only
     * by saveAnswer.
     */
    private int topicId;
    private int quesId;
    private int tagUid;
    private String tagType;

    /**
     * The two values of contentType; professionShow also uses "Question" as the dataType it sends.
     */
    private static final String QUESTION_ASK = "Question";
    private static final String QUESTION_RESPONSE = "Answer";
    /**
     * "Profession" makes the title required and changes the success toast; questionShow and
     * answerShow set it back to "Public".
     */
    private String openLevel = "Public";

    /**
     * The two constructors differ only in the host they take; both open the window at the bottom
     * and give the host to the photo grid.
     */
    public PopQuestion(BaseActivity activity, MainPresenter presenter, SaveLinstener saveLinstener) {
        super(activity, Gravity.BOTTOM);
        this.saveLinstener = saveLinstener;
        this.presenter = presenter;
        photo.create(activity);
    }

    public PopQuestion(BaseFragment activity, MainPresenter presenter, SaveLinstener saveLinstener) {
        super(activity, Gravity.BOTTOM);
        this.saveLinstener = saveLinstener;
        this.presenter = presenter;
        photo.create(activity);
    }

    @Override
    public int getContentView() {
        return R.layout.pop_question;
    }

    @Override
    public void initView() {
        normalAdapter = new BaseNormalAdapter<MyQuestionInfo>(activity) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_pop_tiwens;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new TiWenHolder(context, view);
            }

            @Override
            public int getItemCount() {
                // Caps the list at two rows whatever the data size: five questions show two rows,
                // one question shows one.
                return getData().size() < 2 ? getData().size() : 2;
            }
        };
        tiwens.setAdapter(normalAdapter);
    }

    class TiWenHolder extends BaseViewHolder<MyQuestionInfo> {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        WordImgTextView content;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;
        @BindView(R.id.imgs)
        BaseRecyclerView imgs;
        /**
         * Author uid the nested answer adapter was last built for; it is compared on each bind to
         * decide whether that adapter must be rebuilt.
         */
        private long answerUid;


        public TiWenHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyQuestionInfo item, int position) {
            GlideTools.downloadImage(mContext, item.getHeadImg(), head, R.drawable.wode_head);
            name.setText(item.getUidName());
            time.setText(DateUtil.StringToString(item.getCreateTime(), "MM-dd"));
            content.setHtmlFromString(item.getContent());
            // With no answers the nested list is hidden and its adapter is left as it is.
            if (item.getAnswerlist().size() == 0) {
                recycler.setVisibility(View.GONE);
            } else {
                recycler.setVisibility(View.VISIBLE);
                // The nested adapter is built on the first bind of this holder, and again when the
                // question author changes. Other binds just swap in the new data.
                if (recycler.getAdapter() == null || answerUid != item.getUid()) {
                    answerUid = item.getUid();
                    BaseNormalAdapter normalAdapter = new BaseNormalAdapter<AnswerListInfo>(mContext, item.getAnswerlist()) {
                        @Override
                        public int getCustomView(int viewType) {
                            return R.layout.item_pop_answer;
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                            // Each answer row gets the question author's uid, so AnswerHolder can
                            // tell replies to the author apart from replies to other users.
                            return new AnswerHolder(context, view, item.getUid());
                        }
                    };
                    recycler.setDivider(2, mContext.getResources().getColor(R.color.white_f4));
                    recycler.setAdapter(normalAdapter);
                } else {
                    BaseNormalAdapter adapter = (BaseNormalAdapter) recycler.getAdapter();
                    adapter.setNewDatas(item.getAnswerlist());
                }
            }
            if (item.getUrls().size() == 0) {
                imgs.setVisibility(View.GONE);
            } else {
                imgs.setVisibility(View.VISIBLE);
                // The thumbnails adapter is created once per holder and later binds only swap its
                // URL list. The click listener can be reused because it previews the tapped URL it
                // is given, not a URL captured at creation.
                if (imgs.getAdapter() == null) {
                    ImgsAdapter adapter = new ImgsAdapter(mContext, item.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String ts, int position, long lastClickTime) {
                            new PreviewDialog(mContext).setImgUrl(ts).show();
                        }
                    });
                    imgs.setDivider(20, 0);
                    imgs.setAdapter(adapter);
                } else {
                    BaseNormalAdapter normalAdapter = (BaseNormalAdapter) imgs.getAdapter();
                    normalAdapter.setNewDatas(item.getUrls());
                }
            }
            imgs.setFocusableInTouchMode(false);
            recycler.setFocusableInTouchMode(false);
            // Tapping a listed question replies to its author in this popup.
            itemView.setOnClickListener(v -> answerShow(item.getTopicId(), (int) item.getId(), (int) item.getUid(), item.getUserType()));
        }
    }

    /**
     * One answer line under a question, showing the names, content, time and images; uid is the
     * question author's uid passed in by TiWenHolder.
     */
    class AnswerHolder extends BaseViewHolder<AnswerListInfo> {


        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.content)
        WordImgTextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.imgs)
        BaseRecyclerView imgs;
        private long uid;

        public AnswerHolder(Context context, View itemView, long uid) {
            super(context, itemView);
            this.uid = uid;
        }

        @Override
        public void setContent(AnswerListInfo item, int position) {

            String n1 = item.getUidName();
            String n2 = item.getTagUidName();

            String totalName;
            // A reply to the author is labelled "n1 : ", any other reply "n1 回复 n2 : ".
            if (uid == item.getTagUid()) {
                totalName = n1 + " : ";
            } else {
                totalName = String.format("%1$s%2$s%3$s : ", n1, " 回复 ", n2);
            }

            SpannableString spannableString = new SpannableString(totalName);
            if (uid == item.getTagUid()) {
                ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main));
                // Only the replier's name is coloured; the trailing " : " keeps the default
                // colour.
                spannableString.setSpan(span, 0, n1.length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ForegroundColorSpan span1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main));
                spannableString.setSpan(span1, 0, n1.length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan span2 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.main));
                // The +4 skips " 回复 ", so this span covers n2 and the trailing " : ". With n1 "A"
                // and n2 "B" the label "A 回复 B : " has 9 characters, and the span runs from index
                // 5 to 9.
                spannableString.setSpan(span2, n1.length() + 4, totalName.length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
            name.setText(spannableString);

            // A null content becomes the text "null".
            content.setTitleFromHtml(String.valueOf(item.getContent()));
            // The time is shown as received, while question rows format theirs as "MM-dd".
            time.setText(item.getTime());
            if (item.getUrls().size() == 0) {
                imgs.setVisibility(View.GONE);
            } else {
                imgs.setVisibility(View.VISIBLE);
                // Same build-once, then swap-data pattern as the question rows, so a recycled
                // holder keeps its adapter and listener.
                if (imgs.getAdapter() == null) {
                    ImgsAdapter adapter = new ImgsAdapter(mContext, item.getUrls());
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<String>() {
                        @Override
                        public void onItemClick(View view, String ts, int position, long lastClickTime) {
                            new PreviewDialog(mContext).setImgUrl(ts).show();
                        }
                    });
                    imgs.setDivider(20, 0);
                    imgs.setAdapter(adapter);
                } else {
                    BaseNormalAdapter normalAdapter = (BaseNormalAdapter) imgs.getAdapter();
                    normalAdapter.setNewDatas(item.getUrls());
                }
            }
            imgs.setFocusableInTouchMode(false);
        }
    }

    /**
     * Thumbnail list of image URL strings, with one ImgsHolder per URL; question rows and answer
     * rows both use it.
     */
    class ImgsAdapter extends BaseNormalAdapter<String> {

        public ImgsAdapter(Context context, List<String> datas) {
            super(context, datas);
        }

        @Override
        public int getCustomView(int viewType) {
            return R.layout.item_wode_wenti_img;
        }

        @Override
        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
            return new ImgsHolder(context, view);
        }
    }

    class ImgsHolder extends BaseViewHolder<String> {
        @BindView(R.id.img)
        ImageView img;

        public ImgsHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(String item, int position) {
            // The mipmap is passed to showImage as the default image for this URL.
            showImage(img, item, R.mipmap.ic_launcher_zhounian);
        }
    }

    @OnClick({R.id.cancel, R.id.confirm, R.id.all})
    public void onClick(View view) {
        // cancel hides the popup, confirm checks the input and saves, and all opens the records
        // screen.
        switch (view.getId()) {
            case R.id.cancel:
                hide();
                break;
            case R.id.confirm:
                // Content is required in every mode; the title is required only after
                // professionShow, the one mode that shows the title field.
                if (TextUtils.isEmpty(question_content.getText().toString())) {
                    ToastUtil.toast(activity, "请填写内容");
                    return;
                }
                if (openLevel.equals("Profession") && TextUtils.isEmpty(question_title.getText().toString())) {
                    ToastUtil.toast(activity, "请填写标题");
                    return;
                }
                // The text is read before the upload, so the save uses what was typed at the
                // moment of the click.
                String content = question_content.getText().toString();
                if (photo.getDatas().size() > 0) {
                    presenter.uploadImgList(photo.getDatas(), "question", new DataCallBack<ArrayList<String>>() {
                        @Override
                        public void onSuccess(ArrayList<String> strings) {
                            StringBuilder imgsb = new StringBuilder();
                            if (strings != null) {
                                // Joins the uploaded URLs with commas: ["a","b","c"] gives
                                // "a,b,c". A null list gives "", and the post is saved with no
                                // images.
                                for (int i = 0; i < strings.size(); i++) {
                                    if (i == 0) {
                                        imgsb.append(strings.get(0));
                                    } else {
                                        imgsb.append(",");
                                        imgsb.append(strings.get(i));
                                    }
                                }
                            }
                            saveQuestionOrNote(content, imgsb.toString());
                        }

                        // A failed upload reports fail and closes the popup without saving. A
                        // failed save, handled in ObserverCall, leaves it open.
                        @Override
                        public void onError(String code, String message) {
                            ToastUtil.toast(activity, message);
                            if (saveLinstener != null) saveLinstener.fail();
                            hide();
                        }
                    }, null);

                } else {

                    saveQuestionOrNote(content, "");
                }
                break;
            case R.id.all:
                Jump.jumpWoDeRecordActivity(activity, 0);
                break;
        }
    }

    private void saveQuestionOrNote(String content, String imgsUrls) {
        // The title is read in every mode, even while its field is hidden.
        String questionTitle = question_title.getText().toString();

        // Any contentType other than the two constants saves nothing.
        switch (contentType) {
            case QUESTION_ASK:
                presenter.saveQuestion(questionTitle, content, subjectCode, dataId, dataTcId, dataType, dataMark, imgsUrls, sectionCode, new ObserverCall());
                break;
            case QUESTION_RESPONSE:
                presenter.saveAnswer(topicId, quesId, tagUid, tagType, content, imgsUrls, new ObserverCall());
                break;
        }
    }

    /**
     * 保存提问或笔记
     */
    private class ObserverCall implements DataCallBack<Object> {

        /**
         * On success both inputs are cleared, so the next open starts blank. The listener is told,
         * then a toast is shown: an expert or teacher message for questions, the generic default
         * for replies.
         */
        @Override
        public void onSuccess(Object o) {
            question_title.setText("");
            question_content.setText("");
            if (saveLinstener != null)
                saveLinstener.success();
            String sucMsg = "成功";
            switch (contentType) {
                case QUESTION_ASK:
                    // The toast differs by openLevel: one message for expert questions, another
                    // that points to the user's question list.
                    sucMsg = openLevel.equals("Profession") ? "已向专家提问" : "已向老师提问，请在我的提问查看";
                    break;
                case QUESTION_RESPONSE:

                    break;
            }
            ToastUtil.toast(activity, sucMsg);
            hide();
        }

        @Override
        public void onError(String code, String message) {
            // The popup and the typed text stay in place after a failed save, so the user can
            // retry.
            ToastUtil.toast(activity, message);
            if (saveLinstener != null) saveLinstener.fail();
        }
    }

    void getMyTiWen() {
        // The list is hidden and its data reset before the request, so rows from an earlier target
        // are not shown while it loads.
        tiwens.setVisibility(View.GONE);
        tiwen_view.setVisibility(View.GONE);
        normalAdapter.setNewDatas(null);
        presenter.loadMyQuestionList(subjectCode, dataType, dataId, dataTcId, new DataCallBack<ArrayList<MyQuestionInfo>>() {
            @Override
            public void onSuccess(ArrayList<MyQuestionInfo> myQuestionInfos) {
                normalAdapter.setNewDatas(myQuestionInfos);
                if (myQuestionInfos.size() == 0) {
                    tiwens.setVisibility(View.GONE);
                    tiwen_view.setVisibility(View.GONE);
                } else {
                    tiwens.setVisibility(View.VISIBLE);
                    tiwen_view.setVisibility(View.VISIBLE);
                }
                // The popup is shown only when the request finishes, with success and error alike,
                // so the ask modes open after the list has loaded.
                show();
            }

            @Override
            public void onError(String code, String message) {
                tiwens.setVisibility(View.GONE);
                tiwen_view.setVisibility(View.GONE);
                show();
            }
        });
    }

    /**
     * 展示提问框
     */
    public void questionShow(String subjectCode, int dataId, int dataTcId, String dataType, String dataMark, String sectionCode) {

        // Without a login the login screen opens and no target field is changed.
        if (!MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(activity);
            return;
        }

        this.subjectCode = subjectCode;
        this.dataId = dataId;
        this.dataTcId = dataTcId;
        this.dataType = dataType;
        this.contentType = QUESTION_ASK;
        this.openLevel = "Public";
        this.dataMark = dataMark;
        this.sectionCode = sectionCode;
        // The ask form hides the title field and resets the photo grid for the new post.
        photo.setVisibility(View.VISIBLE);
        question_title_tv.setVisibility(View.GONE);
        question_title.setVisibility(View.GONE);
        viewTitle.setText("提问");
        photo.notifyDataSetChanged(null);
        getMyTiWen();
    }

    public void professionShow(String subjectCode) {
        if (!MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(activity);
            return;
        }

        // dataId, dataTcId and sectionCode are not set here, so the save and the list request get
        // whatever the last questionShow stored, or the field defaults.
        this.subjectCode = subjectCode;
        this.dataType = QUESTION_ASK;
        this.contentType = QUESTION_ASK;
        this.openLevel = "Profession";
        this.dataMark = "C";
        question_title_tv.setVisibility(View.VISIBLE);
        question_title.setVisibility(View.VISIBLE);
        viewTitle.setText("专家提问");
        photo.setVisibility(View.VISIBLE);
        photo.notifyDataSetChanged(null);
        getMyTiWen();
    }

    /**
     * 展示回答框
     */
    public void answerShow(int topicId, int quesId, int tagUid, String tagType) {

        // Same login check as the other show methods; the reply target is stored only when logged
        // in.
        if (!MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(activity);
            return;
        }

        this.topicId = topicId;
        this.quesId = quesId;
        this.tagUid = tagUid;
        this.tagType = tagType;
        this.contentType = QUESTION_RESPONSE;
        this.openLevel = "Public";
        viewTitle.setText("回复");
        question_title_tv.setVisibility(View.GONE);
        question_title.setVisibility(View.GONE);
        photo.setVisibility(View.VISIBLE);
        photo.notifyDataSetChanged(null);
        // Unlike the ask modes, the popup shows at once here and the question list is neither
        // reloaded nor hidden.
        show();
    }

    /**
     * May be null; every call on it checks for null first.
     */
    private SaveLinstener saveLinstener;

    /**
     * success follows a completed save; fail follows an upload error or a save error.
     */
    public interface SaveLinstener {
        void success();

        void fail();
    }

    /**
     * The host must forward its results here. Only RESULT_OK results reach the photo grid, with
     * the request code passed along.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) photo.getResult(requestCode, data);
    }
}
