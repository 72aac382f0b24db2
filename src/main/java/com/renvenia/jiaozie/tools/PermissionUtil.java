/*
 * Gates camera and storage permission requests behind an explanatory dialog, and gates features
 * behind login plus server-side yes/no checks. The permission methods read a stored boolean
 * ("isCamera" or "isWrite"). When it is true they ask the activity or fragment for the permission
 * directly; otherwise a TitleDialog explains why first. The login methods read MyApplication's
 * login state, then either open the login screen or run a MainPresenter query. A "Y" reply becomes
 * OnIsListener.yes() and any other reply becomes no(). A presenter error only shows a toast, so
 * the listener gets no call in that case.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.content.DialogInterface;

import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

public class PermissionUtil {
    //region 申请权限
    public static void setCameraPermission(String title, String content, BaseActivity activity, OnPermissionListener permissionListener) {
        // The cast unboxes whatever the preference store returns for this key; false is passed as
        // the default, and when that value comes back the explanation dialog is shown instead of
        // an immediate request.
        Boolean isPermission = (Boolean) PreferenceUtils.getInstance().get("isCamera", false);
        if (isPermission) {
            activity.requestCameraPermission(permissionListener);
        } else {
            // setCancelableOutside(false) stops a touch outside the dialog from closing it, so the
            // listener's outcome comes from one of the two buttons: fail() from "取消" or the
            // permission result from "使用".
            new TitleDialog(activity)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Declining ends the flow here: no system permission request is made.
                            permissionListener.fail();
                        }
                    })
                    .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.requestCameraPermission(permissionListener);
                        }
                    })
                    .setCancelableOutside(false)
                    .show();
        }
    }

    /**
     * Same flow as the activity variant, but the dialog is built on fragment.getActivity(), so
     * call it only while the fragment is attached to an activity.
     */
    public static void setCameraPermission(String title, String content, BaseFragment fragment, OnPermissionListener permissionListener) {
        Boolean isPermission = (Boolean) PreferenceUtils.getInstance().get("isCamera", false);
        if (isPermission) {
            fragment.requestCameraPermission(permissionListener);
        } else {
            new TitleDialog(fragment.getActivity())
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionListener.fail();
                        }
                    })
                    .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.requestCameraPermission(permissionListener);
                        }
                    })
                    .setCancelableOutside(false)
                    .show();
        }
    }

    /**
     * Same flow as the camera variants, keyed by "isWrite" and routed to requestWritePermission;
     * the two keys are read separately, so a true camera flag does not skip this dialog.
     */
    public static void setWritePermission(String title, String content, BaseActivity activity, OnPermissionListener permissionListener) {
        Boolean isPermission = (Boolean) PreferenceUtils.getInstance().get("isWrite", false);
        if (isPermission) {
            activity.requestWritePermission(permissionListener);
        } else {
            new TitleDialog(activity)
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionListener.fail();
                        }
                    })
                    .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.requestWritePermission(permissionListener);
                        }
                    })
                    .setCancelableOutside(false)
                    .show();
        }
    }

    /**
     * Fragment form of the write request; like the camera fragment variant, it needs the fragment
     * attached for getActivity() to supply the dialog's host.
     */
    public static void setWritePermission(String title, String content, BaseFragment fragment, OnPermissionListener permissionListener) {
        Boolean isPermission = (Boolean) PreferenceUtils.getInstance().get("isWrite", false);
        if (isPermission) {
            fragment.requestWritePermission(permissionListener);
        } else {
            new TitleDialog(fragment.getActivity())
                    .setTitle(title)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            permissionListener.fail();
                        }
                    })
                    .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            fragment.requestWritePermission(permissionListener);
                        }
                    })
                    .setCancelableOutside(false)
                    .show();
        }
    }
    //endregion


    //region Login
    public static boolean isLogin() {
        // Every login guard in this class goes through this call, so they all see the same login
        // state.
        return MyApplication.getInstance().isLogin();
    }

    public static void toLogin(Context context) {
        Jump.jumpLoginActivity(context);
    }

    /**
     * A logged-out user is sent to the login screen and the listener gets no call at all, unlike
     * checkIsFree, which reports no().
     */
    public static void isLoginAndIsFree(Context context, MainPresenter presenter, String subjectCode, OnIsListener isListener) {
        if (isLogin()) {
            checkIsFree(context, presenter, subjectCode, isListener);
        } else {
            toLogin(context);
        }
    }


    /**
     * The guard is repeated so direct callers get an immediate no() when logged out instead of a
     * network request.
     */
    public static void checkIsFree(Context context, MainPresenter presenter, String subjectCode, OnIsListener isListener) {
        if (!isLogin()) {
            if (isListener != null) {
                isListener.no();
            }
            return;
        }
        presenter.checkIsFree(subjectCode, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // The comparison is exact and case-sensitive: "Y" gives yes(), while "N", "y" or
                // an empty string all give no().
                if (s.equals("Y")) {
                    if (isListener != null) {
                        isListener.yes();
                    }
                } else {
                    if (isListener != null) {
                        isListener.no();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                // Only a toast is shown, and neither yes() nor no() fires, so a caller waiting on
                // the listener must not assume one of them will arrive.
                ToastUtil.toast(context, message);
            }
        });
    }

    /**
     * Same yes/no handling as checkIsFree, but the presenter query is keyed by an expense balance
     * id instead of a subject code.
     */
    public static void checkCbIsFree(Context context, MainPresenter presenter, int expenseBalanceId, OnIsListener isListener) {
        if (!isLogin()) {
            if (isListener != null) {
                isListener.no();
            }
            return;
        }
        presenter.checkCbIsFree(expenseBalanceId, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s.equals("Y")) {
                    if (isListener != null) {
                        isListener.yes();
                    }
                } else {
                    if (isListener != null) {
                        isListener.no();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.toast(context, message);
            }
        });
    }
    //endregion

    //region Student
    public static void isLoginAndStudent(Context context, MainPresenter presenter, OnIsListener isListener) {
        // Defaults the subject to Constant.SUBJECT_CHILD_CODE.
        isLoginAndStudent(context, presenter, Constant.SUBJECT_CHILD_CODE, isListener);
    }

    public static void isLoginAndStudent(Context context, MainPresenter presenter, String subjectCode, OnIsListener isListener) {
        if (isLogin()) {
            isStudent(context, presenter, subjectCode, isListener);
        } else {
            toLogin(context);
        }
    }

    /**
     * Defaults the subject to Constant.SUBJECT_CHILD_CODE and keeps the caller's school code.
     */
    public static void isPayStudentPackage(Context context, MainPresenter presenter, String schoolCode, OnIsListener isListener) {
        isPayStudentPackage(context, presenter, Constant.SUBJECT_CHILD_CODE, schoolCode, isListener);
    }

    /**
     * Unlike the free checks, a logged-out user is sent to login here rather than reported through
     * no().
     */
    public static void isPayStudentPackage(Context context, MainPresenter presenter, String subjectCode, String schoolCode, OnIsListener isListener) {
        if (!isLogin()) {
            toLogin(context);
            return;
        }
        presenter.isPayStudentPackage(subjectCode, schoolCode, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s.equals("Y")) {
                    if (isListener != null) {
                        isListener.yes();
                    }
                } else {
                    if (isListener != null) {
                        isListener.no();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.toast(context, message);
            }
        });
    }

    /**
     * Within this class it is called only from isLoginAndStudent after a passing login check, so
     * this guard only matters if login state changes between the two checks.
     */
    private static void isStudent(Context context, MainPresenter presenter, String subjectCode, OnIsListener isListener) {
        if (!isLogin()) {
            if (isListener != null) {
                isListener.no();
            }
            return;
        }
        presenter.isStudent(subjectCode, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                if (s.equals("Y")) {
                    if (isListener != null) {
                        isListener.yes();
                    }
                } else {
                    if (isListener != null) {
                        isListener.no();
                    }
                }
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.toast(context, message);
            }
        });
    }
    //endregion
    public interface OnIsListener {
        /**
         * Fired when the presenter answers exactly "Y".
         */
        void yes();

        /**
         * Fired on any other answer, and by checkIsFree, checkCbIsFree and isStudent when no user
         * is logged in.
         */
        void no();
    }
}
