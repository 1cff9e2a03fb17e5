/*
 * Last page of the start-up guide: pressing the start button records that the first launch is done
 * and opens the login screen.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

/**
 * 启动页第四页
 * 
 */
public class PageFourActicity extends Activity{

	private ImageButton ibtnStart;
	private Intent intent;
	private SharedPreferences save_FirstBoot;
	
	public String streettownname = null;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("0000===============================PageFourActicity0");

		setContentView(R.layout.page04);
		
		System.out.println("0000===============================PageFourActicity1");
		ibtnStart = (ImageButton) findViewById(R.id.ibtn_start);
		System.out.println("0000===============================PageFourActicity2");

		ibtnStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 写入第一次进入程序标志
				save_FirstBoot = getSharedPreferences(
						"FirstPreferences", MODE_PRIVATE);
				SharedPreferences.Editor save_editor = save_FirstBoot
						.edit();
				// Setting FirstBoot to false in "FirstPreferences" marks the guide as seen;
				// commit() writes it synchronously before the login screen starts.
				save_editor.putBoolean("FirstBoot", false);
				save_editor.commit();

				intent = new Intent(getApplicationContext(),
						Activity_Login.class);
				startActivity(intent);
			
				// Finishing removes the guide page from the back stack, so Back from the login
				// screen does not return here.
				finish();
			}
		});

	}

	

}
