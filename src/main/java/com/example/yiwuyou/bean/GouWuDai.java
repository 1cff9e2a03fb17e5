/*
 * Data holder for one shopping bag line. It is Serializable, so a list of bags can pass between
 * activities.
 */
package com.example.yiwuyou.bean;

import java.io.Serializable;

/* 购物袋对象类（zhongLei 1 大，2 中，3 小） */
public class GouWuDai implements Serializable {

	private int count;
	private int zhongLei;
	/**
	 * Unit price; the confirmation screen multiplies it by the parsed count.
	 */
	private double jiage;
	private String chicun;

	// 数量以文字返回（界面直接 setText）
	public String getCount() {
		// Callers that need the number parse it back with Integer.parseInt, as the confirmation
		// screen does.
		return count + "";
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getZhongLei() {
		return zhongLei;
	}
	public void setZhongLei(int zhongLei) {
		this.zhongLei = zhongLei;
	}
	public double getJiage() {
		return jiage;
	}
	public void setJiage(double jiage) {
		this.jiage = jiage;
	}
	public String getChicun() {
		return chicun;
	}
	public void setChicun(String chicun) {
		this.chicun = chicun;
	}
}
