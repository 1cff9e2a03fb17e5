/*
 * Shows the user's orders under six tabs and lets each row run the action its status allows.
 * setTab colours the chosen tab and starts ProgressTaskDingDan, which loads orders in the
 * background and swaps them into the adapter's list. Each row's button label comes from getCaoZuo.
 * Tapping a button either opens Activity_Comment for orders awaiting review or runs
 * ProgressTaskCaoZuo, which shows a toast and then reloads the current tab. Tab numbers start at 1
 * and index both tabIds and zhuangtai.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.DingDan;
import com.example.yiwuyou.bean.DingDanZhuangTai;
import com.example.yiwuyou.net.StaticFunction;

import java.util.ArrayList;

/* 我的订单:全部,待付款,待发货,待收货,待评价,已完成 */
public class Activity_DingDan extends Activity implements OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private ListView lv_chaxun;
	private ListAdapters adapter;
	/**
	 * Tab number, starting at 1. It is kept so a finished action can reload the same tab.
	 */
	private int selectPosition = 1;
	/**
	 * Parallel to zhuangtai: tab i + 1 uses tabIds[i] and queries zhuangtai[i].
	 */
	private int[] tabIds = { R.id.tv_quanbu, R.id.tv_daifukuan, R.id.tv_daifahuo,
			R.id.tv_daishouhuo, R.id.tv_daipingjia, R.id.tv_dingdanyichang };
	/**
	 * Status texts sent to the server. 全部 takes the all-orders path instead of a status query.
	 */
	private String[] zhuangtai = { "全部", "待付款", "待发货", "待收货", "待评价", "已完成" };
	/**
	 * Replaced wholesale by each load result, and the adapter reads this field directly each time
	 * it draws.
	 */
	private ArrayList<DingDan> list = new ArrayList<DingDan>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dingdanzhuangtai);
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("我的订单");
		iBtn_Back.setOnClickListener(this);
		for (int id : tabIds) {
			findViewById(id).setOnClickListener(this);
		}
		lv_chaxun = (ListView) findViewById(R.id.lv_chaxun);
		adapter = new ListAdapters();
		lv_chaxun.setAdapter(adapter);
		// Falls back to tab 1, all orders, when the extra is missing. The payment screen opens
		// this one with 3.
		setTab(getIntent().getIntExtra("selectPosition", 1));
	}

	// 切换标签并重新加载订单
	private void setTab(int position) {
		selectPosition = position;
		// For position 3, index 2 matches and turns red while the other five turn black.
		for (int i = 0; i < tabIds.length; i++) {
			((TextView) findViewById(tabIds[i])).setTextColor(i + 1 == position ? Color.RED : Color.BLACK);
		}
		// Position must be 1 to 6, since 0 or 7 would index outside zhuangtai. Each call starts a
		// separate task, so quick tab taps can overlap and the last one to finish sets the list.
		new ProgressTaskDingDan().execute(zhuangtai[position - 1]);
	}

	// 每个状态对应的操作
	private String getCaoZuo(String status) {
		// Only these four statuses get an action. Any other status, including 已完成, gets an empty
		// label, which hides the row's button.
		if (status.equals("待付款")) {
			return "取消订单";
		} else if (status.equals("待发货")) {
			return "提醒取衣";
		} else if (status.equals("待收货")) {
			return "确认收货";
		} else if (status.equals("待评价")) {
			return "评价";
		}
		return "";
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		case R.id.tv_quanbu:
			setTab(1);
			break;
		case R.id.tv_daifukuan:
			setTab(2);
			break;
		case R.id.tv_daifahuo:
			setTab(3);
			break;
		case R.id.tv_daishouhuo:
			setTab(4);
			break;
		case R.id.tv_daipingjia:
			setTab(5);
			break;
		case R.id.tv_dingdanyichang:
			setTab(6);
			break;
		case R.id.but:
			// The order travels on the button's tag, which getView sets each time it binds the
			// row.
			DingDan dingdan = (DingDan) arg0.getTag();
			String id = String.valueOf(dingdan.getId());
			// An order awaiting review opens the comment screen with its id as a String. Any other
			// status that shows a button goes to the server action task.
			if (dingdan.getOrder_status().equals("待评价")) {
				Intent intent = new Intent(this, Activity_Comment.class);
				intent.putExtra("id", id);
				startActivity(intent);
			} else {
				new ProgressTaskCaoZuo().execute(dingdan.getOrder_status(), id);
			}
			break;
		default:
			break;
		}
	}

	class ListAdapters extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Inflates and caches the child views once, then reuses them through the ViewHolder
			// tag on recycled rows.
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_DingDan.this)
						.inflate(R.layout.item_dingdan_quanbu, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_dingdanbianhao = (TextView) convertView.findViewById(R.id.tv_dingdanbianhao);
				viewHolder.tv_stutas = (TextView) convertView.findViewById(R.id.tv_stutas);
				viewHolder.tv_dingdan_heji = (TextView) convertView.findViewById(R.id.tv_dingdan_heji);
				viewHolder.but = (Button) convertView.findViewById(R.id.but);
				// The activity handles the click and reads the order from the button's tag.
				viewHolder.but.setOnClickListener(Activity_DingDan.this);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			DingDan dingdan = list.get(position);
			String caozuo = getCaoZuo(dingdan.getOrder_status());
			viewHolder.tv_dingdanbianhao.setText("订单编号：" + dingdan.getOrder_id());
			viewHolder.tv_stutas.setText(dingdan.getOrder_status());
			viewHolder.tv_dingdan_heji.setText("合计：￥ " + dingdan.getCash());
			viewHolder.but.setText(caozuo);
			// Rebound on every call, so a recycled row's button points at its current order.
			viewHolder.but.setTag(dingdan);
			// GONE rather than INVISIBLE, so a row without an action gives up the button's space.
			viewHolder.but.setVisibility(caozuo.length() > 0 ? View.VISIBLE : View.GONE);
			return convertView;
		}

	}

	class ViewHolder {
		public TextView tv_dingdanbianhao;
		public TextView tv_stutas;
		public TextView tv_dingdan_heji;
		public Button but;
	}

	// 加载订单:全部用订单状态接口,其余按状态查询
	public class ProgressTaskDingDan extends AsyncTask<String, String, ArrayList<DingDan>> {

		@Override
		protected ArrayList<DingDan> doInBackground(String... params) {
			// A specific status goes to GetDingDan with fixed 0 and "0" arguments, while 全部 falls
			// through to the status-record call.
			if (!params[0].equals("全部")) {
				return StaticFunction.GetDingDan(0, params[0], "0");
			}
			ArrayList<DingDan> dingdans = new ArrayList<DingDan>();
			// Copies the four fields a row shows from each status record, so rows from both paths
			// render the same way.
			for (DingDanZhuangTai z : StaticFunction.GetDingDanZhuangTai()) {
				DingDan dingdan = new DingDan();
				dingdan.setId(z.getId());
				dingdan.setOrder_id(z.getOrder_id());
				dingdan.setOrder_status(z.getOrder_status());
				dingdan.setCash(z.getCash());
				dingdans.add(dingdan);
			}
			return dingdans;
		}

		@Override
		protected void onPostExecute(ArrayList<DingDan> result) {
			super.onPostExecute(result);
			// Runs on the main thread, so replacing the list and notifying here keeps the ListView
			// and the data in step.
			list = result;
			adapter.notifyDataSetChanged();
		}

	}

	// 取消订单,提醒取衣,确认收货
	public class ProgressTaskCaoZuo extends AsyncTask<String, String, String> {
		private String caozuo;

		@Override
		protected String doInBackground(String... params) {
			// Saved for the toast, because onPostExecute receives only the server's reply.
			caozuo = getCaoZuo(params[0]);
			// 待付款 cancels the order, 待发货 sends a reminder, and every other status falls to confirm
			// receipt. Only 待收货 reaches that last branch, because 待评价 is routed to
			// Activity_Comment before this task starts and the remaining statuses show no button.
			if (params[0].equals("待付款")) {
				return StaticFunction.GetTuiDan(params[1]);
			} else if (params[0].equals("待发货")) {
				return StaticFunction.GetTiXingQuYi(params[1]);
			}
			return StaticFunction.GetQueRenShouHuo(params[1]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A reply of "1" counts as success, and any other text is reported as failure.
			Toast.makeText(Activity_DingDan.this, caozuo + (result.equals("1") ? "成功" : "失败"),
					Toast.LENGTH_SHORT).show();
			// Reloads the current tab so the order's new status shows.
			setTab(selectPosition);
		}

	}

}
