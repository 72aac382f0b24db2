/*
 * Shows one essay sample: the toolbar starts with the "title" extra, then the presenter loads the
 * sample by the "id" extra. Its name replaces the title, and its content and remark are set as
 * HTML strings on WordImgTextViews.
 */
package com.renvenia.jiaozie.activity;

import butterknife.BindView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.PresentSituationDetailsInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * One essay sample ("id"): its text and the reviewer's remark.
 */
public class PresentSituationDetailsActivity extends BaseActivity {
    @BindView(R.id.content)
    WordImgTextView content;
    @BindView(R.id.remark)
    WordImgTextView remark;

    @Override
    public int getContentView() {
        return R.layout.activity_present_situation_details;
    }

    @Override
    public void init() {
        setBaseToolBarTitle(getIntent().getStringExtra("title"));
        // A missing id is sent as 0.
        presenter.loadLunwenDetails(getIntent().getIntExtra("id", 0), new DataCallBack<PresentSituationDetailsInfo>() {
            @Override
            public void onSuccess(PresentSituationDetailsInfo data) {
                // On a null result the screen keeps the passed title and empty bodies.
                if (data == null) return;
                setBaseToolBarTitle(data.getName());
                content.setHtmlFromString(data.getContent());
                remark.setHtmlFromString(data.getRemark());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
