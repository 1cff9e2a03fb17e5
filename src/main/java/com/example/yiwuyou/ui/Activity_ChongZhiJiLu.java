/*
 * Shows a paged list of either top-up records or spending (order) records. Which list is used is
 * chosen once in onCreate from the intent extras, and flag then steers the adapter, the row clicks
 * and both background tasks. ProgressTaskJiLu loads the first page and puts it in place, adding a
 * "load more" footer only when a full page of 10 came back. The footer button runs
 * ProgressTaskJiLuMore, which appends the next page from lastViewIndex and either moves the offset
 * on by 10 or drops the footer once a page comes back short. When there is no connection, the
 * tasks post message 1 to handler, which shows the toast on the main thread.
 */
package com.example.yiwuyou.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.DingDan;
import com.example.yiwuyou.bean.Records;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.util.Configure;
import com.example.yiwuyou.util.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Activity_ChongZhiJiLu extends Activity implements View.OnClickListener {
	private ListAdapters adapter;
	private MyListView list_chongzhijilu;
	private TextView Show_text;
	private ImageButton iBtn_Back;
	private View bottomView;
	private Button bt; private ProgressBar pg;  
	private ArrayList<Records> listRecords = new ArrayList<Records>();
	private ArrayList<DingDan> listRecordsXiaoFei = new ArrayList<DingDan>();
	/**
	 * 0 selects top-up records and is also kept when neither extra is present; 1 selects spending
	 * records.
	 */
	int flag=0;
	/**
	 * The background tasks cannot show a Toast from doInBackground, so they send what=1 here. The
	 * handler is built with the activity on the main thread, so the toast is shown there.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 1:
				Toast.makeText(Activity_ChongZhiJiLu.this, "网络不给力", 500).show();
				break;

			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chongzhijilu);
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);	
		Show_text=(TextView)findViewById(R.id.Show_text);
		// If neither extra is present, the title keeps its layout text and flag stays 0.
		if(getIntent().hasExtra("chongzhi")){
			Show_text.setText("充值记录");
			
		}else if(getIntent().hasExtra("xiaofei")){
			Show_text.setText("消费记录");
			flag=1;
		}
		list_chongzhijilu=(MyListView)findViewById(R.id.list_chongzhijilu);
		bottomView = getLayoutInflater().inflate(R.layout.loadmore, null);//获取底部布局loadmore的view
		bt=  (Button) bottomView.findViewById(R.id.bt_load); 
		pg=(ProgressBar)bottomView.findViewById(R.id.pg);
		iBtn_Back.setOnClickListener(this);
		adapter = new ListAdapters();
		list_chongzhijilu.setAdapter(adapter);
		list_chongzhijilu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent=new Intent();
				// Only spending rows open the payment detail screen; a click on a top-up row does
				// nothing.
				if(flag==1){
				intent.setClass(Activity_ChongZhiJiLu.this, Activity_FuKuanMingXi.class);
				
				intent.putExtra("bianhao", listRecordsXiaoFei.get(arg2).getOrder_id());
				intent.putExtra("yinhangka", "");
				intent.putExtra("heji", listRecordsXiaoFei.get(arg2).getCash() + "");
				intent.putExtra("name","");
				startActivity(intent);
				}
			}
		});
		// The footer is not attached yet; ProgressTaskJiLu.onPostExecute adds it only if the first
		// page holds at least 10 rows.
		new ProgressTaskJiLu().execute("");
		bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) { pg.setVisibility(View.VISIBLE);
				bt.setVisibility(View.GONE); 
				   new ProgressTaskJiLuMore().execute(lastViewIndex);
			}
		});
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
	
	class ListAdapters extends BaseAdapter {

		@Override
		public int getCount() {
			// getCount and getItem read the list field on every call, so reassigning the field in
			// ProgressTaskJiLu takes effect at the next notifyDataSetChanged.
			return flag==0?listRecords.size():listRecordsXiaoFei.size();
		}

		@Override
		public Object getItem(int position) {
			return flag==0?listRecords.get(position):listRecordsXiaoFei.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("SimpleDateFormat")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// The ViewHolder kept in the view's tag means findViewById runs only when a row is
			// first inflated, not each time a row is reused.
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_ChongZhiJiLu.this).inflate(
						R.layout.item_chongzhijilu, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_bianhao=(TextView)convertView.findViewById(R.id.tv_bianhao);
				viewHolder.tv_shijian=(TextView)convertView.findViewById(R.id.tv_shijian);
				viewHolder.tv_zongjia=(TextView)convertView.findViewById(R.id.tv_zongjia);
				
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
				 
			}
			
			// The record dates are strings of epoch milliseconds; a non-numeric value makes
			// Long.parseLong throw NumberFormatException.
			SimpleDateFormat   formatter   =   new SimpleDateFormat("yyyy-MM-dd  HH:mm"); 
			if(flag==0){
			Date   da=   new Date(Long.parseLong(listRecords.get(position).getCash_date()));  
			viewHolder.tv_bianhao.setText(listRecords.get(position).getCash_style());
			viewHolder.tv_shijian.setText("" + formatter.format(da));
			viewHolder.tv_zongjia.setText("￥ " + listRecords.get(position).getCash());
			}else if(flag==1){
				Date   da=   new Date(Long.parseLong(listRecordsXiaoFei.get(position).getOrder_date()));
				viewHolder.tv_bianhao.setText("订单编号   "+listRecordsXiaoFei.get(position).getOrder_id());
				viewHolder.tv_shijian.setText("" + formatter.format(da));
				viewHolder.tv_zongjia.setText("￥ " + listRecordsXiaoFei.get(position).getCash());
			}
			return convertView;
		}
	}

	class ViewHolder {
		public ImageView im_yifu_icon;
		
		public TextView tv_bianhao,tv_shijian,tv_zongjia;
	}
 
   
	/**
	 * Offset of the next page to fetch. It is 0 before the first load, 10 after a full first page,
	 * and grows by 10 after each further full page.
	 */
	private int lastViewIndex=0;
	/**
	 * Fetches the page that starts at lastViewIndex for the current flag and appends it to the
	 * shown list.
	 */
	private class ProgressTaskJiLuMore extends AsyncTask<Integer, String, String> {
		// 后台取回的一页，在主线程里加进列表
		private ArrayList<Records> more = new ArrayList<Records>();
		private ArrayList<DingDan> moreXiaoFei = new ArrayList<DingDan>();

		@Override
		protected String doInBackground(Integer... params) {
			// "true" means a non-empty page, "false" an empty page, and "error" no connection.
			String str = "";
			if(flag==0){
			if (StaticFunction.checkInternetConnection(Configure.serverurl,
					"utf-8", Activity_ChongZhiJiLu.this)) {
				more = StaticFunction.GetChongZhiJiLu(lastViewIndex, Activity_ChongZhiJiLu.this);
				if (!more.isEmpty()) {
					str = "true";
				} else {
					str = "false";
				}

			} else {
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
				str = "error";
			}
			
		}else{
			if (StaticFunction.checkInternetConnection(Configure.serverurl,
					"utf-8", Activity_ChongZhiJiLu.this)) {
				moreXiaoFei = StaticFunction.GetXiaoFei(lastViewIndex);
				if (!moreXiaoFei.isEmpty()) {
					str = "true";
				} else {
					str = "false";
				}

			} else {
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
				str = "error";
			}
		}
			return str;
		}

		@Override
		protected void onPostExecute(String result) {

			if(flag==0){
			// The page is appended before the result is checked; on "error" the list `more` is
			// still empty, so nothing is added.
			listRecords.addAll(more);
			if (result.equals("true")) {
				list_chongzhijilu.onRefreshComplete();
				adapter.notifyDataSetChanged();
			} else if (result.equals("false")) {
				list_chongzhijilu.removeFooterView(bottomView);
				Toast.makeText(Activity_ChongZhiJiLu.this, "没有信息！", Toast.LENGTH_SHORT).show();
				
			}
			// Example: with lastViewIndex 10, a page of 7 rows gives size 17, which is below 20,
			// so the footer goes. A page of 10 rows gives size 20, so the offset becomes 20 and
			// the button shows again.
			if (listRecords != null && listRecords.size() < lastViewIndex + 10) {
				list_chongzhijilu.removeFooterView(bottomView);
			} else {
				lastViewIndex = lastViewIndex + 10;
				bt.setVisibility(View.VISIBLE);
				pg.setVisibility(View.GONE);
			}
			
		}else{
			listRecordsXiaoFei.addAll(moreXiaoFei);
			if (result.equals("true")) {
				list_chongzhijilu.onRefreshComplete();
				adapter.notifyDataSetChanged();
			} else if (result.equals("false")) {
				list_chongzhijilu.removeFooterView(bottomView);
				Toast.makeText(Activity_ChongZhiJiLu.this, "没有信息！", Toast.LENGTH_SHORT).show();
			}
			if (listRecordsXiaoFei != null && listRecordsXiaoFei.size() < lastViewIndex + 10) {
				list_chongzhijilu.removeFooterView(bottomView);
			} else {
				lastViewIndex = lastViewIndex + 10;
				bt.setVisibility(View.VISIBLE);
				pg.setVisibility(View.GONE);
			}
		}
			
			

		}

		@Override
		protected void onPreExecute() {
			// Logs the offset the next request will use.
			Log.i("最后一项的id---》", String.valueOf(lastViewIndex));
		}
	}
	
	
	
	/**
	 * Loads the first page for the current flag and replaces the list field with it.
	 */
	private class ProgressTaskJiLu extends AsyncTask<String, String, String> {
		// 后台取回的第一页，在主线程里换上
		private ArrayList<Records> rows = listRecords;
		private ArrayList<DingDan> rowsXiaoFei = listRecordsXiaoFei;
		
		@Override
		protected String doInBackground(String... params) {
			String str = "";
			if(flag==0){
			if (StaticFunction.checkInternetConnection(Configure.serverurl,
					"utf-8", Activity_ChongZhiJiLu.this)) {
				rows = StaticFunction.GetChongZhiJiLu(0, Activity_ChongZhiJiLu.this);
				if (!rows.isEmpty()) {
					str = "true";
				} else {
					str = "false";
				}

			} else {
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
				str = "error";
			}
			
		}else{
			if (StaticFunction.checkInternetConnection(Configure.serverurl,
					"utf-8", Activity_ChongZhiJiLu.this)) {
				// On this first run lastViewIndex is still 0, so the first spending page starts at
				// offset 0.
				rowsXiaoFei = StaticFunction.GetXiaoFei(lastViewIndex);
				if (!rowsXiaoFei.isEmpty()) {
					str = "true";
				} else {
					str = "false";
				}

			} else {
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
				str = "error";
			}
		}
			return str;
		}

		@Override
		protected void onPostExecute(String result) {

			if(flag==0){
			// The field is pointed at the returned list rather than copied into; the adapter reads
			// the field, so it shows the new rows.
			listRecords = rows;
			if (result.equals("true")) {
				list_chongzhijilu.onRefreshComplete();
				adapter.notifyDataSetChanged();
			} else if (result.equals("false")) {
				Toast.makeText(Activity_ChongZhiJiLu.this, "没有信息！", Toast.LENGTH_SHORT).show();
				
			}
			// Fewer than 10 rows means there is no further page, so no footer. Otherwise the next
			// offset is 10 and the footer is added as non-selectable, so it takes no item clicks.
			if(listRecords!=null&&listRecords.size()<10){
				list_chongzhijilu.removeFooterView(bottomView);
			}else{
				lastViewIndex = 10;
				list_chongzhijilu.addFooterView(bottomView, null, false);
			}
			
			
		}else{
			listRecordsXiaoFei = rowsXiaoFei;
			if (result.equals("true")) {
				list_chongzhijilu.onRefreshComplete();
				adapter.notifyDataSetChanged();
			} else if (result.equals("false")) {
				
				Toast.makeText(Activity_ChongZhiJiLu.this, "没有信息！", Toast.LENGTH_SHORT).show();
			}
			
			if(listRecordsXiaoFei!=null&&listRecordsXiaoFei.size()<10){
				list_chongzhijilu.removeFooterView(bottomView);
			}else{
				lastViewIndex = 10;
				list_chongzhijilu.addFooterView(bottomView, null, false);
			}
		}
			
			

		}

		@Override
		protected void onPreExecute() {
		}
	}
}
