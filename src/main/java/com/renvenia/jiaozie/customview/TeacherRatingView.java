/*
 * Shows a teacher's grading, meaning the score, remark and remark time, laid out from
 * teacher_rating_view inside this frame. loadShitiLog asks the presenter for the log matching the
 * two ids. The view is shown only when that log is remarked; otherwise, and on error, it is set to
 * gone.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.TestShitiLog;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

public class TeacherRatingView extends FrameLayout {

    private TextView rating;

    private TextView score;

    private TextView remark;

    private TextView time;

    private TextView score_title;

    private TextView remark_title;

    private TextView time_title;

    public TeacherRatingView(Context context) {
        super(context);
        init(context);
    }

    public TeacherRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TeacherRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this frame, so the views found below are its children. The three title
        // views are looked up but never changed afterwards.
        inflate(context, R.layout.teacher_rating_view, this);
        rating = findViewById(R.id.rating);
        score_title = findViewById(R.id.score_title);
        score = findViewById(R.id.score);
        remark_title = findViewById(R.id.remark_title);
        remark = findViewById(R.id.remark);
        time_title = findViewById(R.id.time_title);
        time = findViewById(R.id.time);
    }

    /**
     * 加载老师批改的日志
     */
    public void loadShitiLog(MainPresenter mainPresenter, int shitiId, int keShiId) {
        // Visibility stays as it was until the presenter calls back.
        mainPresenter.loadShitiLog(shitiId, keShiId, new DataCallBack<TestShitiLog>() {
            @Override
            public void onSuccess(TestShitiLog data) {
                // Only a remarked log makes the view visible, so a view hidden by an earlier load
                // can reappear on a later one.
                if (data.isRemark()) {
                    setVisibility(View.VISIBLE);
                    score.setText(data.getMyScore());
                    remark.setText(data.getRemark());
                    time.setText(data.getRemarkTime());
                } else {
                    setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(String id, String msg) {
                // Errors hide the view; the error id and message are not shown.
                setVisibility(View.GONE);
            }
        });
    }

}
