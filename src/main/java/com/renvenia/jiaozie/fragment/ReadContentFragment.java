package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.BookContentInfo;
import com.renvenia.jiaozie.info.BookContentModelInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StuBookmarkInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TopicTool;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

/**
 * One chapter of an e-book. Arguments: "tcId" (book id) and "id" (chapter id). Showing a chapter
 * stores it under "library:"+tcId, which ReadDetailActivity reads to continue reading. A
 * "library_mark" event carrying this chapter id toggles its bookmark.
 */
public class ReadContentFragment extends BaseFragment {
    @BindView(R.id.content)
    WordImgTextView content;
    @BindView(R.id.video)
    TextView video;
    @BindView(R.id.paper)
    TextView paper;

    private int tcId;
    private int id;
    private BookContentInfo chapter;
    /**
     * The student's bookmark on this chapter, or null when there is none.
     */
    private StuBookmarkInfo mark;

    @Override
    public int getContentView() {
        return R.layout.frag_read_content;
    }

    @Override
    public void onActivityCreated() {
        tcId = getArguments().getInt("tcId");
        id = getArguments().getInt("id");
        video.setVisibility(View.GONE);
        paper.setVisibility(View.GONE);
    }

    @Override
    public void lazyLoad() {
        loadContent();
    }

    private void loadContent() {
        presenter.loadBookContent(id, new DataCallBack<BookContentModelInfo>() {
            @Override
            public void onSuccess(BookContentModelInfo info) {
                if (info == null || info.getChapter() == null) {
                    return;
                }
                chapter = info.getChapter();
                // The model answers an empty bookmark (no id) when the chapter has none.
                mark = info.getMark().getId().isEmpty() ? null : info.getMark();
                content.setHtmlFromString(chapter.getContent());
                video.setVisibility(chapter.getVideoId() > 0 ? View.VISIBLE : View.GONE);
                paper.setVisibility(chapter.getPaperId() > 0 ? View.VISIBLE : View.GONE);
                // Remembered per book as the place to continue reading from.
                PreferenceUtils.getInstance().put("library:" + tcId, (int) chapter.getId());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @OnClick({R.id.video, R.id.paper})
    public void OnClick(View v) {
        if (chapter == null) return;
        switch (v.getId()) {
            case R.id.video:
                // A chapter video belongs to no course package, so it opens without one.
                TorlevoParameterUtils.courseTo(getContext(), 0, chapter.getVideoId());
                break;
            case R.id.paper:
                TopicTool.getInstance().toExamFromPaperId(getContext(), presenter, chapter.getPaperId());
                break;
        }
    }

    /**
     * Adds the bookmark when there is none and removes it otherwise.
     */
    private void toggleMark() {
        if (!isLogin()) {
            toLogin();
            return;
        }
        if (mark == null) {
            presenter.stuBookmarkAdd(tcId, id, new DataCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    toast("书签添加成功");
                    // Reloading picks up the new bookmark's id for a later removal.
                    loadContent();
                }

                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                }
            });
        } else {
            presenter.stuBookmarkRemove(String.valueOf(mark.getId()), new DataCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {
                    mark = null;
                    toast("书签删除成功");
                }

                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                }
            });
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("library_mark") && info.getData() instanceof Integer && (int) info.getData() == id) {
            toggleMark();
        }
    }
}
