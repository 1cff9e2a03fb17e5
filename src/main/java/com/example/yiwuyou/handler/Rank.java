/*
 * Data holder for one rank rule with an id, a rank level and a cash value kept as text, using
 * plain getters and setters.
 */
package com.example.yiwuyou.handler;

/* 等级积分规则对象类 */
public class Rank {

	private int id;
	private int rank;
	private String cash;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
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
}
