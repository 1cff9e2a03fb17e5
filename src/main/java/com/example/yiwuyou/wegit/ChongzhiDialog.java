/*
 * Title-less top-up dialog whose two buttons, top-up and redeem, both forward their clicks to the
 * listener given to the constructor. The listener tells them apart by view id and decides whether
 * to dismiss.
 */
package com.example.yiwuyou.wegit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.yiwuyou.ui.R;

/**
 * 充值对话框：充值 / 兑换 交给监听器处理
 */
public class ChongzhiDialog extends Dialog implements View.OnClickListener {

	private SelectGroupDialogListener listener;

	public interface SelectGroupDialogListener {
		void onClick(View v);
	}

	public ChongzhiDialog(Context context, SelectGroupDialogListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_chongzhi);
		findViewById(R.id.btn_title2).setOnClickListener(this);// 充值
		findViewById(R.id.btn_title3).setOnClickListener(this);// 兑换
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
