/*
 * Shows the signed-in user's rank and spending amount, then fills a list with rank rows fetched in
 * the background. onCreate reads the user from Configure.user, fills the two header views,
 * attaches the adapter to the still-empty list and starts ProgressTaskJiFenDengJi. That task
 * fetches rows off the main thread only when the connectivity check passes. onPostExecute then
 * swaps the activity's list field and notifies the adapter, which reads that field on every call.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.User;
import com.example.yiwuyou.handler.Rank;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.util.Configure;

import java.util.ArrayList;

public class Activity_JiFenDengJi extends Activity implements OnClickListener{
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private ListView list_xiyibaike;
	private ListAdapters adapter;
	private Context context;
	private User user;
	private TextView tv_dengji,tv_xiaofei;

	/**
	 * Starts empty so the adapter reports zero rows until onPostExecute replaces this reference.
	 */
	private ArrayList<Rank> list = new ArrayList<Rank>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifengdengji);
		// Configure.user must already be set before this screen opens, because the header reads
		// its rank and cash at once.
		user=Configure.user;
		iBtn_Back=(ImageButton) findViewById(R.id.iBtn_Back);
		Show_text=(TextView) findViewById(R.id.Show_text);
		tv_dengji=(TextView) findViewById(R.id.tv_dengji_rank);
		tv_xiaofei=(TextView) findViewById(R.id.tv_xiaofei_rank);
		// Joining with an empty string hands setText text, whatever type the getter returns.
		tv_dengji.setText(user.getRank()+"");
		tv_xiaofei.setText(user.getCash()+"");
		System.out.println("user.getRank()=="+user.getRank()+" user.getPoints()=="+user.getPoints());
		Show_text.setText("积分等级");
		iBtn_Back.setOnClickListener(this);
		adapter = new ListAdapters();
		list_xiyibaike = (ListView) findViewById(R.id.list_xiyibaike);
		list_xiyibaike.setAdapter(adapter);
		// Assigned before the task starts, because doInBackground and the failure toast both use
		// context.
		context = this;
		new ProgressTaskJiFenDengJi().execute("");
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
	 * Holds no copy of its own, so reassigning the outer list and calling notifyDataSetChanged is
	 * enough to show new rows.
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
			// Only a fresh row inflates and looks up its three child views; a recycled row gets
			// them back from its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_JiFenDengJi.this)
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
			// Rank rows have no picture, so the icon in the shared row layout is hidden on every
			// bind, recycled rows included.
			viewHolder.iv_show_icon.setVisibility(View.GONE);
			viewHolder.tv_yinhang.setText("消费金额: "+list.get(position).getCash());
			viewHolder.tv_kahao.setText("用户等级: "+list.get(position).getRank());
			return convertView;

		}

	}

	class ViewHolder {
		public ImageView iv_show_icon;
		public TextView tv_yinhang;
		public TextView tv_kahao;
	}
	public class ProgressTaskJiFenDengJi extends
			AsyncTask<String, String, String> {
		// 后台取回的列表，在主线程里换上
		private ArrayList<Rank> rows = list;

		@Override
		protected String doInBackground(String... params) {

			// If the check fails, rows keeps the activity's current list, which is empty on first
			// load, so the failure toast appears.
			if (StaticFunction.checkInternetConnection(Configure.serverurl,
					"utf-8", context)) {
				System.out.print("------------result-------------->>");
				rows = StaticFunction.GetJiFenDengji();

			}
			// This count string reaches onPostExecute but is not read there; the data itself
			// travels through the rows field.
			return rows.size() + "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs on the main thread, so swapping the list the adapter reads cannot overlap with
			// getView.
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
