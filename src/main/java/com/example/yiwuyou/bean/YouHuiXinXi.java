/*
 * Data holder for one promotion entry, storing its texts, link and update time as given, with a
 * getter and setter for each.
 */
package com.example.yiwuyou.bean;

import java.util.Date;

/* 优惠信息对象类 */
public class YouHuiXinXi {

	private int id;
	private String title;
	private String pertitle;
	private String content;
	/**
	 * Kept as a plain String; nothing here parses or checks it.
	 */
	private String url;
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
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
}
