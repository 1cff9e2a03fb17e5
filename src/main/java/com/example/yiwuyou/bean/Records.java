/*
 * Serializable record of one cash entry, holding private fields that each have a plain getter and
 * setter; callers create it empty and fill it field by field through the setters.
 */
package com.example.yiwuyou.bean;

import java.io.Serializable;

public class Records implements Serializable {

	private int id;
	private String cash_id;
	private int user_id;
	private String cash_type;
	private String cash_style;
	/**
	 * Amount held as a double, while the identifiers and date are strings, so no parsing or format
	 * check happens in this class.
	 */
	private double cash;
	private String cash_date;
	
	
	
	public int getId() {
		return id;
	}




	public void setId(int id) {
		this.id = id;
	}




	public String getCash_id() {
		return cash_id;
	}




	public void setCash_id(String cash_id) {
		this.cash_id = cash_id;
	}




	public String getCash_type() {
		return cash_type;
	}




	public void setCash_type(String cash_type) {
		this.cash_type = cash_type;
	}




	public int getUser_id() {
		return user_id;
	}




	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}




	public String getCash_style() {
		return cash_style;
	}




	public void setCash_style(String cash_style) {
		this.cash_style = cash_style;
	}




	public double getCash() {
		return cash;
	}




	public void setCash(double cash) {
		this.cash = cash;
	}




	public String getCash_date() {
		return cash_date;
	}




	public void setCash_date(String cash_date) {
		this.cash_date = cash_date;
	}




	/**
	 * Sets nothing, so id, user_id and cash stay 0 and every String field stays null until its
	 * setter runs.
	 */
	public Records()
	{
		
	}
}
