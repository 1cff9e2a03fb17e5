/*
 * ListView whose onRefreshComplete redraws every visible row from the adapter's current data.
 */
package com.example.yiwuyou.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/* 可刷新的列表 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 刷新完成：按新数据重画列表
	public void onRefreshComplete() {
		invalidateViews();
	}
}
