/*
 * Lets the user confirm a cabinet address and returns it to the caller as a Position. The address
 * joins two text views behind a fixed city prefix. The back button, the hardware Back key and a
 * tap on the address text each put it in a result Intent under "position" and finish. The two
 * click paths also store it in Configure.position, while the Back key path only returns it as the
 * result.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.yiwuyou.bean.Clothes;
import com.example.yiwuyou.bean.GouWuDai;
import com.example.yiwuyou.bean.Position;
import com.example.yiwuyou.util.Configure;

import java.util.ArrayList;

public class Activity_YiGuiXuanZe extends Activity implements OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private Button btn_qusuanzhang;
	private TextView tv_dizhi;
	private TextView tv_juli;
	private TextView tv_haoma;
	private Activity_YinHangKa.ClothestAdapter clothestAdapter;

	private ArrayList<Clothes> listClothesMain = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothes = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelect = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelectAll = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelect_no = new ArrayList<Clothes>();
	private int selectPosition = -1;
	private ArrayList<GouWuDai> listDaiZhiSelect = new ArrayList<GouWuDai>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xuanzheyigui);
		initUi();
		initListener();
	}

	private void initUi() {
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		tv_dizhi = (TextView) findViewById(R.id.tv_dizhi);
		tv_juli = (TextView) findViewById(R.id.tv_juli);
		tv_haoma = (TextView) findViewById(R.id.tv_haoma);
		Show_text.setText("衣柜选择");
	}

	private void initListener() {
		iBtn_Back.setOnClickListener(this);
		// Tapping the address text is a second way to confirm and leave, handled in onClick.
		tv_dizhi.setOnClickListener(this);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back key event is handled, so holding the key does not run this again;
		// other keys get the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&event.getRepeatCount() == 0){
			// For example, with the views reading "A" and "12" the stored address is 上海市A 12, with
			// one space between the two texts.
			String dizhi = "上海市" + tv_dizhi.getText().toString() + " "
					+ tv_haoma.getText().toString();
			
			Position position=new Position();
			position.setCabinet_addr(dizhi);
			Intent intent = new Intent();
			intent.putExtra("position", position);
			// Result code 0 is Activity.RESULT_CANCELED, so the caller must read the extra
			// whatever code it receives.
			setResult(0,intent);
			finish();
			// Returning true consumes the key so the default Back handling does not also run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View arg0) {
		String dizhi;
		switch (arg0.getId()) {
		case R.id.iBtn_Back:
			dizhi = "上海市" + tv_dizhi.getText().toString() + " "
					+ tv_haoma.getText().toString();
			
			Position position=new Position();
			position.setCabinet_addr(dizhi);
			// Stored globally as well as returned, so other code reading Configure.position sees
			// the same choice.
			Configure.position=position;
			Intent intent = new Intent();
			intent.putExtra("position", position);
			setResult(0,intent);
			finish();
			break;
		case R.id.tv_dizhi:
			dizhi = "上海市" + tv_dizhi.getText().toString() + " "
					+ tv_haoma.getText().toString();
			
			 // Reuses the position and intent locals declared in the iBtn_Back case, since all
			 // cases of a switch share one scope.
			 position=new Position();
			position.setCabinet_addr(dizhi);
			Configure.position=position;
			 intent = new Intent();
			intent.putExtra("position", position);
			setResult(0,intent);
			finish();
			break;
		default:
			break;
		}
	}

}
