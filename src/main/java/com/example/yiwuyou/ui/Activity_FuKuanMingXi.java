/*
 * Displays a payment's details from four String extras: order number, bank card, amount and
 * account name, each after its label. A missing extra shows as the label followed by null, since
 * Java string concatenation prints null. Back is the only handled click, and it closes the screen.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

/* 付款明细:消费记录的订单编号,银行卡,金额,户名 */
public class Activity_FuKuanMingXi extends Activity implements OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the pay_result layout, which must contain the four detail TextViews looked up
		// below.
		setContentView(R.layout.pay_result);
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("付款明细");
		((TextView) findViewById(R.id.tv_bianhao)).setText("订单编号：" + getIntent().getStringExtra("bianhao"));
		((TextView) findViewById(R.id.tv_yinhang)).setText("银行卡：" + getIntent().getStringExtra("yinhangka"));
		((TextView) findViewById(R.id.tv_zongjia)).setText("金额：￥ " + getIntent().getStringExtra("heji"));
		((TextView) findViewById(R.id.tv_yinhanghuming)).setText("户名：" + getIntent().getStringExtra("name"));
		iBtn_Back.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		default:
			break;
		}
	}

}
