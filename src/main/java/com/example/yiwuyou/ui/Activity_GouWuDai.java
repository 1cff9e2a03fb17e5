/*
 * Lets the user pick one of three bag sizes and a quantity, then opens the order confirmation
 * screen with that bag. Tapping a bag records it in sposition and opens the bottom quantity panel.
 * The add button parses the quantity, replaces listDaiZhiSelect with a single GouWuDai for that
 * bag and highlights it. The next button needs that list to be non-empty and stores its first
 * entry in Configure.myGouWuDai. Both back paths return result code 31 with no data.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.GouWuDai;
import com.example.yiwuyou.util.Configure;

import java.util.ArrayList;

public class Activity_GouWuDai extends Activity implements View.OnClickListener {
	private ImageButton iBtn_Back;// 返回
	private TextView Show_text;
	private Button btn_next;//下一步
	private LinearLayout ll_daizi1,ll_daizi2,ll_daizi3;//袋子1,2,3
	private TextView tv_clothesmame0,tv_clothesprice0;
	private Button btn_add_submit;
	private EditText ed_count;
	private RelativeLayout rl_bottom_sum;
	/**
	 * Bag last tapped, 1 to 3 matching ll_daizi1 to ll_daizi3; it starts at 1.
	 */
	private int sposition = 1;
	private int clothesCounts = 0;
	/**
	 * True while the quantity panel is open, so the hardware back key closes the panel before it
	 * leaves the screen.
	 */
	private boolean isselect = false;
	/**
	 * Holds at most one entry, because each successful add clears it first.
	 */
	private ArrayList<GouWuDai> listDaiZhiSelect = new ArrayList<GouWuDai>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gouwudai);
		listDaiZhiSelect.clear();
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		btn_next = (Button) findViewById(R.id.btn_next);
		ll_daizi1 = (LinearLayout) findViewById(R.id.ll_daizi1);
		ll_daizi2 = (LinearLayout) findViewById(R.id.ll_daizi2);
		ll_daizi3 = (LinearLayout) findViewById(R.id.ll_daizi3);
		tv_clothesmame0 = (TextView) findViewById(R.id.tv_clothesmame0);
		tv_clothesprice0 = (TextView) findViewById(R.id.tv_clothesprice0);
		btn_add_submit = (Button) findViewById(R.id.btn_add_submit);
		rl_bottom_sum = (RelativeLayout) findViewById(R.id.rl_bottom_sum);
		ed_count = (EditText) findViewById(R.id.ed_count);
		iBtn_Back.setOnClickListener(this);
		ll_daizi1.setOnClickListener(this);
		ll_daizi2.setOnClickListener(this);
		ll_daizi3.setOnClickListener(this);
		
		btn_next.setOnClickListener(this);
		btn_add_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View arg0) {
		// A new bag object is made on every click, but only the add branch fills and keeps it.
		GouWuDai gouWuDai = new GouWuDai();
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			setResult(31,null);
			finish();
			break;
		case R.id.ll_daizi1:
			// The size and price shown here are the same values stored when the quantity is added,
			// e.g. bag 1 is 50*30 at 3.
			isselect=true;
			sposition=1;
			tv_clothesmame0.setText("规格：50*30");
			tv_clothesprice0.setText("￥ 3.00");
			rl_bottom_sum.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_daizi2:
			isselect=true;
			sposition=2;
			tv_clothesmame0.setText("规格：30*20");
			tv_clothesprice0.setText("￥ 2.00");
			rl_bottom_sum.setVisibility(View.VISIBLE);
			break;
		case R.id.ll_daizi3:
			isselect=true;
			sposition=3;
			tv_clothesmame0.setText("规格：20*10");
			tv_clothesprice0.setText("￥ 1.00");
			rl_bottom_sum.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_next:
			// Without a successful add first the list is empty, so only a toast is shown.
			if (listDaiZhiSelect!=null&&listDaiZhiSelect.size()>0) {
				Intent intent = new Intent();
				intent.setClass(Activity_GouWuDai.this, Activity_DingDanQueRen.class);
				intent.putExtra("listDaiZhiSelect", listDaiZhiSelect);
				Configure.myGouWuDai = listDaiZhiSelect.get(0);
				startActivity(intent);
			}else {
				Toast.makeText(Activity_GouWuDai.this, "请选择袋子", 500).show();
			}
			break;
		case R.id.btn_add_submit:
			try {
				// Empty text, letters or a number too big for int all throw and end up as 0; "-2"
				// parses but fails the check below, so both show the quantity toast. E.g. bag 2
				// with "4" stores count 4, type 2, price 2, size "30*20".
				clothesCounts = Integer.parseInt(ed_count.getText().toString());
			} catch (NumberFormatException e) {
				// empty or non-numeric input is treated as no count
				clothesCounts = 0;
			}
			if (clothesCounts>0) {
				switch (sposition) {
				case 1:
					isselect=false;
					listDaiZhiSelect.clear();
					gouWuDai.setCount(clothesCounts);
					gouWuDai.setZhongLei(1);
					gouWuDai.setJiage(3);
					gouWuDai.setChicun("50*30");
					listDaiZhiSelect.add(gouWuDai);
					// Only the chosen bag gets the wk_2 background and the other two are reset to
					// wk_2_no, so one bag looks picked at a time.
					ll_daizi1.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2));
					ll_daizi2.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2_no));
					ll_daizi3.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2_no));
					break;
				case 2:
					isselect=false;
					listDaiZhiSelect.clear();
					gouWuDai.setCount(clothesCounts);
					gouWuDai.setZhongLei(2);
					gouWuDai.setJiage(2);
					gouWuDai.setChicun("30*20");
					listDaiZhiSelect.add(gouWuDai);
					ll_daizi1.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2_no));
					ll_daizi2.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2));
					ll_daizi3.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2_no));
					break;
				case 3:
					isselect=false;
					listDaiZhiSelect.clear();
					gouWuDai.setCount(clothesCounts);
					gouWuDai.setZhongLei(3);
					gouWuDai.setJiage(1);
					gouWuDai.setChicun("20*10");
					listDaiZhiSelect.add(gouWuDai);
					ll_daizi1.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2_no));
					ll_daizi2.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2_no));
					ll_daizi3.setBackgroundDrawable(getResources().getDrawable(R.drawable.wk_2));
					break;
				default:
					break;
				}
				// The panel closes after any positive quantity; after a failed parse it stays open
				// for another try.
				rl_bottom_sum.setVisibility(View.GONE);
			}else {
				Toast.makeText(Activity_GouWuDai.this, "请输入件数", 500).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeat events from holding the key go to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (isselect) {
				isselect=false;
				rl_bottom_sum.setVisibility(View.GONE);
			}else {
				setResult(31,null);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
