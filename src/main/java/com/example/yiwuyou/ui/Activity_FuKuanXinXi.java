/*
 * Shows the payment summary for the current order and confirms payment with the server. The bank
 * comes from the value extra and the amount from heji, while the order number is read from the
 * shared Configure.order_id, so that field must be set before this screen opens. On success the
 * screen opens the order list on tab 3 and closes itself. On a "0" reply it stays open and shows a
 * failure toast.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.util.Configure;

/* 付款信息:银行,订单编号,金额,确认支付 */
public class Activity_FuKuanXinXi extends Activity implements OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private TextView tv_yinhang, tv_dingdanbianhao, tv_zongjia;
	private Button btn_fukuan;
	private String yinhang;
	private String heji;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fukuangxinxi);
		// Kept as fields because the payment task sends them later.
		yinhang = getIntent().getStringExtra("value");
		heji = getIntent().getStringExtra("heji");
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		tv_yinhang = (TextView) findViewById(R.id.tv_yinhang);
		tv_dingdanbianhao = (TextView) findViewById(R.id.tv_dingdanbianhao);
		tv_zongjia = (TextView) findViewById(R.id.tv_zongjia);
		btn_fukuan = (Button) findViewById(R.id.btn_fukuan);
		Show_text.setText("付款信息");
		tv_yinhang.setText("银行卡：" + yinhang);
		tv_dingdanbianhao.setText("订单编号：" + Configure.order_id);
		tv_zongjia.setText("支付金额：￥ " + heji);
		iBtn_Back.setOnClickListener(this);
		btn_fukuan.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		case R.id.btn_fukuan:
			// Each tap starts a new request, and the empty argument is ignored.
			new ProgressTaskZhiFu().execute("");
			break;
		default:
			break;
		}
	}

	// 确认支付
	public class ProgressTaskZhiFu extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			// Reads Configure.order_id when the request runs, not when the screen was drawn.
			return StaticFunction.GetDingDanTiJiao("", heji, "银行卡支付", Configure.order_id, yinhang);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Only "0" counts as failure, and any other reply is taken as success.
			if (result.equals("0")) {
				Toast.makeText(Activity_FuKuanXinXi.this, "支付失败", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(Activity_FuKuanXinXi.this, "支付成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(Activity_FuKuanXinXi.this, Activity_DingDan.class);
				// Tab 3 maps to zhuangtai[2], 待发货, in the order screen.
				intent.putExtra("selectPosition", 3);
				startActivity(intent);
				// Closes this screen, so going back from the order list does not return to the
				// paid form.
				finish();
			}
		}

	}

}
