/*
 * Shows a cart of Clothes passed in the launching Intent and lets the user tick rows one by one or
 * all at once, delete rows, and send the ticked items on to the order confirmation screen. Row
 * clicks in the adapter only record the row in selectPosition and post a message. The handler then
 * changes listClothes, which is both the model and the adapter's data, and calls
 * notifyDataSetChanged. When the confirmation screen, started for result, returns RESULT_OK, a
 * message makes this screen finish with RESULT_OK too. The selection is also put into Configure's
 * static lists.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.Clothes;
import com.example.yiwuyou.util.Configure;
import com.example.yiwuyou.util.LoadingImage;

import java.util.ArrayList;

public class Activity_GouWuChe extends Activity implements View.OnClickListener {

	private ImageButton iBtn_Back;// 返回
	private TextView Show_text;
	private ImageView im_selete_all, btn_gouwuche_submit;
	private TextView tv_gouwuche_totals;// 合计
	private ListView list_gouwuches;
	private LinearLayout ll_gouwuche_submit;// 立即下单布局
	private int DrewableId = 0;
	private boolean selete_all = false;
	/**
	 * List exactly as received in the "listClothesSelect" extra; its items are copied by reference
	 * into listClothes.
	 */
	private ArrayList<Clothes> listClothesMain = new ArrayList<Clothes>();
	/**
	 * Rows on screen and the adapter's data; each Clothes carries its own select flag, and every
	 * change must be followed by notifyDataSetChanged.
	 */
	private ArrayList<Clothes> listClothes = new ArrayList<Clothes>();
	/**
	 * Scratch list the toggle message uses to rebuild listClothes.
	 */
	ArrayList<Clothes> listbuffer = new ArrayList<Clothes>();
	/**
	 * Items ticked at the last submit click; it is cleared and refilled on each submit, and on
	 * back it becomes Configure.listClothesSelect.
	 */
	private ArrayList<Clothes> listClothesSelect = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelectAll = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelect_no = new ArrayList<Clothes>();
	private ClothestAdapters clothestAdapter;
	/**
	 * Row index of the last row-level click, read by the handler; -1 until a row is clicked.
	 */
	private int selectPosition = -1;
	private Message message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.out.println("Activity_GouWuChe start ");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gouwuche);
		// The extra must be present and hold an ArrayList of Clothes, since size() is called on it
		// next.
		listClothesMain = (ArrayList<Clothes>) getIntent().getSerializableExtra("listClothesSelect");
		// Every item starts unticked, whatever flag it carried on the previous screen, because the
		// flag lives on the shared objects.
		for (int i = 0; i < listClothesMain.size(); i++) {
			Clothes clothes = listClothesMain.get(i);
			clothes.setSelect(false);
			listClothes.add(clothes);
		}
		System.out.println("listClothes.size()== " + listClothes.size());
		// initUi must run after listClothes is filled, because it shows the total from getJiage.
		initUi();
		initListener();
		clothestAdapter = new ClothestAdapters();
		list_gouwuches.setAdapter(clothestAdapter);
	}

	/**
	 * Sums count times unit price over every row, ticked or not, so ticking never changes it; e.g.
	 * rows of 2 × 15.0 and 1 × 8.5 give 38.5, shown as "￥38.5". An empty cart gives 0.0.
	 */
	private double getJiage() {
		double jiage = 0;
		for (int i = 0; i < listClothes.size(); i++) {
			int jianshu = listClothes.get(i).getCount();
			double danjia = listClothes.get(i).getPrice();
			jiage = jiage + (jianshu * danjia);
		}
		return jiage;
	}

	/** 用于实例化对象 **/
	private void initUi() {
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		im_selete_all = (ImageView) findViewById(R.id.im_selete_all);
		btn_gouwuche_submit = (ImageView) findViewById(R.id.btn_gouwuche_submit);
		tv_gouwuche_totals = (TextView) findViewById(R.id.tv_gouwuche_totals);
		list_gouwuches = (ListView) findViewById(R.id.list_gouwuches);
		ll_gouwuche_submit = (LinearLayout) findViewById(R.id.ll_gouwuche_submit);
		Show_text.setText("我的购物车");
		tv_gouwuche_totals.setText("￥" + getJiage());
	}

	/** 用于注册监听器 **/
	private void initListener() {
		iBtn_Back.setOnClickListener(this);
		im_selete_all.setOnClickListener(this);
		ll_gouwuche_submit.setOnClickListener(this);
		btn_gouwuche_submit.setOnClickListener(this);
	}

	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			// Hands over the selection from the last submit (empty if there was none) and reports
			// result code 0, which is RESULT_CANCELED.
			Configure.listClothesSelect.clear();
			Configure.listClothesSelect = listClothesSelect;
			setResult(0);
			finish();
			break;
		case R.id.im_selete_all:
			listClothesSelectAll.clear();
			// flag turns true if at least one row is unticked; then all rows are ticked, otherwise
			// all are unticked. E.g. rows ticked, unticked, ticked: one click ticks all three, the
			// next unticks all three.
			boolean flag = false;
			for (int i = 0; i < listClothes.size(); i++) {
				if (listClothes.get(i).isSelect() == false) {
					selete_all = false;
					flag = true;
					break;
				}
			}
			if (flag) {
				for (int i = 0; i < listClothes.size(); i++) {
					Clothes clothes = listClothes.get(i);
					clothes.setSelect(true);
					listClothesSelectAll.add(clothes);
				}
			} else {
				for (int i = 0; i < listClothes.size(); i++) {
					Clothes clothes = listClothes.get(i);
					clothes.setSelect(false);
					listClothesSelectAll.add(clothes);
				}
			}
			// listClothesSelectAll holds the same objects in the same order, so row positions
			// survive the rebuild.
			listClothes.clear();
			listClothes.addAll(listClothesSelectAll);
			clothestAdapter.notifyDataSetChanged();
			break;
		case R.id.ll_gouwuche_submit:
			// The bottom bar opens the confirmation screen without asking for a result, so
			// returning from it never closes this screen; the button below does ask.
			Intent intent2 = new Intent();
			intent2.setClass(Activity_GouWuChe.this, Activity_DingDanQueRen.class);
			listClothesSelect.clear();
			for (int i = 0; i < listClothes.size(); i++) {
				if (listClothes.get(i).isSelect()) {
					listClothesSelect.add(listClothes.get(i));
				}
			}
			if (listClothesSelect.size() > 0) {
				intent2.putExtra("listClothesSelect", listClothesSelect);
				// The bag selection given to this screen is forwarded unchanged.
				intent2.putExtra("listDaiZhiSelect", getIntent().getSerializableExtra("listDaiZhiSelect"));
				// Configure now shares this very list object, so the next submit's clear() also
				// empties what Configure holds.
				Configure.listClothesSelectGouWuChe = listClothesSelect;
				System.out.println("startActivityForResult pre ");
				startActivity(intent2);
			} else {
				Toast.makeText(Activity_GouWuChe.this, "请先选择衣服", 500).show();
			}
			break;
		case R.id.btn_gouwuche_submit:
			Intent intent = new Intent();
			intent.setClass(Activity_GouWuChe.this, Activity_DingDanQueRen.class);
			listClothesSelect.clear();
			for (int i = 0; i < listClothes.size(); i++) {
				if (listClothes.get(i).isSelect()) {
					listClothesSelect.add(listClothes.get(i));
				}
			}
			if (listClothesSelect.size() > 0) {
				intent.putExtra("listClothesSelect", listClothesSelect);
				intent.putExtra("listDaiZhiSelect", getIntent().getSerializableExtra("listDaiZhiSelect"));
				Configure.listClothesSelectGouWuChe = listClothesSelect;
				System.out.println("startActivityForResult pre ");
				// Request code 0 is the one onActivityResult checks before closing this screen.
				startActivityForResult(intent, 0);
			} else {
				Toast.makeText(Activity_GouWuChe.this, "请先选择衣服", 500).show();
			}
			break;
		default:
			break;
		}
	}

	private ArrayList<Clothes> getSelect() {
		listClothesSelect_no.clear();
		for (int i = 0; i < listClothes.size(); i++) {
			if (listClothes.get(i).isSelect()) {
				listClothesSelect.add(listClothes.get(i));
			} else {
				if (i != selectPosition) {
					listClothesSelect_no.add(listClothes.get(i));
				}
			}
		}
		return listClothes;
	}

	/**
	 * Reads listClothes directly, so row positions are list indexes and item ids equal positions.
	 */
	class ClothestAdapters extends BaseAdapter {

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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Recycled row views keep their ViewHolder in the tag, so the child lookups run only
			// when a row is first inflated.
			if (convertView == null) {
				convertView = LayoutInflater.from(Activity_GouWuChe.this).inflate(R.layout.item_gouwuche_xuanzhe, null);
				viewHolder = new ViewHolder();
				viewHolder.rl_item_left = (RelativeLayout) convertView.findViewById(R.id.rl_item_left);
				viewHolder.im_selete_no = (ImageView) convertView.findViewById(R.id.im_selete_no);
				viewHolder.im_selete_yes = (ImageView) convertView.findViewById(R.id.im_selete_yes);
				viewHolder.im_yifu_icon = (ImageView) convertView.findViewById(R.id.im_yifu_icon);
				viewHolder.tv_clothesmame = (TextView) convertView.findViewById(R.id.tv_clothesmame);
				viewHolder.tv_clothesprice = (TextView) convertView.findViewById(R.id.tv_clothesprice);
				viewHolder.tv_yifu_count = (TextView) convertView.findViewById(R.id.tv_yifu_count);
				viewHolder.im_yifu_delete = (ImageView) convertView.findViewById(R.id.im_yifu_delete);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Exactly one of the two tick icons is visible per row, chosen by the row's select
			// flag.
			if (listClothes.get(position).isSelect()) {
				viewHolder.im_selete_no.setVisibility(View.GONE);
				viewHolder.im_selete_yes.setVisibility(View.VISIBLE);
			} else {
				viewHolder.im_selete_yes.setVisibility(View.GONE);
				viewHolder.im_selete_no.setVisibility(View.VISIBLE);
			}
			System.out.println("viewHolder.im_yifu_icon=="+viewHolder.im_yifu_icon);
			System.out.println("listClothes.get(position)=="+listClothes.get(position));
			// The picture is requested again every time a row is bound, including when a recycled
			// view is reused.
			new LoadingImage(listClothes.get(position).getPhoto()).execute(viewHolder.im_yifu_icon);
			viewHolder.tv_clothesmame.setText(listClothes.get(position).getClothseName() + ": " + listClothes.get(position).getTip());
			viewHolder.tv_clothesprice.setText("￥ " + listClothes.get(position).getPrice());
			viewHolder.tv_yifu_count.setText("数量： " + listClothes.get(position).getCount());
			viewHolder.rl_item_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The row is passed through the shared selectPosition field because the
					// Message carries only its code; the handler then changes the data.
					Message message = new Message();
					message.what = 0x101;
					selectPosition = position;
					handler.sendMessage(message);
				}
			});
			viewHolder.im_yifu_delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Message message = new Message();
					message.what = 0x102;
					selectPosition = position;
					handler.sendMessage(message);
				}
			});
			return convertView;
		}
	}

	class ViewHolder {
		public ImageView im_selete_no;
		public ImageView im_selete_yes;
		public ImageView im_yifu_icon;
		public TextView tv_clothesmame;
		public TextView tv_clothesprice;
		public TextView tv_yifu_count;
		public ImageView im_yifu_delete;
		public RelativeLayout rl_item_left;
	}

	/**
	 * Built with the no-argument constructor, so it runs on the thread that creates the activity,
	 * the main thread, where the views and the adapter's list are touched.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0x101:
				listbuffer.clear();
				// Flips the flag of the row at selectPosition and keeps every other row as is,
				// same objects in the same order. The total is left alone because it does not
				// depend on ticks.
				for (int i = 0; i < listClothes.size(); i++) {
					Clothes clothes = new Clothes();
					if (selectPosition == i) {
						clothes = listClothes.get(i);
						boolean tag = clothes.isSelect();
						clothes.setSelect(!tag);
						listbuffer.add(clothes);
					} else {
						listbuffer.add(listClothes.get(i));
					}
				}
				listClothes.clear();
				listClothes.addAll(listbuffer);
				clothestAdapter.notifyDataSetChanged();
				break;
			case 0x102:
				// Removes by index, so selectPosition must still match the clicked row; the total
				// is recomputed because a row left.
				listClothes.remove(selectPosition);
				clothestAdapter.notifyDataSetChanged();
				tv_gouwuche_totals.setText("￥" + getJiage());
				break;
			case 0:
				// In this class only onActivityResult sends code 0.
				setResult(Activity.RESULT_OK);
				finish();
				break;
			default:
				break;
			}
		};
	};

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK reply to request 0, which the submit button starts, closes this screen;
		// other replies leave the cart open.
		if (resultCode == Activity.RESULT_OK) {
			System.out.println("requestCode==" + requestCode + " resultCode==" + resultCode);
			if (requestCode == 0) {
				System.out.println("onActivityResult == invork");
				message = new Message();
				message.what = 0;
				handler.sendMessage(message);
			}
		}
	}

}
