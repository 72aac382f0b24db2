/*
 * Fetches update info through MainPresenter and routes the result: a version at or below 316
 * notifies the UpdateListener, and anything newer goes to the single UpdateDialog this engine
 * owns.
 */
package com.renvenia.jiaozie.update;

import android.app.Activity;

import com.renvenia.jiaozie.info.UpdateInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

public class UpdateEngine {

    private UpdateDialog updateDialog;
    private UpdateListener listener;
    private MainPresenter presenter;

    public UpdateEngine(Activity context, MainPresenter presenter) {
        this.presenter = presenter;
        updateDialog = new UpdateDialog(context);
    }

    /**
     * fromMain is passed on to showUpdate, which uses it to limit optional prompts to once a day.
     */
    public void start(final boolean fromMain) {
        presenter.updateApp(new DataCallBack<UpdateInfo>() {
            @Override
            public void onSuccess(UpdateInfo info) {
                if (316 >= info.getVersion()) {
                    if (listener != null) {
                        listener.newest();
                    }
                } else {
                    // The null check covers results that arrive after onDestroy has dropped the
                    // dialog.
                    if (updateDialog != null) {
                        updateDialog.showUpdate(info, fromMain);
                    }
                }
            }

            // Errors are ignored, so neither the listener nor the dialog learns of a failed check.
            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    public void onDestroy() {
        if(updateDialog.isShowing()) updateDialog.dismiss();
        updateDialog = null;
    }

    public void setUpdateListener(UpdateListener listener) {
        this.listener = listener;
    }

    public interface UpdateListener {
        void newest();
    }

}
