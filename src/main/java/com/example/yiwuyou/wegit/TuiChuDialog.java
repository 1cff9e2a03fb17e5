/*
 * Title-less exit dialog whose confirm and cancel buttons both pass their clicks to the
 * constructor's listener. The dialog never dismisses itself, so the listener must check the view
 * id and close it.
 */
package com.example.yiwuyou.wegit;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.example.yiwuyou.ui.R;

/**
 * 退出对话框：确定 / 取消 交给监听器处理
 */
public class TuiChuDialog extends Dialog implements View.OnClickListener {

	private SelectGroupDialogListener listener;

	public interface SelectGroupDialogListener {
		void onClick(View v);
	}

	public TuiChuDialog(Context context, SelectGroupDialogListener listener) {
		super(context);
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be called before setContentView; after content is set, Android throws an exception
		// on this request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_tuichu);
		findViewById(R.id.tv_title_tuichu2).setOnClickListener(this);// 确定
		findViewById(R.id.tv_title_tuichu3).setOnClickListener(this);// 取消
	}

	@Override
	public void onClick(View v) {
		listener.onClick(v);
	}
}
