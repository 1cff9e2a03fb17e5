/*
 * Lists laundry-encyclopedia articles fetched in the background and opens the tapped one in
 * HomeDetailWebViewActivity. onCreate sets the title, attaches the adapter to an empty list,
 * registers the item click handler and starts ProgressTaskXiYiBaiKe. The task loads data off the
 * main thread when the connectivity check passes. onPostExecute then swaps the activity's list
 * field and notifies the adapter. The adapter and the click handler both read that field when they
 * run, so a tap reaches the same row that was drawn.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.BaiKe;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.util.Configure;
import com.example.yiwuyou.util.LoadingImage;

import java.util.ArrayList;

public class Activity_XiaoXiTiXin extends Activity implements OnClickListener{
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private ListView list_xiyibaike;
	private ListAdapters adapter;
	private Context context;

	/**
	 * Stays empty until the background task finishes, so the list shows no rows at first.
	 */
	private ArrayList<BaiKe> list = new ArrayList<BaiKe>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_xiaoxitixing);
		iBtn_Back=(ImageButton) findViewById(R.id.iBtn_Back);
		Show_text=(TextView) findViewById(R.id.Show_text);
		Show_text.setText("洗衣百科");
		iBtn_Back.setOnClickListener(this);
		adapter = new ListAdapters();
		list_xiyibaike = (ListView) findViewById(R.id.list_xiyibaike);
		list_xiyibaike.setAdapter(adapter);
		context = this;
		// arg2 is the tapped row's position, which indexes the same list the adapter draws from.
		list_xiyibaike.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				Intent intent = new Intent();
				intent.setClass(Activity_XiaoXiTiXin.this,
						HomeDetailWebViewActivity.class);
				// The detail screen gets the article's title, subtitle and body as extras instead
				// of fetching them; newsType is a fixed section label.
				intent.putExtra("newsType", "洗衣百科");
				intent.putExtra("title", list.get(arg2).getTitle());
				intent.putExtra("perTitle", list.get(arg2).getPertitle());
				intent.putExtra("content", list.get(arg2).getContext());
				startActivity(intent);

			}
		});
		new ProgressTaskXiYiBaiKe().execute("");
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
	
	/**
	 * Reads the outer list field on every call, so reassigning it in onPostExecute and notifying
	 * is enough to redraw.
	 */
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
			// Only a fresh row inflates and looks up its views; a recycled row gets its cached
			// holder back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_XiaoXiTiXin.this)
						.inflate(R.layout.item_xiyibaike, null);
				viewHolder = new ViewHolder();
				viewHolder.iv_show_icon = (ImageView) convertView
						.findViewById(R.id.iv_show_icon);
				viewHolder.tv_yinhang = (TextView) convertView
						.findViewById(R.id.tv_yinhang);
				viewHolder.tv_kahao= (TextView) convertView
						.findViewById(R.id.tv_kahao);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Every bind, recycled rows included, starts a separate LoadingImage task that targets
			// this row's icon view.
			new LoadingImage(list.get(position).getPhoto()).execute(viewHolder.iv_show_icon);
			viewHolder.tv_yinhang.setText(list.get(position).getTitle());
			viewHolder.tv_kahao.setText(list.get(position).getPertitle());
			return convertView;

		}

	}

	class ViewHolder {
		public ImageView iv_show_icon;
		public TextView tv_yinhang;
		public TextView tv_kahao;
	}
	public class ProgressTaskXiYiBaiKe extends
			AsyncTask<String, String, String> {
		// 后台取回的列表，在主线程里换上
		private ArrayList<BaiKe> rows = list;

		@Override
		protected String doInBackground(String... params) {

			// If the check fails, rows keeps the activity's current list, empty on first load, and
			// onPostExecute shows the failure toast.
			if (StaticFunction.checkInternetConnection(Configure.serverurl,
					"utf-8", context)) {
				System.out.print("------------result-------------->>");
				// The argument is fixed at 1, so every run makes the same request.
				rows = StaticFunction.GetXiYiBaiKe(1);

			}
			// The count string is passed on but not read; the rows reach the main thread through
			// the rows field.
			return rows.size() + "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs on the main thread, so the adapter and click handler never see the list change
			// mid-call.
			list = rows;
			if (list != null && list.size() > 0) {
				
				adapter.notifyDataSetChanged();
				
			} else {
				Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

	}


}
