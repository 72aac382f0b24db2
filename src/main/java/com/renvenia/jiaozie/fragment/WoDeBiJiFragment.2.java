package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.BookInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.MyNoteInfo;
import com.renvenia.jiaozie.info.VideoInfo;

public class WoDeBiJiFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{


    /**
     * This fragment ignores all bus events.
     */
    @Override
    public void onEventBusMain(EvenBusInfo event) {

    }

    @Override
    public int getContentView() {
        return R.layout.frag_wode_biji;
    }

    /**
     * Row for a note that may be tied to an ebook.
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
            // Visibility is set in both branches because holders are reused. Setting it only one
            // way would leave a hidden or shown title from the previous note.
            if(TextUtils.isEmpty(info.getTitle())){
                title.setVisibility(View.GONE);
            }else {
                title.setVisibility(View.VISIBLE);
                title.setText(info.getTitle());
            }
            content.setHtmlFromString(info.getContent());
            // The listener is replaced on every bind, so a reused holder never deletes the note it
            // showed before. cancel gets the id and the position as they were at this bind.
            delete.setOnClickListener(v -> WoDeBiJiFragment.this.cancel(info.getId(),position));
            BookInfo bookInfo = info.getEbook();
            // Notes with no ebook hide the whole book block. The text fields inside it are then
            // left as they were, since they cannot be seen.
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
     * Row for a note that may be tied to a video lesson.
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
            // Notes with no video hide the video block. The same reuse rule as the title applies.
            if(videoInfo==null){
                ll_video.setVisibility(View.GONE);
            }else {
                ll_video.setVisibility(View.VISIBLE);
                video_name.setText(videoInfo.getName());
                teacher.setText(videoInfo.getTeacherName());
                image.setBackgroundResource(R.drawable.video_img_shape);
                image.setText(videoInfo.getSubjectName());
            }
            delete.setOnClickListener(v -> WoDeBiJiFragment.this.cancel(info.getId(),position));
        }
    }
    /**
     * Row for a note on a question-bank item.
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
            // The question stem appears only when the note carries a shiti, and it is hidden
            // otherwise so a recycled row does not show the last note's stem.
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
