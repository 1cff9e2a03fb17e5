/*
 * Data holder for one banner record with its id, photo and sort value, storing each as given
 * without checks.
 */
package com.example.yiwuyou.bean;

/* 广告图对象类 */
public class Banner {

	private int id;
	private String photo;
	private int sort;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setSort(int sort) {
		this.sort = sort;
	}
}
