/*
 * Shows a list of offer items fetched from the server and opens one in a detail web view when
 * tapped. onCreate wires the back button, binds ListAdapters to the ListView and starts
 * ProgressTaskYouHuiXinXi. That task fetches rows off the main thread, then in onPostExecute
 * replaces the list field and refreshes the adapter. The adapter and the item click handler both
 * read that same field, so the current list drives both the rows shown and the extras passed on.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.YouHuiXinXi;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.util.Configure;
import com.example.yiwuyou.util.DateUtil;
import com.example.yiwuyou.util.LoadingImage;

import java.util.ArrayList;

public class Activity_YouHuiXinXi extends Activity implements View.OnClickListener{
	private ListView list_xiyibaike;
	/**
	 * Starts empty, from the constructor, so the adapter reports zero rows until the task swaps in
	 * fetched data; onPostExecute reassigns it rather than adding to it.
	 */
	private ArrayList<YouHuiXinXi> list;
	private ListAdapters adapter;
	private ImageButton iBtn_Back;
	private Context context;
	private TextView Show_text;
	public Activity_YouHuiXinXi() {
		list=new ArrayList<YouHuiXinXi>();
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xiaoxitixing);
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);// 返回键
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("优惠资讯");
		iBtn_Back.setOnClickListener(this);// 返回键
		adapter = new ListAdapters();
		list_xiyibaike = (ListView) findViewById(R.id.list_xiyibaike);
		list_xiyibaike.setAdapter(adapter);
		// Set before the task starts below, because doInBackground passes it to the connectivity
		// check and onPostExecute uses it for the toast.
		context = this;
		list_xiyibaike.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.setClass(Activity_YouHuiXinXi.this,
						HomeDetailWebViewActivity.class);
				intent.putExtra("newsType", "优惠资讯");
				// Indexes the same list the adapter reads, so the position matches the tapped row.
				intent.putExtra("title", list.get(position).getTitle());
				intent.putExtra("perTitle", list.get(position).getPertitle());
				intent.putExtra("content", list.get(position).getContent());
				startActivity(intent);
			}
		});
		// The string argument is not read by doInBackground.
		new ProgressTaskYouHuiXinXi(). execute("");  // 执行
		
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
	/**
	 * Fetches rows in doInBackground and hands them over in onPostExecute; rows starts as the
	 * current list, so if the connectivity check fails the old list is kept.
	 */
	public class ProgressTaskYouHuiXinXi extends
	AsyncTask<String, String, String> {
		// 后台取回的列表，在主线程里换上
		private ArrayList<YouHuiXinXi> rows = list;
		@Override
		protected String doInBackground(String... arg0) {

			if (StaticFunction.checkInternetConnection(Configure.serverurl, "utf-8",
					context)) {
				System.out.print("------------result-------------->>");

				rows = StaticFunction.GetYouHuiXinXi(0);
			}
			// The result is the row count as text, such as "12"; onPostExecute reads rows instead
			// of it.
			return rows.size() + "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Swapping the reference on the main thread is what lets getCount and getView see the
			// new data; notifying without it would redraw the old list.
			list = rows;

			if (list != null && list.size() > 0) {
				adapter.notifyDataSetChanged();
			} else {
				// Reached when there is no data, including when the check failed and the previous
				// list was empty.
				Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;
			// Inflates and caches view lookups only for new rows; recycled rows get their holder
			// back from the tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_YouHuiXinXi.this).inflate(
						R.layout.item_xiyibaike, null);
				viewHolder = new ViewHolder();

				viewHolder.iv_show_icon = (ImageView) convertView
						.findViewById(R.id.iv_show_icon);
				viewHolder.tv_yinhang = (TextView) convertView.findViewById(R.id.tv_yinhang);
				viewHolder.tv_kahao = (TextView) convertView.findViewById(R.id.tv_kahao);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			
			// Starts a fresh image load on every bind, recycled rows included.
			new LoadingImage(list.get(position).getUrl()).execute(viewHolder.iv_show_icon);
			viewHolder.tv_yinhang.setText(list.get(position).getTitle());
			// Formats the update time as month, day, AM/PM marker and 24-hour time.
			viewHolder.tv_kahao.setText(DateUtil.parseDateToString(list.get(position).getUpdateTime(), "MM月dd日 aHH:mm"));

			return convertView;
		}
	}

	class ViewHolder {
		public ImageView iv_show_icon;
		public TextView tv_yinhang;
		public TextView tv_kahao;
	}
}
