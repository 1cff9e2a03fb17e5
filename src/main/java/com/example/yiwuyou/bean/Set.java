/*
 * One settings row. Its id picks the row layout in DesignAdapter, sName is the row label, select1
 * to select3 are the captions of the three choices, and progress holds the current value.
 */
package com.example.yiwuyou.bean;

/* 设置项对象类 */
public class Set {

	private int id;
	private String sName;
	private String select1;
	private String select2;
	private String select3;
	/**
	 * Brightness level for the brightness row, or the chosen option 1, 2 or 3 for the three-way
	 * rows.
	 */
	private int progress;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getsName() {
		return sName;
	}
	public void setsName(String sName) {
		this.sName = sName;
	}
	public String getSelect1() {
		return select1;
	}
	public void setSelect1(String select1) {
		this.select1 = select1;
	}
	public String getSelect2() {
		return select2;
	}
	public void setSelect2(String select2) {
		this.select2 = select2;
	}
	public String getSelect3() {
		return select3;
	}
	public void setSelect3(String select3) {
		this.select3 = select3;
	}
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
}
