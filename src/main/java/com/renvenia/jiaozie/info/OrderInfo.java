/*
 * Pairs a main order with its child items and a selection flag; the item list is created lazily,
 * so callers can add to it without a null check.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class OrderInfo {

	private OrderMainInfo mainOrder;//主订单
	private ArrayList<OrderChildInfo> orderItemList;//子订单
	public boolean select;

	public OrderMainInfo getMainOrder() {
		return mainOrder;
	}
	public void setMainOrder(OrderMainInfo mainOrder) {
		this.mainOrder = mainOrder;
	}
	/**
	 * Returns the stored list itself, so items added to the result stay on this order; after
	 * setOrderItemList(null) the next call makes a fresh empty list.
	 */
	public ArrayList<OrderChildInfo> getOrderItemList() {
		if(orderItemList==null){
			orderItemList = new ArrayList<OrderChildInfo>();
		}
		return orderItemList;
	}
	public void setOrderItemList(ArrayList<OrderChildInfo> orderItemList) {
		this.orderItemList = orderItemList;
	}
	public boolean isSelect() {
		return select;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	
}
