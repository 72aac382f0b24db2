/*
 * Popup, placed by the direction passed in, with a text box for reporting an error in a question.
 * show(info) stores the question; submit sends its id, subject code and the typed text through
 * MainPresenter, and success toasts and closes while failure toasts the returned message and
 * leaves the popup open.
 */
package com.renvenia.jiaozie.pop;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.ShiTiDetailsInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

public class PopJiuCuo extends BasePopupWindow{
    @BindView(R.id.content)
    EditText content;
    MainPresenter presenter;
    /**
     * Set only by show(info); submit reads its id and subject code, so show(info) must come before
     * a submit.
     */
    ShiTiDetailsInfo info;

    public PopJiuCuo(Fragment fragment,int direct,MainPresenter presenter) {
        super(fragment, direct);
        this.presenter = presenter;

    }

    @Override
    public void initView() {

    }
    @OnClick({R.id.cancel,R.id.submit})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.cancel:
                hide();
                break;
            case R.id.submit:
                String contentString=content.getText().toString();
                // Empty input toasts a prompt and leaves the popup open without sending any
                // request.
                if (TextUtils.isEmpty(contentString)) {
                    ToastUtil.toast(activity, "请输入内容");
                    break;
                }
                // Without a presenter the submit click does nothing further.
                if (presenter != null) {
                    presenter.loadShiTiError(info.getId(), info.getSubjectCode(), contentString, new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String msg) {
                            ToastUtil.toast(activity,"提交成功");
                            hide();
                        }
                        @Override
                        public void onError(String code, String msg) {
                            ToastUtil.toast(activity, msg);
                        }
                    });
                }
                break;
        }
    }

    public void show(ShiTiDetailsInfo info){
        this.info=info;
        super.show();
    }

    @Override
    public int getContentView() {
        return R.layout.pop_jiucuo;
    }
}
