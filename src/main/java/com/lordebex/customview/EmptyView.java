/*
 * Hosts three centred status panels: empty, loading and retry. All three are built during
 * construction from XML attributes and start hidden. Each IViewState show method first hides every
 * panel and then reveals one, so no more than one is visible at a time. The optional listener
 * hears about loading when showLoadData runs and about retry when the retry view's button is
 * clicked.
 */
package com.lordebex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lordebex.R;
import com.lordebex.interfaces.IViewState;

public class EmptyView extends RelativeLayout implements IViewState {
    private LinearLayout emptyView;
    private View progressView;
    /**
     * These are drawable ids for the empty and retry images. Both fall back to base_empty_nodata.
     */
    private int emptySrc;
    private int emptyRetrySrc;
    private float textMarginTop = 30;//文字上边距
    private float textSize; //文字大小
    private int color; //文字颜色
    private CharSequence tipText; //提示文字
    private CharSequence progressText; //提示文字
    private CharSequence retryText; //提示文字
    private OnEmptyListener emptyListener;
    private View retryView;
    /**
     * This ARGB text colour is used when text_color is not set in XML.
     */
    private int defaultColor = 0xff989898;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        emptyRetrySrc = typedArray.getResourceId(R.styleable.EmptyView_empty_retry_src, R.drawable.base_empty_nodata);
        emptySrc = typedArray.getResourceId(R.styleable.EmptyView_empty_src, R.drawable.base_empty_nodata);
        // getDimension returns pixels, so the fallback values 30 here and 25 for the text size are
        // raw pixels.
        textMarginTop = typedArray.getDimension(R.styleable.EmptyView_textMarginTop, 30);
        tipText = typedArray.getString(R.styleable.EmptyView_text);
        progressText = typedArray.getString(R.styleable.EmptyView_progressText);
        retryText = typedArray.getString(R.styleable.EmptyView_retryText);
        color = typedArray.getColor(R.styleable.EmptyView_text_color, defaultColor);
        textSize = typedArray.getDimension(R.styleable.EmptyView_text_size, 25);
        typedArray.recycle();
        setFocusable(false);
        setFocusableInTouchMode(false);
        // The panels read the fields set above, so they must be built after the attributes are
        // read. They are added in the order empty, progress, retry.
        setEmptyView();
        setProgressView();
        setRetryView();
    }

    @Override
    public void showLoadData() {
        hideNoData();
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        // onLoading fires on every showLoadData call. A listener set later gets no earlier calls.
        if (emptyListener != null) emptyListener.onLoading();
    }

    @Override
    public void showNoData() {
        hideNoData();
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showRetryData() {
        hideNoData();
        if (retryView != null) {
            retryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNoData() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置无数据时的View
     */
    private void setEmptyView() {

        Context context = getContext();

        emptyView = new LinearLayout(context);
        emptyView.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams emptyLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        emptyLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        emptyView.setPadding(40, 40, 40, 40);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setLayoutParams(emptyLayout);
        emptyView.setVisibility(View.GONE);

        ImageView img = new ImageView(context);
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgParam.gravity = Gravity.CENTER;
        img.setLayoutParams(imgParam);
        img.setImageResource(this.emptySrc);
        emptyView.addView(img);

        TextView tipText = new TextView(context);
        LinearLayout.LayoutParams tvParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The pixel margin is cut to an int, so 30.7 becomes 30.
        tvParam.topMargin = (int) this.textMarginTop;
        tvParam.gravity = Gravity.CENTER;
        tipText.setLayoutParams(tvParam);
        // A missing or empty attribute falls back to the built-in default text.
        tipText.setText(TextUtils.isEmpty(this.tipText) ? "暂无数据" : this.tipText);
        tipText.setTextColor(color);
        // The size is applied in pixels because it came from getDimension.
        tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        emptyView.addView(tipText);
        emptyView.setVisibility(GONE);
        addView(emptyView);
    }

    /**
     * 设置等待时的View
     */
    private void setProgressView() {
        this.progressView =
                inflate(getContext(), R.layout.base_empty_progress, null);
        this.progressView.setBackgroundColor(Color.TRANSPARENT);
        TextView tv = this.progressView.findViewById(R.id.tv_tip);
        tv.setText(TextUtils.isEmpty(progressText) ? "加载中" : progressText);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.progressView.setLayoutParams(layoutParams);
        this.progressView.setVisibility(GONE);
        addView(this.progressView);
    }

    /**
     * 设置重试时的View
     */
    private void setRetryView() {
        this.retryView =
                inflate(getContext(), R.layout.base_empty_retry, null);
        this.retryView.setBackgroundColor(Color.TRANSPARENT);
        TextView tv = this.retryView.findViewById(R.id.tv_tip);
        tv.setText(TextUtils.isEmpty(retryText) ? "点击重试" : retryText);
        ImageView iv = this.retryView.findViewById(R.id.img);
        iv.setImageResource(emptyRetrySrc);
        // The retry layout must contain tv_tip, img and retry. emptyListener is read at click
        // time, so a listener set after construction is still used.
        this.retryView.findViewById(R.id.retry).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyListener != null) emptyListener.onRetry();
            }
        });
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.retryView.setLayoutParams(layoutParams);
        this.retryView.setVisibility(GONE);
        addView(this.retryView);
    }

    /**
     * 设置暂无更多数据时的叙述文字
     *
     * @param tip 叙述文字
     */
    public void setTextTip(String tip) {
        // This relies on the child order from setEmptyView, with the image at index 0 and the tip
        // text at index 1.
        TextView textView = (TextView) emptyView.getChildAt(1);
        textView.setText(tip);
    }

    /**
     * 设置无数据，点击事件监听
     *
     * @param emptyListener 接口对象{@link OnEmptyListener}
     */
    public void setEmptyListener(OnEmptyListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    /**
     * The host gets onLoading from showLoadData and onRetry from a click on the retry view.
     */
    public interface OnEmptyListener {
        void onLoading();

        void onRetry();
    }
}
