/*
 * Extends the Material TabLayout so tabs can be built from inflated custom views holding a title
 * and optionally an icon, and so each selection is reported together with the item at the same
 * index in a caller-supplied list. The default item layouts come from XML attributes, falling back
 * to built-in text and text-with-icon layouts. setSimpleViewPager links tabs and a ViewPager both
 * ways so selecting either side moves the other, while setOnSimpleListener reports tab selections
 * alone. The tab listener field is created at most once, so whichever of these methods runs first
 * fixes the tab behaviour.
 */
package com.lordebex.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;

import com.lordebex.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 支持自定义TabLayout
 */
public class BaseTabLayout<T> extends TabLayout {

    /**
     * Layouts for the built-in tab views; they must contain a TextView with id tab_text and, for
     * the icon layout, an ImageView with id tab_img.
     */
    int imageTabLayout, textTabLayout;
    ViewPager.SimpleOnPageChangeListener simpleOnPageChangeListener;
    OnTabSelectedListener onTabSelectedListener;

    ArrayList<T> datas;

    public BaseTabLayout(Context context) {
        this(context, null);
    }

    public BaseTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.tabStyle);
    }

    public BaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray arr = context.obtainStyledAttributes(attrs,R.styleable.BaseTabLayout);
        textTabLayout = arr.getResourceId(R.styleable.BaseTabLayout_tab_layout, R.layout.base_tab_text);
        imageTabLayout = arr.getResourceId(R.styleable.BaseTabLayout_tab_img_layout, R.layout.base_tab_text_icon);
        arr.recycle();
    }

    /**
     * 添加有文字和图片的
     */
    public void addCustomTab(String title, @DrawableRes int image_src) {
        addCustomTab(getImgView(title, image_src));
    }

    public void addCustomTab(String title, @DrawableRes int image_src, boolean selected) {
        addCustomTab(getImgView(title, image_src), selected);
    }

    /**
     * 可以设置自定义布局
     */
    public void addCustomTab(@LayoutRes int item_layout, @IdRes int text_item_id, @IdRes int img_item_id, String title, @DrawableRes int image_src) {
        addCustomTab(getImgView(item_layout, text_item_id, img_item_id, title, image_src));
    }

    public void addCustomTab(@LayoutRes int item_layout, @IdRes int text_item_id, @IdRes int img_item_id, String title, @DrawableRes int image_src, boolean selected) {
        addCustomTab(getImgView(item_layout, text_item_id, img_item_id, title, image_src), selected);
    }

    /**
     * 添加纯文字的tab
     */
    public void addCustomTab(String title) {
        addCustomTab(getTvView(title));
    }

    public void addCustomTab(String title, boolean selected) {
        addCustomTab(getTvView(title), selected);
    }

    /**
     * 可以添加自定义布局
     */
    public void addCustomTab(@LayoutRes int item_layout, @IdRes int item_tv_id, String title) {
        addCustomTab(getTvView(item_layout, item_tv_id, title));
    }

    public void addCustomTab(@LayoutRes int item_layout, @IdRes int item_tv_id, String title, boolean selected) {
        addCustomTab(getTvView(item_layout, item_tv_id, title), selected);
    }

    /**
     * Every addCustomTab overload ends here; this form selects the new tab only when it is the
     * first one added, the next selects it when selected is true.
     */
    public void addCustomTab(View view) {
        addTab(newTab().setCustomView(view));
    }

    public void addCustomTab(View view, boolean selected) {
        addTab(newTab().setCustomView(view), selected);
    }

    public void setSimpleViewPager(final ViewPager viewPager, final OnSimpleListener<T> onSimpleListener) {
        // Only the first call builds and registers this listener, so a later call with another
        // pager or callback changes nothing for page events.
        if (simpleOnPageChangeListener == null) {
            simpleOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The callback comes once per change: from here after a tab tap (the tab is
                    // already selected), and from onTabSelected after a swipe.
                    if (onSimpleListener != null && getSelectedTabPosition() == position) {
                        onSimpleListener.onTabSelected(getData(position), position);
                    }
                    // Selecting the tab that is already selected goes to onTabReselected, which
                    // does nothing.
                    getTabAt(position).select();
                }
            };
            viewPager.addOnPageChangeListener(simpleOnPageChangeListener);
        }
        // If setOnSimpleListener ran earlier, this field is already set and tab taps will not move
        // the pager.
        if (onTabSelectedListener == null) {
            onTabSelectedListener = new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {
                    int position = tab.getPosition();
                    // Trace: pager on 0, user taps tab 2; the pager is not yet on 2, so no
                    // callback here, setCurrentItem(2) moves it and onPageSelected(2) reports
                    // because tab 2 is selected. After a swipe to 1, onPageSelected skips while
                    // tab 2 is still selected, then selects tab 1, and this branch reports since
                    // the pager is on 1.
                    if (onSimpleListener != null && viewPager.getCurrentItem() == position) {
                        onSimpleListener.onTabSelected(getData(position), position);
                    }
                    viewPager.setCurrentItem(position);
                }

                @Override
                public void onTabUnselected(Tab tab) {

                }

                @Override
                public void onTabReselected(Tab tab) {

                }
            };
            addOnTabSelectedListener(onTabSelectedListener);
        }
    }

    /**
     * 设置监听回调
     *
     * @see TabLayout OnTabSelectedListener
     */
    public void setOnSimpleListener(final OnSimpleListener<T> onSimpleListener) {
        // Registers only when no tab listener exists yet, including one made by
        // setSimpleViewPager; otherwise the callback is dropped.
        if (onTabSelectedListener == null) {
            onTabSelectedListener = new OnTabSelectedListener() {
                @Override
                public void onTabSelected(Tab tab) {
                    int position = tab.getPosition();
                    if (onSimpleListener != null) {
                        onSimpleListener.onTabSelected(getData(position), position);
                    }
                }

                @Override
                public void onTabUnselected(Tab tab) {

                }

                @Override
                public void onTabReselected(Tab tab) {

                }
            };
            addOnTabSelectedListener(onTabSelectedListener);
        }
    }

    public void setSimpleViewPager(ViewPager viewPager) {
        setSimpleViewPager(viewPager, null);
    }

    /**
     * 添加数据源
     */
    public void setDatas(ArrayList<T> data) {
        // Keeps the caller's list itself, so later edits to it are visible to getData.
        this.datas = data;
    }

    T getData(int position) {
        // A missing or empty list or a position at or past the end yields null; with three items,
        // position 3 returns null.
        return datas == null ? null : datas.size() == 0 || position >= datas.size() ? null : datas.get(position);
    }

    public ArrayList<T> getData() {
        return datas;
    }

    View getTvView(String title) {
        View tab = LayoutInflater.from(getContext()).inflate(textTabLayout, null);
        TextView tab_tv = tab.findViewById(R.id.tab_text);
        tab_tv.setText(title);
        return tab;
    }

    /**
     * item_tv_id must name a TextView inside item_layout.
     */
    View getTvView(@LayoutRes int item_layout, @IdRes int item_tv_id, String title) {
        View tab = LayoutInflater.from(getContext()).inflate(item_layout, null);
        TextView tab_tv = tab.findViewById(item_tv_id);
        tab_tv.setText(title);
        return tab;
    }

    View getImgView(String title, @DrawableRes int image_src) {
        View tab = LayoutInflater.from(getContext()).inflate(imageTabLayout, null);
        TextView tab_tv = tab.findViewById(R.id.tab_text);
        tab_tv.setText(title);
        ImageView tab_img = tab.findViewById(R.id.tab_img);
        tab_img.setImageResource(image_src);
        return tab;
    }

    /**
     * Same as the default form, but finds the title and icon views by the given ids in
     * item_layout.
     */
    View getImgView(@LayoutRes int item_layout, @IdRes int item_tv_id, @IdRes int item_img_id, String title, @DrawableRes int image_src) {
        View tab = LayoutInflater.from(getContext()).inflate(item_layout, null);
        TextView tab_tv = tab.findViewById(item_tv_id);
        tab_tv.setText(title);
        ImageView tab_img = tab.findViewById(item_img_id);
        tab_img.setImageResource(image_src);
        return tab;
    }

    public interface OnSimpleListener<E> {
        void onTabSelected(E data, int position);
    }
}
