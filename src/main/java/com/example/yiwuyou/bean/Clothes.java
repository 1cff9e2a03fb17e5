/*
 * Data holder for one orderable item. It is Serializable so a list of selected items can travel in
 * an Intent extra, which is how the order confirmation screen receives it. Setters store values as
 * given, without checks.
 */
package com.example.yiwuyou.bean;

import java.io.Serializable;

/* 衣服种类对象类（zhonglei 1 衣服，2 袋子） */
public class Clothes implements Serializable {

	private int id;
	private String clothestype_id;
	private int zhonglei;
	private String type;
	private String clothseName;
	private String photo;
	/**
	 * Multiplied by count to form the order total, and kept as a double.
	 */
	private double price;
	private String tip;
	private String size;
	/**
	 * Quantity picked by the user; it is sent with the id as one entry in the order JSON.
	 */
	private int count;
	/**
	 * Per-item selection flag, changed only through setSelect.
	 */
	private boolean select;
	private int drewableId;
	private boolean clothes;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setClothestype_id(String clothestype_id) {
		this.clothestype_id = clothestype_id;
	}
	public int getZhonglei() {
		return zhonglei;
	}
	public void setZhonglei(int zhonglei) {
		this.zhonglei = zhonglei;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getClothseName() {
		return clothseName;
	}
	public void setClothseName(String clothseName) {
		this.clothseName = clothseName;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public double getPrice() {
		return price;
	}
	public void setPrice(double price) {
		this.price = price;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public boolean isSelect() {
		return select;
	}
	public void setSelect(boolean select) {
		this.select = select;
	}
	public int getDrewableId() {
		return drewableId;
	}
	public void setDrewableId(int drewableId) {
		this.drewableId = drewableId;
	}
	public void setClothes(boolean clothes) {
		this.clothes = clothes;
	}
}
