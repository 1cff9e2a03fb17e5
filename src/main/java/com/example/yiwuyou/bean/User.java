/*
 * Data holder for a user account, Serializable so it can be carried in an Intent or Bundle. Each
 * field is stored and returned exactly as set, with no checks and no derived values.
 */
package com.example.yiwuyou.bean;

import java.io.Serializable;
import java.util.Date;

/* 用户对象类 */
public class User implements Serializable {

	private int id;
	private String tel;
	private String password;
	private String userName;
	/**
	 * A plain boolean; nothing here fixes which value stands for which sex.
	 */
	private boolean sex;
	private String photo;
	private int points;
	private int rank;
	/**
	 * Held as text, unlike money, which is a double, so callers must parse it before doing
	 * arithmetic.
	 */
	private String cash;
	private Date regday;
	/**
	 * Stored as given; nothing here rounds it or rejects negative values.
	 */
	private double money;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public boolean isSex() {
		return sex;
	}
	public void setSex(boolean sex) {
		this.sex = sex;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public int getPoints() {
		return points;
	}
	public void setPoints(int points) {
		this.points = points;
	}
	public int getRank() {
		return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
	}
	public String getCash() {
		return cash;
	}
	public void setCash(String cash) {
		this.cash = cash;
	}
	public void setRegday(Date regday) {
		this.regday = regday;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
}
