/*
 * Shows a terms screen whose two image buttons both close it. initUi binds the buttons and sets up
 * a spinner ProgressDialog with a loading message, and onClick finishes the activity for either
 * button id.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class Activity_TiaoKuan extends Activity implements OnClickListener{
	private ImageButton iBtn_Back,iBtn_Switch;
	private Context context;
	private ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tiaokuan);
		System.out.print("------------result-------------->>oncreat");
		initUi();
	}
	
	private void initUi() {
		// Set first because the ProgressDialog constructor below takes this context.
		context=this;
		iBtn_Back=(ImageButton) findViewById(R.id.iBtn_Back);
		iBtn_Switch=(ImageButton) findViewById(R.id.iBtn_Switchs);
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置样式
		progressDialog.setMessage("正在请求数据中......");
		iBtn_Switch.setOnClickListener(this);
		iBtn_Back.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
      switch (arg0.getId()) {
	case R.id.iBtn_Back:
		finish();
		break;
	// This case has no break and falls into default, which only breaks, so it ends the same way as
	// Back.
	case R.id.iBtn_Switchs:
		finish();
	default:
		break;
	}

		
	}
	}
