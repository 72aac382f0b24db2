/*
 * Shows the signed-in user's profile from the local user record, then again from the server copy,
 * and edits it. Nickname and head-image edits change the user object first and send the whole
 * object with saveUserInfo. If the server refuses, the change is undone; on success the user is
 * stored locally and the screen redrawn. Sex is chosen in another screen and reread from local
 * storage on return. A phone change first requests an SMS code, then makes a separate change call.
 * A student check decides whether the study plan and school roll rows show.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.customview.CircleImageView;
import com.lordebex.tools.GlideTools;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.customview.PhoneSmsView;
import com.renvenia.jiaozie.dialog.ImageChooseDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.network.body.UploadProgressListeners;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.PictureSelectorUtils;

import java.util.List;

/**
 * The profile: head image, nickname, sex and phone are edited here and saved with saveUserInfo
 * (phone through the SMS change). Students also get their study plan and school-roll entries.
 */
public class UserInformationActivity extends BaseActivity {
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.sexName)
    TextView sexName;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Study plan and school roll rows and their divider lines, shown or hidden together by the
     * student check.
     */
    @BindView(R.id.study_plan)
    View study_plan;
    @BindView(R.id.study_plan_line)
    View study_plan_line;
    @BindView(R.id.school_roll)
    View school_roll;
    @BindView(R.id.school_roll_line)
    View school_roll_line;
    /**
     * Dialog for choosing the head-image source. It is made in init and shown by the head row.
     */
    ImageChooseDialog chooseDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_user_information;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("个人资料");
        // Without a user, the screen leaves before show, which reads the user.
        if (user == null) {
            toLogin();
            finish();
            return;
        }
        // Draws the locally stored user at once, before the server copy arrives.
        show();
        presenter.loadUserInfo(new DataCallBack<StorageUser>() {
            @Override
            public void onSuccess(StorageUser data) {
                // The server copy is saved locally and read back, so user becomes the stored
                // object.
                StorageUserHelper.getInstance().insertOrReplaceInTx(data);
                user = StorageUserHelper.getInstance().getUser();
                show();
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
        presenter.isStudent(Constant.SUBJECT_CODE, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Only the answer "Y" shows the four views, and any other answer hides them. An
                // error leaves them as the layout set them.
                int v = "Y".equals(s) ? View.VISIBLE : View.GONE;
                study_plan.setVisibility(v);
                study_plan_line.setVisibility(v);
                school_roll.setVisibility(v);
                school_roll_line.setVisibility(v);
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
        chooseDialog = new ImageChooseDialog(this);
        chooseDialog.setOnClickiListener(new ImageChooseDialog.OnClickiListener() {
            @Override
            public void onGallaryClick() {
                // Request code GALLARY lets onActivityResult tell the picker result apart.
                PictureSelectorUtils.openGallery(activity, Constant.GALLARY);
            }

            @Override
            public void onCameraClick() {
                // The camera opens only after the permission callback reports success.
                PermissionUtil.setCameraPermission("相机权限", "更换头像需要使用相机拍照", activity, new OnPermissionListener() {
                    @Override
                    public void success() {
                        PictureSelectorUtils.openCamera(activity, Constant.CAMERA);
                    }

                    @Override
                    public void fail() {
                        toast("未获得相机权限");
                    }
                });
            }
        });
    }

    private void show() {
        GlideTools.downloadImage(this, user.getHeadImg(), head, R.drawable.wode_head);
        name.setText(user.getShowName());
        nickName.setText(user.getNickName());
        // The sex text comes from SexSelectActivity.sexName for the stored value.
        sexName.setText(SexSelectActivity.sexName(user.getSex()));
        phone.setText(user.getPhone());
    }

    /**
     * Saves the whole profile; change undoes the local edit when the server refuses it.
     */
    private void save(final Runnable change, final Runnable undo) {
        // The change is applied before the request because saveUserInfo sends the whole user
        // object, so a new nickname goes out with the unchanged sex and phone. On failure, undo
        // restores the field. Show runs only on success, so the screen never showed the new value.
        change.run();
        presenter.saveUserInfo(user, new DataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The local store is updated only after the server accepts the profile.
                StorageUserHelper.getInstance().insertOrReplaceInTx(user);
                show();
            }

            @Override
            public void onError(String code, String msg) {
                undo.run();
                toast(msg);
            }
        });
    }

    @OnClick({R.id.study_plan, R.id.school_roll, R.id.head_ll, R.id.nickName_ll, R.id.sexName_ll, R.id.phone_ll,
            R.id.change_ll, R.id.receiver_address, R.id.coaching_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.study_plan:
                Jump.to(this, StudyPlanActivity.class);
                break;
            case R.id.coaching_agreement:
                startActivity(new Intent(this, StudyPlanActivity.class).putExtra("agreement", true));
                break;
            case R.id.school_roll:
                Jump.to(this, SchoolCardActivity.class);
                break;
            case R.id.receiver_address:
                Jump.to(this, ReceiverAddressActivity.class);
                break;
            case R.id.head_ll:
                chooseDialog.show();
                break;
            case R.id.nickName_ll:
                editNickName();
                break;
            case R.id.sexName_ll:
                // When this screen returns OK, onActivityResult rereads the user from local
                // storage under request 101.
                startActivityForResult(new Intent(this, SexSelectActivity.class), 101);
                break;
            case R.id.phone_ll:
                changePhone();
                break;
            case R.id.change_ll:
                // The change row opens the ForgetActivity jump with the user's current phone and
                // false.
                Jump.jumpForgetActivity(this, user.getPhone(), false);
                break;
        }
    }

    private void editNickName() {
        final EditText input = new EditText(this);
        input.setText(user.getNickName());
        input.setSingleLine();
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The old nickname is read before save, so undo restores the value from
                        // before this edit.
                        final String old = user.getNickName();
                        final String nick = input.getText().toString().trim();
                        // A name that is empty after trimming is refused before anything changes.
                        if (TextUtils.isEmpty(nick)) {
                            toast("昵称不能为空");
                            return;
                        }
                        save(new Runnable() {
                            public void run() {
                                user.setNickName(nick);
                            }
                        }, new Runnable() {
                            public void run() {
                                user.setNickName(old);
                            }
                        });
                    }
                }).show();
    }

    private void changePhone() {
        View view = View.inflate(this, R.layout.view_phone_code, null);
        final EditText newPhone = view.findViewById(R.id.phone);
        newPhone.setHint("请输入新手机号");
        final EditText code = view.findViewById(R.id.phone_code);
        final PhoneSmsView send = view.findViewById(R.id.send_code);
        // A one-element array lets the anonymous SMS sender store a key that the confirm button
        // later reads. The key is the send time in milliseconds and is renewed on each send, so
        // chgPhone goes out with the key of the latest code request.
        final String[] pkey = {""};
        send.setSendSms(new PhoneSmsView.SendSms() {
            @Override
            public String getPhone() {
                return newPhone.getText().toString().trim();
            }

            @Override
            public void send(String p) {
                pkey[0] = String.valueOf(System.currentTimeMillis());
                presenter.chgPhoneSms(p, pkey[0], new DataCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        // send.start() is called only after the code request succeeds.
                        send.start();
                        toast("手机验证码已发送");
                    }

                    @Override
                    public void onError(String c, String msg) {
                        toast(msg);
                    }
                });
            }
        });
        new AlertDialog.Builder(this).setTitle("更换手机号").setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final String p = newPhone.getText().toString().trim();
                        // The phone change is sent with the code and key, not through
                        // saveUserInfo. The user object gets the new phone only on success, and is
                        // then stored and redrawn.
                        presenter.chgPhone(p, code.getText().toString().trim(), pkey[0], new DataCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                user.setPhone(p);
                                StorageUserHelper.getInstance().insertOrReplaceInTx(user);
                                show();
                                toast("手机号已更换");
                            }

                            @Override
                            public void onError(String c, String msg) {
                                toast(msg);
                            }
                        });
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The SMS view is destroyed whenever the dialog closes, whichever way it
                        // is closed.
                        send.destroy();
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK change nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 101) {
            user = StorageUserHelper.getInstance().getUser();
            show();
        } else if (requestCode == Constant.CAMERA || requestCode == Constant.GALLARY) {
            List<LocalMedia> medias = PictureSelectorUtils.getResult(data);
            // Only the first picked item is uploaded.
            if (medias == null || medias.isEmpty()) return;
            presenter.uploadImg(medias.get(0).getPath(), "head", new DataCallBack<String>() {
                @Override
                public void onSuccess(final String url) {
                    // After the upload, a second request saves the returned url into the profile.
                    // If that save fails, the head url read here when the upload finished is put
                    // back.
                    final String old = user.getHeadImg();
                    save(new Runnable() {
                        public void run() {
                            user.setHeadImg(url);
                        }
                    }, new Runnable() {
                        public void run() {
                            user.setHeadImg(old);
                        }
                    });
                }

                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                }
            }, new UploadProgressListeners());
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
