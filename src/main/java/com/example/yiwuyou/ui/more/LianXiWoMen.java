/*
 * Contact page with a back button and a phone number shown as text. Back finishes the activity,
 * and tapping the number opens the dialer with it.
 */
package com.example.yiwuyou.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.yiwuyou.ui.R;

/**
 * 联系我们
 */
public class LianXiWoMen extends Activity implements View.OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text, tv_haoma;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lianxiwomen);
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("联系我们");
		tv_haoma = (TextView) findViewById(R.id.tv_haoma);
		iBtn_Back.setOnClickListener(this);
		tv_haoma.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		case R.id.tv_haoma:// 拨打客服电话
			// The number is read from the TextView at tap time, so whatever text it shows becomes
			// the tel: URI. ACTION_DIAL only fills in the dialer, and the user still places the
			// call.
			startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_haoma.getText())));
			break;
		default:
			break;
		}
	}
}
