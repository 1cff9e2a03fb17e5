/*
 * Shows the items chosen for an order, totals their price, lets the user pick a cabinet, and
 * submits the order. The clothes and bag lists arrive as Serializable Intent extras. The total is
 * computed once in onCreate, and the cabinet comes back through onActivityResult. Submitting needs
 * a cabinet; getOrdersInfo then builds the JSON that ProgressTaskDingDanBianHao sends, and any
 * reply other than "0" opens the bank-card screen.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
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

import com.example.yiwuyou.bean.Clothes;
import com.example.yiwuyou.bean.GouWuDai;
import com.example.yiwuyou.bean.Position;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.util.Configure;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/* 订单确认:衣服或袋子,合计,衣柜,提交订单 */
public class Activity_DingDanQueRen extends Activity implements OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private TextView tv_tianjiadizhi_quhuo;// 衣柜
	private TextView tv_jiageheji;
	private Button btn_submit;
	private ListView list_dingdanqueren;
	/**
	 * Starts empty, so a missing extra leaves an empty list rather than null.
	 */
	private ArrayList<Clothes> listClothesSelect = new ArrayList<Clothes>();
	private ArrayList<GouWuDai> listDaiZhiSelect = new ArrayList<GouWuDai>();
	/**
	 * Null until the cabinet chooser returns one, and submitting is refused while it stays null.
	 */
	private Position position;
	/**
	 * Summed once in onCreate, so later changes to the lists would not update it.
	 */
	private double heji = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dingdanqueren);
		if (getIntent().hasExtra("listClothesSelect")) {
			listClothesSelect = (ArrayList<Clothes>) getIntent().getSerializableExtra("listClothesSelect");
		}
		if (getIntent().hasExtra("listDaiZhiSelect")) {
			listDaiZhiSelect = (ArrayList<GouWuDai>) getIntent().getSerializableExtra("listDaiZhiSelect");
		}
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		tv_tianjiadizhi_quhuo = (TextView) findViewById(R.id.tv_tianjiadizhi_quhuo);
		tv_jiageheji = (TextView) findViewById(R.id.tv_jiageheji);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		list_dingdanqueren = (ListView) findViewById(R.id.list_dingdanqueren);
		Show_text.setText("订单确认");
		iBtn_Back.setOnClickListener(this);
		tv_tianjiadizhi_quhuo.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		list_dingdanqueren.setAdapter(new ListAdapters());
		// For example, two clothes at 12.5 with counts 2 and 1 add 25.0 + 12.5 = 37.5.
		for (Clothes clothes : listClothesSelect) {
			heji += clothes.getPrice() * clothes.getCount();
		}
		for (GouWuDai dai : listDaiZhiSelect) {
			// getCount returns a String, so it is parsed back to int. A bag priced 2.0 with count
			// 3 adds 6.0.
			heji += dai.getJiage() * Integer.parseInt(dai.getCount());
		}
		// Prints the raw double, so binary rounding can show extra digits, as 0.1 + 0.2 prints
		// 0.30000000000000004.
		tv_jiageheji.setText("合计：￥ " + heji);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		case R.id.tv_tianjiadizhi_quhuo:
			// Uses request code 0. onActivityResult checks neither this code nor the result code,
			// only whether the returned Intent carries position.
			startActivityForResult(new Intent(this, Activity_YiGuiXuanZe.class), 0);
			break;
		case R.id.btn_submit:
			if (position == null) {
				Toast.makeText(this, "请选择衣柜", Toast.LENGTH_SHORT).show();
			} else {
				new ProgressTaskDingDanBianHao().execute(getOrdersInfo());
			}
			break;
		default:
			break;
		}
	}

	// 衣柜选择返回(resultCode为0)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the chooser returns no data, the earlier cabinet choice stays in place.
		if (data != null && data.hasExtra("position")) {
			position = (Position) data.getSerializableExtra("position");
			tv_tianjiadizhi_quhuo.setText(position.getCabinet_addr());
		}
	}

	// 订单信息json
	private String getOrdersInfo() {
		// Builds the shape {user_id, cabinet_addr, clothes:[{id,count}], bags:[{zhonglei,count}]};
		// an empty list becomes an empty array.
		JSONObject ordersInfo = new JSONObject();
		try {
			JSONArray clothes = new JSONArray();
			for (Clothes c : listClothesSelect) {
				clothes.put(new JSONObject().put("id", c.getId()).put("count", c.getCount()));
			}
			JSONArray bags = new JSONArray();
			for (GouWuDai dai : listDaiZhiSelect) {
				bags.put(new JSONObject().put("zhonglei", dai.getZhongLei())
						.put("count", Integer.parseInt(dai.getCount())));
			}
			ordersInfo.put("user_id", Configure.user_Id);
			ordersInfo.put("cabinet_addr", position.getCabinet_addr());
			ordersInfo.put("clothes", clothes);
			ordersInfo.put("bags", bags);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return ordersInfo.toString();
	}

	class ListAdapters extends BaseAdapter {

		@Override
		public int getCount() {
			// Clothes rows come first, then bags: with n clothes, positions 0 to n-1 are clothes
			// and n onward are bags.
			return listClothesSelect.size() + listDaiZhiSelect.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the item.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_DingDanQueRen.this)
						.inflate(R.layout.item_dingdanqueren, null);
				// Hidden only when the row is first inflated. Recycled rows stay hidden because
				// nothing here shows the view again.
				convertView.findViewById(R.id.rl_item_left).setVisibility(View.GONE);
			}
			TextView tv_clothesmame = (TextView) convertView.findViewById(R.id.tv_clothesmame);
			TextView tv_clothesprice = (TextView) convertView.findViewById(R.id.tv_clothesprice);
			TextView tv_yifu_count = (TextView) convertView.findViewById(R.id.tv_yifu_count);
			if (position < listClothesSelect.size()) {
				Clothes clothes = listClothesSelect.get(position);
				tv_clothesmame.setText(clothes.getClothseName() + ": " + clothes.getTip());
				tv_clothesprice.setText("￥ " + clothes.getPrice());
				tv_yifu_count.setText("数量： " + clothes.getCount());
			} else {
				// With 3 clothes, position 4 shows the bag at index 1.
				GouWuDai dai = listDaiZhiSelect.get(position - listClothesSelect.size());
				tv_clothesmame.setText("购物袋: 规格：" + dai.getChicun());
				tv_clothesprice.setText("￥ " + dai.getJiage());
				tv_yifu_count.setText("数量： " + dai.getCount());
			}
			return convertView;
		}

	}

	// 提交订单,获取订单编号
	public class ProgressTaskDingDanBianHao extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... params) {
			return StaticFunction.GetDingDanBianHao(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// "0" marks failure, and any other reply counts as success.
			if (result.equals("0")) {
				Toast.makeText(Activity_DingDanQueRen.this, "提交订单失败", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent = new Intent(Activity_DingDanQueRen.this, Activity_YinHangKa.class);
				intent.putExtra("heji", String.valueOf(heji));
				// The total goes on as a String and the clothes list as a Serializable extra.
				intent.putExtra("listClothesSelect", listClothesSelect);
				startActivity(intent);
			}
		}

	}

}
