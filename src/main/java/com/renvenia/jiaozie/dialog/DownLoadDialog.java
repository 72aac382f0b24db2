/*
 * Shows a download's progress and, once it is done or has failed, offers one action button whose
 * meaning depends on the outcome. Callers first call setData to store the file path and source URL
 * and reset the bar. They then pass percentages to showProgress, which also opens the dialog if it
 * is hidden, or call showFail on error. After completion the button hands the path to
 * OnOpenListener.open, and after a failure it hands the URL to fail.
 */
package com.renvenia.jiaozie.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

public class DownLoadDialog extends BaseDialog {

    @BindView(R.id.msg)
    TextView msg;
    @BindView(R.id.progress)
    ProgressBar progress_bar;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.open)
    TextView open;

    private String path;
    private String url;

    private OnOpenListener openListener;


    public DownLoadDialog(Activity context) {
        super(context);
    }

    public void setData(String path, String url) {
        this.path = path;
        this.url = url;
        progress_bar.setProgress(0);
        progress_tv.setText("0%");
    }

    /**
     * Anything below 100 counts as in progress and hides the button; 100 or more shows it. For
     * example, 99 keeps it hidden and 100 reveals it.
     */
    public void showProgress(int progress) {
        progress_bar.setProgress(progress);
        progress_tv.setText(progress + "%");
        if (progress < 100) {
            msg.setText("下载中");
            open.setVisibility(View.GONE);
        } else {
            msg.setText("下载完毕");
            open.setVisibility(View.VISIBLE);
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openListener != null) {
                        openListener.open(path);
                    }
                    // Dismisses whether or not a listener is set.
                    dismiss();
                }
            });
        }
        if (!isShowing()) {
            show();
        }
    }


    /**
     * Neither opens the dialog nor dismisses it on click, so it stays up for a retry through the
     * listener.
     */
    public void showFail() {
        msg.setText("下载失败，请重试");
        open.setVisibility(View.VISIBLE);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (openListener != null) {
                    openListener.fail(url);
                }
            }
        });

    }

    public void setOpenListener(OnOpenListener listener) {
        this.openListener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_download;
    }

    @Override
    public void initView() {

    }


    public interface OnOpenListener {
        void open(String path);

        void fail(String url);
    }
}
