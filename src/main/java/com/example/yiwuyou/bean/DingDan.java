/*
 * Data holder for one order. It is Serializable, so an instance can be put into an Intent. When
 * the order screen builds rows from status records, it fills only the id, order number, status and
 * cash, and every other field keeps its default.
 */
package com.example.yiwuyou.bean;

import java.io.Serializable;

/* 订单对象类 */
public class DingDan implements Serializable {

	private int id;
	private int user_id;
	private String order_id;
	private String order_date;
	/**
	 * Status text such as 待付款 or 待评价. The order screen compares it by exact string to pick the
	 * row's action, so any variant spelling gets no button.
	 */
	private String order_status;
	private boolean abnormal;
	private String remark;
	private String dealState;
	/**
	 * Shown after ￥ as the order's 合计 line.
	 */
	private double cash;
	private int number;
	private int order_type;
	private String lastdate;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getOrder_date() {
		return order_date;
	}
	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public void setAbnormal(boolean abnormal) {
		this.abnormal = abnormal;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setDealState(String dealState) {
		this.dealState = dealState;
	}
	public double getCash() {
		return cash;
	}
	public void setCash(double cash) {
		this.cash = cash;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public void setOrder_type(int order_type) {
		this.order_type = order_type;
	}
	public void setLastdate(String lastdate) {
		this.lastdate = lastdate;
	}
}
