/*
 * Keeps the Context passed to its constructor and holds no other state or methods.
 */
package com.example.yiwuyou.dao;

import android.content.Context;

/* 启动页数据库（FirstPageActivity 构造） */
public class LaucherDataBase {
	private Context context;

	public LaucherDataBase(Context context) {
		this.context = context;
	}
}
