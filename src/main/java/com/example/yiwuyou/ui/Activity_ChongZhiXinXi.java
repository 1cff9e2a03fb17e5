/*
 * Shows a screen with a fixed title and a back button; the activity is its own click listener, so
 * onClick dispatches by view id.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;


public class Activity_ChongZhiXinXi extends Activity implements View.OnClickListener {

	private ImageButton iBtn_Back;
	private TextView Show_text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chongzhixinxi);
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);	
		Show_text=(TextView)findViewById(R.id.Show_text);
		Show_text.setText("充值信息");
		iBtn_Back.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		// Only the back button is registered, so finishing the activity is the sole action taken.
		case R.id.iBtn_Back:
			finish();
			break;
		default:
			break;
		}
		
		
	}
	
	
}
