package com.lordebex.interfaces;

/**
 * Item that can be ticked for deletion in a SelectDeleteView.
 */
public interface SelectDeleteListener {

    boolean isSelect();

    void setSelect(boolean select);
}
