/*
 * Shows the user's saved notes in a pull-to-refresh list with three tabs, for question-bank,
 * course and book notes. The selected tab index is kept in type, which is shared state: it picks
 * the list to fetch, the row layout and holder, and the screen an item click opens. onRefresh
 * calls getData, which sends one loadNoteList request per tab and replaces the adapter's rows with
 * the result. Each row's delete button goes through cancel, which confirms the deletion, calls the
 * presenter and then removes that row.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.MyNoteInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

import java.util.ArrayList;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.BookInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.VideoInfo;

/**
 * @Description: 我的笔记
 */

public class WoDeBiJiFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Tab strip whose three tabs are added in onActivityCreated, in the same order as the 0, 1 and
     * 2 values of type.
     */
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;


    @Override
    public void onActivityCreated() {

        // 刷新
        swipe_refresh.setOnRefreshListener(this);

        // The order here fixes each tab's position, and that position is used directly as type, so
        // reordering these calls changes what every tab loads and shows.
        tablayout.addCustomTab("题库");
        tablayout.addCustomTab("课程");
        tablayout.addCustomTab("图书");

        tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object model, int position) {
                // Stores the tab index before the spinner is shown, so that any later getData
                // fetches the list for this tab.
                type = position;
                swipe_refresh.setRefreshing(true);
            }
        });

        (adapter = new BaseNormalAdapter<MyNoteInfo>(getContext()) {

            // Returns TiKuHolder for 0 and KeChengHolder for 1; any other view type, including 2,
            // falls through to BookHolder.
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View item) {
                switch (viewType) {
                    case 0:
                        return new TiKuHolder(context, item);
                    case 1:
                        return new KeChengHolder(context, item);
                }
                return new BookHolder(context, item);
            }

            // Every row gets the same view type, the fragment-wide type, so the whole list uses
            // one layout at a time. Rows bound before a tab switch keep their old layout until the
            // list is refreshed.
            @Override
            public int getCustomViewType(int position) {
                return type;
            }

            // Follows the same mapping as getCustomHolder. The two must stay in step, so each
            // holder binds against views that exist in its layout.
            @Override
            public int getCustomView(int viewType) {
                switch (viewType) {
                    case 0:
                        return R.layout.item_wode_biji_tiku;
                    case 1:
                        return R.layout.item_wode_biji_kecheng;
                }
                return R.layout.item_wode_biji_book;
            }


        }).setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyNoteInfo>() {
            // Decides the target screen from the current tab, not from the clicked row. This works
            // because getData fills the list only with notes of that tab.
            @Override
            public void onItemClick(View view, MyNoteInfo data, int position, long id) {
                switch (type) {
                    case 0: // 题库
                        Jump.jumpTopicAnalysisActivitiy(getContext(), data.getDataId(), 0, "C");
                        break;
                    case 1: // 课程
                        // Course notes pass both the data id and the child id, so the course
                        // screen can be opened at a specific item.
                        TorlevoParameterUtils.courseTo(getContext(), data.getDataId(), data.getDataChildId());
                        break;
                    default: // 图书
                        Jump.jumpReadDetailActivity(getContext(), data.getSubjectCode(), data.getDataId(), data.getDataChildId());
                        break;
                }

            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Shared by all three fetch methods and by cancel, which replace or remove rows in this single
     * adapter.
     */
    BaseNormalAdapter<MyNoteInfo> adapter;
    /**
     * Tab index that is also used as the adapter view type. Any value other than 0 or 1 is treated
     * as books throughout.
     */
    int type;//0 题库 1 课程 2 图书

    /**
     * id is the note id sent to the server. position is the adapter index captured when the row
     * was bound, and it is used to drop that row from the list.
     */
    void cancel(int id, int position) {
        final TitleDialog dialog = new TitleDialog(getActivity());
        dialog.setMessage("确认删除？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is sent only after the user confirms. The row stays in the list
                // until the server reports success.
                presenter.interactContentRemove(id, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // On error the dialog is left open and only the message is shown, so the
                        // user can retry or cancel.
                        dialog.dismiss();

                        // Removes the row at the position captured when the row was bound. The
                        // list is not reloaded from the server.
                        adapter.removeDatas(position);
                        toast("删除成功");

                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            }
        }).setNegativeButton("取消", null).show();
    }


    /**
     * Shows the refresh spinner when the fragment first becomes visible. The list itself is
     * fetched in onRefresh.
     */
    @Override
    public void lazyLoad() {
        swipe_refresh.setRefreshing(true);
    }

    /**
     * Invoked by the SwipeRefreshLayout listener set in onActivityCreated.
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Sends exactly one request, chosen by type. Each request's callback ends the spinner.
     */
    void getData() {
        switch (type) {
            case 0:
                getTiKu();
                break;
            case 1:
                getKeCheng();
                break;
            // Covers type 2 and any other value, matching the default branches in the adapter and
            // click handler.
            default:
                getBook();
                break;
        }
    }

    // 题库
    void getTiKu() {
        // Asks for this subject's notes of the "ShiTi" kind. The other tabs differ only in the
        // kind string: "Video" for courses and "Ebook" for books.
        presenter.loadNoteList(Constant.SUBJECT_CODE,"ShiTi", new DataCallBack<ArrayList<MyNoteInfo>>() {
            @Override
            public void onSuccess(ArrayList<MyNoteInfo> data) {
                // Treats a null list and an empty list the same way, showing the no-data view; a
                // single note hides it.
                if (null == data || data.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                // The list is passed as received, even when it is null or empty, so rows from the
                // previous tab are always cleared.
                adapter.setNewDatas(data);
                swipe_refresh.setRefreshing(false);
            }

            // A failed load shows the server message, clears the list and still stops the spinner,
            // so the refresh never stays stuck.
            @Override
            public void onError(String code, String msg) {

                toast(msg);

                empty.showNoData();
                adapter.setNewDatas(null);
                swipe_refresh.setRefreshing(false);
            }
        });
    }

    // 课程
    void getKeCheng() {
        // Same flow as getTiKu, with course notes requested by the "Video" kind.
        presenter.loadNoteList(Constant.SUBJECT_CODE,"Video", new DataCallBack<ArrayList<MyNoteInfo>>() {
            @Override
            public void onSuccess(ArrayList<MyNoteInfo> data) {
                if (null == data || data.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                adapter.setNewDatas(data);
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String code, String msg) {

                toast(msg);
                empty.showNoData();
                adapter.setNewDatas(null);
                swipe_refresh.setRefreshing(false);
            }
        });
    }


    // 图书
    void getBook() {
        // Same flow as getTiKu, with book notes requested by the "Ebook" kind.
        presenter.loadNoteList(Constant.SUBJECT_CODE,"Ebook", new DataCallBack<ArrayList<MyNoteInfo>>() {
            @Override
            public void onSuccess(ArrayList<MyNoteInfo> data) {
                if (null == data || data.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                adapter.setNewDatas(data);
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
                empty.showNoData();
                adapter.setNewDatas(null);
                swipe_refresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo event) {

    }

    @Override
    public int getContentView() {
        return R.layout.frag_wode_biji;
    }

    /**
     * Row for book notes, bound to item_wode_biji_book.
     */
    class BookHolder  extends BaseViewHolder<MyNoteInfo>{
        @BindView(R.id.delete)  View delete;
        @BindView(R.id.name)  TextView name;
        @BindView(R.id.time)  TextView time;
        @BindView(R.id.title)  TextView title;
        @BindView(R.id.content)  WordImgTextView content;
        @BindView(R.id.ll_book)  LinearLayout ll_book;
        @BindView(R.id.iv_book_head) TextView iv_book_head;
        @BindView(R.id.tv_book_name)  TextView tv_book_name;
        @BindView(R.id.presser)    TextView presser;
        @BindView(R.id.teacher)   TextView teacher;
        public BookHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyNoteInfo info, int position) {
            name.setText(info.getUname());
            time.setText(info.getCreateTime());
            // The title view is shown only when the note has a non-empty title. Because rows are
            // reused, both branches must set the visibility.
            if(TextUtils.isEmpty(info.getTitle())){
                title.setVisibility(View.GONE);
            }else {
                title.setVisibility(View.VISIBLE);
                title.setText(info.getTitle());
            }
            content.setHtmlFromString(info.getContent());
            // The lambda captures this row's note id and bound position for cancel.
            delete.setOnClickListener(v -> WoDeBiJiFragment.this.cancel(info.getId(),position));
            // The book summary block is hidden when the note has no book attached. Here both the
            // head label and presser show the book's subject name.
            BookInfo bookInfo = info.getEbook();
            if(bookInfo==null){
                ll_book.setVisibility(View.GONE);
            }else {
                ll_book.setVisibility(View.VISIBLE);
                iv_book_head.setText(bookInfo.getSubjectName());
                tv_book_name.setText(bookInfo.getName());
                presser.setText(bookInfo.getSubjectName());
                teacher.setText(bookInfo.getAuthor());
            }
        }
    }
    /**
     * Row for course notes, bound to item_wode_biji_kecheng. Its binding follows BookHolder, but
     * it shows a video block instead of a book block.
     */
    class KeChengHolder  extends BaseViewHolder<MyNoteInfo>{
        @BindView(R.id.delete)  View delete;
        @BindView(R.id.name)  TextView name;
        @BindView(R.id.time)  TextView time;
        @BindView(R.id.title)  TextView title;
        @BindView(R.id.content)  WordImgTextView content;
        @BindView(R.id.ll_video)  LinearLayout ll_video;
        @BindView(R.id.video_name)  TextView video_name;
        @BindView(R.id.teacher)  TextView teacher;
        @BindView(R.id.image)  TextView image;
        public KeChengHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyNoteInfo info, int position) {
            name.setText(info.getUname());
            time.setText(info.getCreateTime());
            if(TextUtils.isEmpty(info.getTitle())){
                title.setVisibility(View.GONE);
            }else {
                title.setVisibility(View.VISIBLE);
                title.setText(info.getTitle());
            }
            content.setHtmlFromString(info.getContent());
            VideoInfo videoInfo = info.getVideo();
            if(videoInfo==null){
                ll_video.setVisibility(View.GONE);
            }else {
                ll_video.setVisibility(View.VISIBLE);
                video_name.setText(videoInfo.getName());
                teacher.setText(videoInfo.getTeacherName());
                // The image view gets a drawable background and shows the video's subject name as
                // text.
                image.setBackgroundResource(R.drawable.video_img_shape);
                image.setText(videoInfo.getSubjectName());
            }
            delete.setOnClickListener(v -> WoDeBiJiFragment.this.cancel(info.getId(),position));
        }
    }
    /**
     * Row for question-bank notes, bound to item_wode_biji_tiku. It adds the question stem above
     * the note content.
     */
    class TiKuHolder  extends BaseViewHolder<MyNoteInfo>{

        @BindView(R.id.delete)  View delete;
        @BindView(R.id.name)  TextView name;
        @BindView(R.id.time)  TextView time;
        @BindView(R.id.title)  TextView title;
        @BindView(R.id.content)  WordImgTextView content;
        @BindView(R.id.tigan)   WordImgTextView tigan;
        public TiKuHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyNoteInfo info, int position) {
            name.setText(info.getUname());
            time.setText(info.getCreateTime());
            if(TextUtils.isEmpty(info.getTitle())){
                title.setVisibility(View.GONE);
            }else {
                title.setVisibility(View.VISIBLE);
                title.setText(info.getTitle());
            }
            content.setHtmlFromString(info.getContent());
            // The stem is rendered as HTML only when the note carries a question. Otherwise it is
            // hidden, so a recycled row never shows a stale stem.
            if(info.getShiti()!=null){
                tigan.setVisibility(View.VISIBLE);
                tigan.setHtmlFromString(info.getShiti().getTigan());
            }else {
                tigan.setVisibility(View.GONE);
            }
            delete.setOnClickListener(v -> WoDeBiJiFragment.this.cancel(info.getId(),position));
        }
    }
}
