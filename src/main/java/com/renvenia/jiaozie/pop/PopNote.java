/*
 * A popup at the bottom of the screen for writing a note, in one of two modes. addNote stores the
 * subject code, data id, data type and child id, clears any edit listener, and loads existing
 * notes into a preview list. changeNote puts an existing note's HTML into the editor and registers
 * a SaveLinstener. Confirm sends presenter.changeNote or presenter.saveNote according to whichever
 * of those two calls ran last. ObserverCall then reports the result, clears the editor and hides
 * the popup. If the user is not logged in, both entry points open the login screen instead and
 * leave the popup's state untouched.
 */
package com.renvenia.jiaozie.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.tools.DateUtil;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.customview.WordImgEditText;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.MyNoteInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import java.util.ArrayList;

public class PopNote extends BasePopupWindow {
    /**
     * The two mode tags stored in contentType, which confirm and ObserverCall both read.
     */
    private static final String ADD_NOTE = "addNote";
    private static final String CHANGE_NOTE = "changeNote";
    @BindView(R.id.biji_view)
    View biji_view;
    @BindView(R.id.q_view)
    View q_view;
    @BindView(R.id.note_public)
    TextView note_public;
    @BindView(R.id.note_privacy)
    TextView note_privacy;
    @BindView(R.id.note_content)
    WordImgEditText note_content;
    @BindView(R.id.bijis)
    BaseRecyclerView bijis;

    private MainPresenter presenter;
    private SaveLinstener saveLinstener;
    private String contentType;
    /**
     * Starts as "Public" to match the selection set in initView. The two toggle buttons change it,
     * and only saveNote sends it; an edit does not pass it on.
     */
    private String openLevel = "Public";
    /**
     * In add mode this is the data the note is attached to. In edit mode it is the id given to
     * changeNote, which is forwarded to presenter.changeNote.
     */
    private int dataId;
    private String subjectCode;
    private String dataType;
    private String dataChildId;

    public PopNote(BaseActivity activity, MainPresenter presenter) {
        super(activity, Gravity.BOTTOM);
        this.presenter = presenter;
    }

    public PopNote(BaseFragment baseFragment, MainPresenter presenter) {
        super(baseFragment, Gravity.BOTTOM);
        this.presenter = presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.pop_note;
    }

    @Override
    public void initView() {
        note_public.setSelected(true);
        note_privacy.setSelected(false);
        bijiAdapter = new BaseNormalAdapter<MyNoteInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup mParent, int type, View view) {
                return new BiJiHolder(mContext, view);
            }

            // preview shows at most two notes
            @Override
            public int getItemCount() {
                // The preview is capped at two rows. For example, five loaded notes show 2 rows
                // and one note shows 1.
                return getData().size() < 2 ? getData().size() : 2;
            }

