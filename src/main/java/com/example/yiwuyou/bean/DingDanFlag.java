/*
 * Serializable holder pairing an int position with a boolean flag; both start at 0 and false and
 * are read and changed only through their getters and setters.
 */
package com.example.yiwuyou.bean;

import java.io.Serializable;

/* 订单标志对象类*/
public class DingDanFlag  implements Serializable {

	
	private int index;    //订单布局下标
	private boolean indexFlag;
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public boolean isIndexFlag() {
		return indexFlag;
	}
	public void setIndexFlag(boolean indexFlag) {
		this.indexFlag = indexFlag;
	}
	
	
	
	
	
}
