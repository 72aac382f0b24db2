/*
 * Asks the user how they want to be contacted, offering five choices keyed All, Tel, Wx, Qq and
 * No. show(info) stores the ContactWayInfo and preselects its status. Each option click runs
 * setSelect, which marks only the matching option, shows its check view and sets a hint message.
 * Submit sends the selected key with the info's pop type through MainPresenter.saveContactWay. It
 * dismisses on success and toasts the error message otherwise. Neither Back nor a touch outside
 * can cancel the dialog.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.ContactWayInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

public class ContactWayDialog extends BaseDialog {
    public ContactWayDialog(Context context, MainPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_contactway;
    }


    /**
     * Set only by show(ContactWayInfo). setSelect and submit both read it, so the dialog must be
     * opened through that overload and not through plain show().
     */
    ContactWayInfo wayInfo;
    MainPresenter presenter;

    @OnClick({R.id.all, R.id.phone, R.id.weixin, R.id.qq, R.id.not, R.id.submit})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                setSelect("All");
                break;
            case R.id.phone:
                setSelect("Tel");
                break;
            case R.id.weixin:
                setSelect("Wx");
                break;
            case R.id.qq:
                setSelect("Qq");
                break;
            case R.id.not:
                setSelect("No");
                break;
            case R.id.submit:
                // One callback is shared by whichever save call runs. Success closes the dialog,
                // and an error leaves it open with the message toasted.
                DataCallBack callBack = new DataCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        dismiss();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        ToastUtil.toast(getContext(), msg);
                    }
                };
                // setSelect leaves at most one option selected, so normally one request is sent.
                // If the preselected status matched no key, no option is selected and submit sends
                // nothing.
                if (all.isSelected()) {
                    presenter.saveContactWay(All, wayInfo.getPopType(), callBack);
                }
                if (phone.isSelected()) {
                    presenter.saveContactWay(Tel, wayInfo.getPopType(), callBack);
                }
                if (weixin.isSelected()) {
                    presenter.saveContactWay(Wx, wayInfo.getPopType(), callBack);
                }
                if (qq.isSelected()) {
                    presenter.saveContactWay(Qq, wayInfo.getPopType(), callBack);
                }
                if (not.isSelected()) {
                    presenter.saveContactWay(No, wayInfo.getPopType(), callBack);
                }
                break;
        }
    }

    @BindView(R.id.all)
    View all;
    @BindView(R.id.all_select)
    View all_select;
    @BindView(R.id.phone)
    View phone;
    @BindView(R.id.phone_select)
    View phone_select;
    @BindView(R.id.weixin)
    View weixin;
    @BindView(R.id.weixin_select)
    View weixin_select;
    @BindView(R.id.qq)
    View qq;
    @BindView(R.id.qq_select)
    View qq_select;
    @BindView(R.id.not)
    View not;
    @BindView(R.id.not_select)
    View not_select;
    @BindView(R.id.selectTv)
    TextView selectTv;


    /**
     * These keys are passed to saveContactWay and also serve as case labels. Because they are
     * final fields set from literals, they are constant expressions, which the switch in setSelect
     * requires.
     */
    private final String All = "All";
    private final String Tel = "Tel";
    private final String Wx = "Wx";
    private final String Qq = "Qq";
    private final String No = "No";


    @Override
    public void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    private void setSelect(String select) {
        // A non-empty status from the info's warn map replaces every per-option default message.
        // For example, with status empty, selecting Wx shows the WeChat hint.
        String status = (String) wayInfo.getWarn().get("status");

        // Every option is updated on each call, so selecting one clears the previous choice.
        all.setSelected(select.equals(All));
        all_select.setVisibility(select.equals(All) ? View.VISIBLE : View.GONE);
        phone.setSelected(select.equals(Tel));
        phone_select.setVisibility(select.equals(Tel) ? View.VISIBLE : View.GONE);
        weixin.setSelected(select.equals(Wx));
        weixin_select.setVisibility(select.equals(Wx) ? View.VISIBLE : View.GONE);
        qq.setSelected(select.equals(Qq));
        qq_select.setVisibility(select.equals(Qq) ? View.VISIBLE : View.GONE);
        not.setSelected(select.equals(No));
        not_select.setVisibility(select.equals(No) ? View.VISIBLE : View.GONE);

        switch (select) {
            case All:
                selectTv.setText(TextUtils.isEmpty(status) ?
                        "您已选择电话/微信/QQ的联系方式，课程顾问会尽快联系您！" : status);
                break;
            case Tel:
                selectTv.setText(TextUtils.isEmpty(status) ?
                        "您已选择电话联系方式，课程顾问会尽快联系您！" : status);
                break;
            case Wx:
                selectTv.setText(TextUtils.isEmpty(status) ?
                        "您已选择微信联系方式，课程顾问会尽快添加您的微信，请您确认通过！" : status);
                break;
            case Qq:
                selectTv.setText(TextUtils.isEmpty(status) ?
                        "您已选择QQ联系方式，课程顾问会尽快添加您的QQ，请您确认通过！" : status);
                break;
            case No:
                selectTv.setText(TextUtils.isEmpty(status) ?
                        "您已选择“不联系”，课程顾问不会主动联系您。如果后续您有需求，可以在个人中心主动添加销售微信或拨打客服电话：400-555-0100" : status);
                break;
            // Reached when the key is none of the five, for example an unexpected status in the
            // info. All options are then deselected and the hint is blank.
            default:
                selectTv.setText("");
                break;
        }
    }

    public void show(ContactWayInfo info) {
        wayInfo = info;
        // Preselection happens before super.show, so the dialog opens with its state already set.
        setSelect(info.getStatus());
        super.show();
    }
}
