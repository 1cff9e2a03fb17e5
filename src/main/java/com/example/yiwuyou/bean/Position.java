/*
 * Data holder for one cabinet location. It is Serializable so the cabinet chooser can return it in
 * an Intent. The address is what the confirmation screen shows and sends with the order.
 */
package com.example.yiwuyou.bean;

import java.io.Serializable;

/* 衣柜位置对象类 */
public class Position implements Serializable {

	private int id;
	private String cabinet_id;
	/**
	 * Shown in the confirmation screen's cabinet field and put into the order JSON as
	 * cabinet_addr.
	 */
	private String cabinet_addr;
	private int cabinet_volume;
	private String cabinet_status;
	/**
	 * Coordinates are stored as given, without a range check.
	 */
	private double positionX;
	private double positionY;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setCabinet_id(String cabinet_id) {
		this.cabinet_id = cabinet_id;
	}
	public String getCabinet_addr() {
		return cabinet_addr;
	}
	public void setCabinet_addr(String cabinet_addr) {
		this.cabinet_addr = cabinet_addr;
	}
	public void setCabinet_volume(int cabinet_volume) {
		this.cabinet_volume = cabinet_volume;
	}
	public void setCabinet_status(String cabinet_status) {
		this.cabinet_status = cabinet_status;
	}
	public void setPositionX(double positionX) {
		this.positionX = positionX;
	}
	public void setPositionY(double positionY) {
		this.positionY = positionY;
	}
}
