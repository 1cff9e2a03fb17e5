/*
 * Plain holder for one article shown in the encyclopedia or on the home page, with a getter and
 * setter for each field and no other logic.
 */
package com.example.yiwuyou.bean;

import java.util.Date;

/* 洗衣百科、首页信息对象类 */
public class BaiKe {

	private int id;
	private String title;
	private String pertitle;
	/**
	 * Holds the article text as a String; it is not an Android Context.
	 */
	private String context;
	private String photo;
	private int type;
	/**
	 * Stored as given, with no conversion or time zone handling.
	 */
	private Date updateTime;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getPertitle() {
		return pertitle;
	}
	public void setPertitle(String pertitle) {
		this.pertitle = pertitle;
	}
	public String getContext() {
		return context;
	}
	public void setContext(String context) {
		this.context = context;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
