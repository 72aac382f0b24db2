/*
 * Offers a choice between gallery and camera. The dialog dismisses itself on any tap, launches
 * PictureSelectorUtils from the fragment when it has one and from the activity otherwise, and then
 * notifies the optional listener. The camera path first asks the host for camera permission, and
 * only once that succeeds does it open the camera and notify the listener.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;

import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.tools.PictureSelectorUtils;

/**
 * Gallery or camera. The dialog starts the picker itself for its activity or fragment, with
 * request code 10020 for the gallery and 10021 for the camera (after the camera permission), and
 * then tells the listener.
 */
public class ImageChooseDialog extends BaseDialog {
    /**
     * Each constructor sets exactly one of activity and fragment; onClick uses whichever is not
     * null.
     */
    private BaseActivity activity;
    private BaseFragment fragment;
    private OnClickiListener listener;

    public ImageChooseDialog(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public ImageChooseDialog(BaseFragment fragment) {
        super(fragment.getActivity());
        this.fragment = fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_image_choose;
    }

    @Override
    public void initView() {
    }

    public void setOnClickiListener(OnClickiListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.gallery, R.id.camera, R.id.cancel})
    public void onClick(View v) {
        // Dismisses before any branch, so cancel needs no case of its own.
        dismiss();
        switch (v.getId()) {
            case R.id.gallery:
                if (fragment != null) PictureSelectorUtils.openGallery(fragment, 10020);
                else PictureSelectorUtils.openGallery(activity, 10020);
                // The listener is told right after the gallery is launched, not when a picture
                // comes back.
                if (listener != null) listener.onGallaryClick();
                break;
            case R.id.camera:
                OnPermissionListener permission = new OnPermissionListener() {
                    @Override
                    public void success() {
                        if (fragment != null) PictureSelectorUtils.openCamera(fragment, 10021);
                        else PictureSelectorUtils.openCamera(activity, 10021);
                        if (listener != null) listener.onCameraClick();
                    }

                    @Override
                    public void fail() {
                        // Permission refused: only a toast, the camera is not opened and the
                        // listener is not called.
                        ToastUtil.toast(context, "请在设置中允许使用相机");
                    }
                };
                if (fragment != null) fragment.requestCameraPermission(permission);
                else activity.requestCameraPermission(permission);
                break;
        }
    }

    public interface OnClickiListener {
        void onGallaryClick();

        void onCameraClick();
    }
}
