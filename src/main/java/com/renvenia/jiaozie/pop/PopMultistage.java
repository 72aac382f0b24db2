/*
 * Bottom popup with two wheels for picking a parent area and a child area, both loaded through the
 * presenter. loadProvince requests the children of code "0" for the parent wheel and preselects
 * the entry whose code matches parentAreaCode. Each parent selection then requests that parent's
 * children for the child wheel, preselecting by areaCode. The popup is shown once a child list
 * arrives, and the loading flag keeps confirm inert while a request is pending.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.customview.wheel.WheelView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.LocationInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import java.util.ArrayList;

public class PopMultistage extends BasePopupWindow {
    @BindView(R.id.parentArea) WheelView<LocationInfo> parentArea;// - 父地区
    @BindView(R.id.area) WheelView<LocationInfo> area;// - 地区

    /**
     * Codes to preselect; set them before loadProvince, because the load callbacks call trim on
     * these fields directly rather than through the null-safe getters.
     */
    private String areaCode;// - 地区码
    private String parentAreaCode;// - 父地区码
    /**
     * Set to true from loadProvince, and on each parent selection, until the child list arrives
     * or either request fails. Confirm is ignored while it is true.
     */
    private boolean loading = false;// - 是否加载地区

    private OnWheelViewListener listener;

    MainPresenter presenter;

    public PopMultistage(Activity context, MainPresenter presenter, OnWheelViewListener listener) {
        super(context, Gravity.BOTTOM);
        this.listener = listener;
        this.presenter = presenter;
    }

    public PopMultistage(Fragment context, MainPresenter presenter, OnWheelViewListener listener) {
        super(context, Gravity.BOTTOM);
        this.listener = listener;
        this.presenter = presenter;
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.confirm:
                // Confirm does nothing until no load is pending and both wheels report
                // completedFuture true; only then are both selected items passed to the listener.
                if (loading) return;

                if(!parentArea.completedFuture()) return;// - 是否滚轮滚动结束
                if(!area.completedFuture()) return;// - 是否滚轮滚动结束

                listener.onConfirmSelected(parentArea.getSelectedItem(), area.getSelectedItem());

                hide();
                break;
            case R.id.cancel:
                hide();
                break;
        }
    }

    private void setParentArea(ArrayList<LocationInfo> data, int position) {
        // Clears and hides both wheels before refilling the parent wheel, so the child wheel stays
        // empty and hidden until loadCity fills it.
        init();

        parentArea.setVisibility(View.VISIBLE);
        parentArea.setItems(data, position);
        // Each parent change sets loading and fetches that parent's children; the child wheel
        // keeps its old items until the reply replaces them.
        parentArea.setOnItemSelectedListener(new WheelView.OnItemSelectedListener<LocationInfo>(){
            @Override
            public void onItemSelected(int position, LocationInfo item) {
                loading = true;
                loadCity(item.getCode());
            }
        });
    }

    private void init() {
        parentArea.setVisibility(View.GONE);
        area.setVisibility(View.GONE);

        parentArea.setItems(null, 0);
        area.setItems(null, 0);
    }

    private void setArea(ArrayList<LocationInfo> data, int position) {
        area.setVisibility(View.VISIBLE);
        area.setItems(data, position);
    }

    public void loadProvince() {
        loading = true;
        presenter.loadByParentCode( "0", new DataCallBack<ArrayList<LocationInfo>>() {
            @Override
            public void onSuccess(ArrayList<LocationInfo> data) {
                int position = 0;

                // The match runs only for a non-blank parentAreaCode and compares trimmed codes;
                // with no match, position stays 0. For example, codes 10, 20, 30 and a
                // parentAreaCode of " 20 " give position 1.
                for (int i = 0; !TextUtils.isEmpty(parentAreaCode.trim()) && i < data.size(); i++) {
                    if (parentAreaCode.trim().equals(data.get(i).getCode().trim())) {
                        position = i;
                        break;
                    }
                }

                setParentArea(data, position);

                // Loads the children of whichever parent ended up selected, and that reply is what
                // calls show().
                loadCity(parentArea.getSelectedItem().getCode().trim());
            }

            @Override
            public void onError(String code, String msg) { loading = false; }
        });
    }

    private void loadCity(String parentCode) {
        presenter.loadByParentCode(parentCode, new DataCallBack<ArrayList<LocationInfo>>() {
            @Override
            public void onSuccess(ArrayList<LocationInfo> data) {
                int position = 0;

                for (int i = 0; !TextUtils.isEmpty(areaCode.trim()) && i < data.size(); i++) {
                    if (areaCode.trim().equals(data.get(i).getCode().trim())) {
                        position = i;
                        break;
                    }
                }

                // show() runs on every successful child load, including loads caused by later
                // parent changes, and loading is cleared only after the wheel is filled.
                setArea(data, position);
                show();
                loading = false;
            }

            // A failed request clears loading so confirm works again, but it leaves the wheels
            // unchanged and does not call show().
            @Override
            public void onError(String code, String msg) { loading = false; }
        });
    }

    /**
     * Returns "" instead of null.
     */
    public String getParentAreaCode() {
        return parentAreaCode == null ? "" : parentAreaCode;
    }

    public void setParentAreaCode(String parentAreaCode) {
        this.parentAreaCode = parentAreaCode;
    }

    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public int getContentView() {
        return R.layout.pop_multistage;
    }

    @Override
    public void initView() {

    }

    public interface OnWheelViewListener {
        void onConfirmSelected(LocationInfo parent, LocationInfo code);
    }
}
