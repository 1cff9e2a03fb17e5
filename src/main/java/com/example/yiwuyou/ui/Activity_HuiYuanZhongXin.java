/*
 * Shows an account menu screen whose two rows both open Activity_ChongZhiJiLu, each launch marked
 * by a different extra, while the back button closes the screen.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Activity_HuiYuanZhongXin extends Activity implements View.OnClickListener {
	private ImageButton iBtn_Back;// 返回
	private TextView Show_text;
	private LinearLayout ll_huiyuan_chongzhi,ll_huiyuan_xiaofei;
	private TextView tv_huiyuan_chongzhi,tv_huiyuan_xiaofei;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huiyuanzhongxin);
		
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("我的账户");
		ll_huiyuan_chongzhi = (LinearLayout) findViewById(R.id.ll_huiyuan_chongzhi);
		ll_huiyuan_xiaofei = (LinearLayout) findViewById(R.id.ll_huiyuan_xiaofei);
		tv_huiyuan_chongzhi = (TextView) findViewById(R.id.tv_huiyuan_chongzhi);
		tv_huiyuan_xiaofei = (TextView) findViewById(R.id.tv_huiyuan_xiaofei);
		// Only the back button and the two row layouts are routed to onClick; the two text views
		// get no listener of their own.
		iBtn_Back.setOnClickListener(this);
		ll_huiyuan_chongzhi.setOnClickListener(this);
		ll_huiyuan_xiaofei.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		// Clicks are told apart by view id, and an id not listed below does nothing.
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		case R.id.ll_huiyuan_chongzhi:
			Intent intent = new Intent();
			intent.setClass(Activity_HuiYuanZhongXin.this, Activity_ChongZhiJiLu.class);
			// Both rows start the same activity; the name of the extra key, chongzhi here or
			// xiaofei below, is the only thing that tells the two launches apart.
			intent.putExtra("chongzhi", "chongzhi");
			startActivity(intent);
			break;
		case R.id.ll_huiyuan_xiaofei:
			Intent intent2 = new Intent();
			intent2.setClass(Activity_HuiYuanZhongXin.this, Activity_ChongZhiJiLu.class);
			intent2.putExtra("xiaofei", "xiaofei");
			startActivity(intent2);
			break;
		default:
			break;
		}
	}
}
