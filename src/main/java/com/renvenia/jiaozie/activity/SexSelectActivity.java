/*
 * Marks the stored sex in one of two text views and, when one is tapped, saves the profile with
 * the new value, keeps it locally and returns it to the caller; a failed save puts the old value
 * back.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * Picks the user's sex ("M" or "F"), saves the profile and returns the value under "sex".
 */
public class SexSelectActivity extends BaseActivity {
    @BindView(R.id.man)
    TextView man;
    @BindView(R.id.woman)
    TextView woman;

    /**
     * Label of a stored sex value; unknown values are shown as they are.
     */
    static String sexName(String sex) {
        // For example "M" gives "男", "F" gives "女", and "X" or null come back unchanged.
        return "M".equals(sex) ? "男" : "F".equals(sex) ? "女" : sex;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_sex_select;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("性别");
        man.setSelected(user != null && "M".equals(user.getSex()));
        woman.setSelected(user != null && "F".equals(user.getSex()));
        // Colours are ARGB: blue for the selected option, dark grey otherwise.
        man.setTextColor(man.isSelected() ? 0xff2f7cf6 : 0xff333333);
        woman.setTextColor(woman.isSelected() ? 0xff2f7cf6 : 0xff333333);
    }

    @OnClick({R.id.man, R.id.woman})
    public void OnClick(View view) {
        if (user == null) {
            toLogin();
            return;
        }
        final String old = user.getSex();
        final String sex = view.getId() == R.id.man ? "M" : "F";
        // The value is set before the request so the whole profile can be sent, and it is undone
        // in onError.
        user.setSex(sex);
        presenter.saveUserInfo(user, new DataCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The local copy is written only after the server accepts the change.
                StorageUserHelper.getInstance().insertOrReplaceInTx(user);
                setResult(RESULT_OK, new Intent().putExtra("sex", sex));
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                user.setSex(old);
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
