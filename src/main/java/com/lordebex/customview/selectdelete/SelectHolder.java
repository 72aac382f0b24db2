/*
 * An abstract row holder that looks up three optional child views by ids given by the subclass: a
 * select toggle, a delete button and a content area. It wires them to the shared SelectUtils, then
 * passes the item to setContentData for subclass rendering. setUtils must be called before
 * setContent, because binding reads utils.
 */
package com.lordebex.customview.selectdelete;

import android.content.Context;
import android.view.View;

import com.lordebex.interfaces.SelectDeleteListener;
import com.lordebex.recycle.BaseViewHolder;

public abstract class SelectHolder<T extends SelectDeleteListener> extends BaseViewHolder<T> {
    private SelectUtils<T> utils;

    public SelectHolder(Context context, View view) {
        super(context, view);
    }

    public abstract int  getSelectView();

    public abstract void setContentData(T bean, int position);

    public abstract int getDeleteView();

    public abstract int getContentView();

    @Override
    public void setContent(final T bean, final int position) {
        View select = itemView.findViewById(getSelectView());
        View delete = itemView.findViewById(getDeleteView());
        View content = itemView.findViewById(getContentView());
        if (select != null) {
            // The toggle state always reflects the bean's flag; the toggle is shown and clickable
            // only in selection mode.
            select.setSelected(bean.isSelect());
            if (utils.isSelectVisibility()) {
                select.setVisibility(View.VISIBLE);
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the bean's flag and moves the shared count by one, then reports
                        // the total. For example, tapping an unselected row when the count is 2
                        // gives 3.
                        if (bean.isSelect()) {
                            bean.setSelect(false);
                            utils.setNumber(utils.getNumber() - 1);
                        } else {
                            bean.setSelect(true);
                            utils.setNumber(utils.getNumber() + 1);
                        }
                        select.setSelected(bean.isSelect());
                        utils.selectTotal(utils.getNumber());
                    }
                });
            } else {
                select.setVisibility(View.GONE);
            }
        }
        if (delete != null) {
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position captured at bind time together with the bean;
                    // SelectDeleteView removes that adapter position.
                    utils.onItemClear(position, bean);
                }
            });
        }
        if (content != null) {
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utils.onItemClick(bean, position);
                }
            });
        }
        // Subclass rendering runs after the listeners are attached.
        setContentData(bean, position);
    }

    public SelectHolder<T> setUtils(SelectUtils<T> utils) {
        this.utils = utils;
        return this;
    }
}
