/*
 * Lists every order-status record from the server as one text line in a simple list. onCreate sets
 * up an empty ArrayAdapter and starts ProgressTaskXiaoXi. The task fetches the records in the
 * background and, on the main thread, adds one formatted line per record, or shows a toast when
 * there are none.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.DingDanZhuangTai;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * 消息提醒：当前用户各订单的状态
 */
public class Activity_GengDuo extends Activity implements View.OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private ListView lv_chaxun;
	private ArrayAdapter<String> adapter;
	/**
	 * The activity itself, kept so the task can show its toast.
	 */
	private Context context;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gengduo);
		context = this;
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("消息提醒");
		iBtn_Back.setOnClickListener(this);
		lv_chaxun = (ListView) findViewById(R.id.lv_chaxun);
		// Starts empty. ArrayAdapter.add notifies the ListView by default, so lines appear as the
		// task adds them.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		lv_chaxun.setAdapter(adapter);
		new ProgressTaskXiaoXi().execute("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		default:
			break;
		}
	}

	public class ProgressTaskXiaoXi extends AsyncTask<String, String, ArrayList<DingDanZhuangTai>> {
		@Override
		protected ArrayList<DingDanZhuangTai> doInBackground(String... arg0) {
			return StaticFunction.GetDingDanZhuangTai();
		}

		@Override
		protected void onPostExecute(ArrayList<DingDanZhuangTai> list) {
			super.onPostExecute(list);
			// An empty result shows the toast and then skips the loop, leaving the list blank.
			if (list.size() == 0) {
				Toast.makeText(context, "没有信息！", Toast.LENGTH_SHORT).show();
			}
			for (DingDanZhuangTai z : list) {
				// The order date arrives as epoch milliseconds in text, is parsed with
				// Long.parseLong and is formatted as yyyy-MM-dd HH:mm. Text that is not a number
				// throws NumberFormatException.
				adapter.add("订单 " + z.getOrder_id() + " 当前状态：" + z.getOrder_status() + "\n￥" + z.getCash() + "  "
						+ DateUtil.parseDateToString(new Date(Long.parseLong(z.getOrder_date())), "yyyy-MM-dd HH:mm"));
			}
		}
	}
}