            @Override
            public int getCustomView(int position) {
                return R.layout.item_pop_bijis;
            }
        };
        bijis.setAdapter(bijiAdapter);
        bijis.setDivider(2, activity.getResources().getColor(R.color.white_f4));
    }

    /**
     * Assigned in initView; addNote and changeNote both call setNewDatas on it.
     */
    BaseNormalAdapter<MyNoteInfo> bijiAdapter;

    @OnClick({R.id.cancel, R.id.confirm, R.id.note_public, R.id.note_privacy, R.id.all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                hide();
                break;
            case R.id.confirm:
                // Empty text stops the submit with a toast, and the popup stays open.
                if (TextUtils.isEmpty(note_content.getText().toString())) {
                    ToastUtil.toast(activity, "请填写内容");
                    return;
                }
                String content = note_content.getText().toString();
                if (contentType.equals(CHANGE_NOTE)) {
                    presenter.changeNote(dataId, content, new ObserverCall());
                } else {
                    // saveNote gets the context stored by addNote and the current openLevel. The
                    // leading empty string and "Note" are passed as fixed values.
                    presenter.saveNote("", content, subjectCode, dataId, dataType, "Note", openLevel, dataChildId,
                            new ObserverCall());
                }
                break;
            case R.id.note_public:
                note_public.setSelected(true);
                note_privacy.setSelected(false);
                openLevel = "Public";
                break;
            case R.id.note_privacy:
                note_public.setSelected(false);
                note_privacy.setSelected(true);
                openLevel = "Private";
                break;
            case R.id.all:
                Jump.jumpWoDeRecordActivity(activity, 2);
                break;
        }
    }

    public void addNote(String subjectCode, int dataId, String dataType, String dataChildId) {
        // Returns before anything is stored or shown, so the popup keeps its previous mode and
        // data.
        if (!MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(activity);
            return;
        }
        this.subjectCode = subjectCode;
        this.dataId = dataId;
        this.dataType = dataType;
        // The editor is cleared only when the previous mode was edit. An unsent draft from an
        // earlier add stays in place when addNote opens again.
        if (CHANGE_NOTE.equals(contentType))
            note_content.setText("");
        // Dropped so that a listener left over from an edit does not fire when this add is saved.
        this.saveLinstener = null;
        contentType = ADD_NOTE;
        this.dataChildId = dataChildId;
        // The preview stays hidden and emptied until the load returns, so notes from an earlier
        // target never show.
        bijis.setVisibility(View.GONE);
        biji_view.setVisibility(View.GONE);
        q_view.setVisibility(View.VISIBLE);
        bijiAdapter.setNewDatas(null);
        presenter.loadNoteList(subjectCode, dataType, dataId, dataChildId,
                new DataCallBack<ArrayList<MyNoteInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<MyNoteInfo> data) {
                        bijiAdapter.setNewDatas(data);
                        // An empty result hides both preview views. On error only biji_view is
                        // hidden, and bijis stays GONE from the step above.
                        if(data.size()==0){
                            bijis.setVisibility(View.GONE);
                            biji_view.setVisibility(View.GONE);
                        }else {
                            bijis.setVisibility(View.VISIBLE);
                            biji_view.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        biji_view.setVisibility(View.GONE);
                    }
                });
        // The popup opens at once, and the preview appears later when the load callback arrives.
        show();
    }

    public void changeNote(int dataId, String content, SaveLinstener saveLinstener) {
        if (!MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(activity);
            return;
        }
        this.saveLinstener = saveLinstener;
        this.dataId = dataId;
        note_content.setHtmlFromString(content);
        // Puts the cursor after the loaded text, so typing continues at the end.
        note_content.setSelection(note_content.getText().length());
        contentType = CHANGE_NOTE;
        biji_view.setVisibility(View.GONE);
        // INVISIBLE hides q_view but keeps its layout space, unlike the GONE used for the preview
        // views.
        q_view.setVisibility(View.INVISIBLE);
        bijiAdapter.setNewDatas(null);
        show();
    }

    class BiJiHolder extends BaseViewHolder<MyNoteInfo> {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        WordImgTextView content;

        public BiJiHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyNoteInfo data, int position) {
            // The user's head image goes into the avatar, with wode_head passed as the default
            // image.
            GlideTools.downloadImage(mContext, data.getHeadImg(), head, R.drawable.wode_head);
            name.setText(data.getUname());
            // createTime is reformatted to the "MM-dd" pattern, showing only month and day.
            time.setText(DateUtil.StringToString(data.getCreateTime(), "MM-dd"));
            content.setHtmlFromString(data.getContent());
        }
    }

    private class ObserverCall implements DataCallBack<Object> {
        @Override
        public void onSuccess(Object data) {
            // The text is read before the field is cleared below, so the listener receives the
            // saved content. The listener is set only by changeNote and is cleared by addNote, so
            // it fires only for edits.
            if (saveLinstener != null)
                saveLinstener.success(note_content.getText().toString());
            // Clearing the editor here means the next open starts empty whichever mode it is in.
            note_content.setText("");
            // The toast wording depends on the mode, because contentType still holds the mode that
            // was submitted.
            if (contentType.equals(CHANGE_NOTE)) {
                ToastUtil.toast(activity, "修改笔记成功，请在我的笔记查看");
            } else {
                ToastUtil.toast(activity, "已做笔记，请在我的笔记查看");
            }
            hide();
        }

        @Override
        public void onError(String code, String msg) {
            // On failure the popup stays open and the text is kept, so the user can retry. Only an
            // edit's listener hears about the failure.
            ToastUtil.toast(activity, msg);
            if (saveLinstener != null)
                saveLinstener.fail();
        }
    }

    /**
     * success receives the editor text as it stood when the save succeeded; fail takes no details.
     */
    public interface SaveLinstener {
        void success(String content);

        void fail();
    }

}
