/*
 * Presents a bank-card picker screen. It takes a serialized list of `Clothes` from the launching
 * intent and makes two card rows, an add row and a back button clickable. Picking a card starts
 * `Activity_FuKuanXinXi`, passing along every incoming extra plus a `"value"` string naming the
 * chosen bank. The inner adapter binds rows from `listClothes` through a cached view holder.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.Clothes;

import java.util.ArrayList;

public class Activity_YinHangKa extends Activity implements OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private Button btn_qusuanzhang;

	private LinearLayout ll_yihangka_top,ll_yihangka_center,ll_yihangka_add;
	private ClothestAdapter clothestAdapter;
	private ListView lv_yinhangka;

	/**
	 * Replaced in `onCreate` by the intent extra, so it becomes null when the caller did not put
	 * `"listClothesSelect"`.
	 */
	private ArrayList<Clothes> listClothesMain = new ArrayList<Clothes>();
	/**
	 * Backing list for `ClothestAdapter`, which reads its size and items, so rows show only what
	 * this list holds.
	 */
	private ArrayList<Clothes> listClothes = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelect = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelectAll = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelect_no = new ArrayList<Clothes>();
	/**
	 * Starts at -1, which lies outside every valid list index.
	 */
	private int selectPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xuanzheyinhanka);
		// Unchecked cast, so the extra must have been stored as an `ArrayList` of `Clothes` or a
		// `ClassCastException` follows.
		listClothesMain = (ArrayList<Clothes>) getIntent()
				.getSerializableExtra("listClothesSelect");
		// Must run before `initListener`, which attaches listeners to the views found here and
		// would hit null otherwise.
		initUi();
		initListener();

	}

	private void initUi() {
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		ll_yihangka_top=(LinearLayout) findViewById(R.id.ll_yihangka_top);
		ll_yihangka_center=(LinearLayout) findViewById(R.id.ll_yihangka_center);
		ll_yihangka_add=(LinearLayout) findViewById(R.id.ll_yihangka_add);
		Show_text.setText("选择银行卡");
	}

	private void initListener() {
		iBtn_Back.setOnClickListener(this);
		ll_yihangka_top.setOnClickListener(this);
		ll_yihangka_center.setOnClickListener(this);
		ll_yihangka_add.setOnClickListener(this);

	}

	@Override
	public void onClick(View arg0) {
		Intent intent=new Intent();
		// Copies all extras of the incoming intent, so the clothes list travels on to the next
		// screen together with `"value"`.
		intent.putExtras(getIntent());
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			// Closes this screen and returns to the previous one without setting a result.
			finish();
			break;
		case R.id.ll_yihangka_top:
			intent.setClass(this, Activity_FuKuanXinXi.class);
			// The two card rows differ only in the bank name string placed under `"value"`.
			intent.putExtra("value", "招商银行");
			startActivity(intent);
			break;
		case R.id.ll_yihangka_center:
			intent.setClass(this, Activity_FuKuanXinXi.class);
			intent.putExtra("value", "光大银行");
			startActivity(intent);
			break;
		case R.id.ll_yihangka_add:
			Toast.makeText(this, "添加银行卡", 500).show();
			break;

		default:
			break;
		}
	}
	
	class ClothestAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return listClothes.size();
		}

		@Override
		public Object getItem(int position) {
			return listClothes.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// A view is inflated and its children looked up only when no recycled row is supplied;
			// a recycled row reuses the holder stored in its tag.
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_YinHangKa.this)
						.inflate(R.layout.item_dingdanqueren, null);
				viewHolder = new ViewHolder();
				viewHolder.rl_item_left= (RelativeLayout) convertView
						.findViewById(R.id.rl_item_left);
				viewHolder.im_yifu_icon = (ImageView) convertView
						.findViewById(R.id.im_yifuzhonglei);
				viewHolder.tv_clothesmame = (TextView) convertView
						.findViewById(R.id.tv_clothesmame);
				viewHolder.tv_clothesprice = (TextView) convertView
						.findViewById(R.id.tv_clothesprice);
				viewHolder.tv_yifu_count= (TextView) convertView
						.findViewById(R.id.tv_yifu_count);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.im_yifu_icon.setImageResource(listClothes.get(position).getDrewableId());
			// Hidden on every bind, so recycled rows stay consistent.
			viewHolder.rl_item_left.setVisibility(View.GONE);
			// For a name `"shirt"` and tip `"wash"` the text becomes `"shirt: wash"`.
			viewHolder.tv_clothesmame.setText(listClothes.get(position)
					.getClothseName() + ": "+ listClothes.get(position).getTip());
			// A price of 20 displays as `"￥ 20"`.
			viewHolder.tv_clothesprice.setText("￥ "
					+ listClothes.get(position).getPrice());
			viewHolder.tv_yifu_count.setText("数量： "+ listClothes.get(position).getCount());
			return convertView;

		}

	}

	/**
	 * Caches one row's child views, attached to the row with `setTag` to avoid repeated
	 * `findViewById` calls.
	 */
	class ViewHolder {
		public ImageView im_yifu_icon;
		public TextView tv_clothesmame;
		public TextView tv_clothesprice;
		public TextView tv_yifu_count;
		private RelativeLayout rl_item_left;
	}


}
