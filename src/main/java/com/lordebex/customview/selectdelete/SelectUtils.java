/*
 * Holds the selection state shared by the list view and its row holders: the selected count,
 * whether select toggles are shown, and the list of removed items. Its callback methods forward to
 * OnSelectListener only when it is non-null. The count is only stored here; callers keep it in
 * step with the items' flags.
 */
package com.lordebex.customview.selectdelete;

import com.lordebex.interfaces.SelectDeleteListener;

import java.util.ArrayList;

public class SelectUtils<T extends SelectDeleteListener>  {
    /**
     * 选中的number
     */
    private int                  number;
    private OnSelectListener<T>  onSelectListener;
    /**
     * 选按钮是否可见
     */
    private boolean              selectVisibility = false;
    /**
     * 删除数据的集合
     */
    private ArrayList<T> deleteData       = new ArrayList<>();


    public SelectUtils(OnSelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public boolean isSelectVisibility() {
        return selectVisibility;
    }

    public void setSelectVisibility(boolean selectVisibility) {
        this.selectVisibility = selectVisibility;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }


    public ArrayList<T> getDeleteData() {
        // Recreates the list if setDeleteData was given null, so callers can always clear and fill
        // the result.
        if (deleteData == null) {
            deleteData = new ArrayList<>();
        }
        return deleteData;
    }

    public void setDeleteData(ArrayList<T> deleteData) {
        this.deleteData = deleteData;
    }


    public void onItemClick(T bean, int position) {
        if(onSelectListener!=null){
            onSelectListener.onItemClick(bean,position);
        }
    }

    public void onItemClear(ArrayList<T> beans){
        if(onSelectListener!=null){
            onSelectListener.onItemClear(beans);
        }
    }
    public void onItemClear(int position,T bean){
        if(onSelectListener!=null){
            onSelectListener.onItemClear(position,bean);
        }
    }

    public void selectTotal(int number) {
        if(onSelectListener!=null){
            onSelectListener.selectTotal(number);
        }
    }

    /**
     * The list variant of onItemClear reports items already removed. The position variant asks the
     * listener to remove a single row.
     */
    public interface OnSelectListener<E>{
         void selectTotal(int number);
         void onItemClick(E bean, int position);
         /**
          * 清除选中条目，或者滑动删除条目
          */
         void onItemClear(ArrayList<E> loginBeans);
        void onItemClear(int position,E bean);

    }
}
