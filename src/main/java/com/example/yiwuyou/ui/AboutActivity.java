/*
 * Shows an about screen where two text views become tappable web links built from string
 * resources, and an image closes the screen.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


public class AboutActivity extends Activity {
	private TextView me;
	private ImageView mBack;
	private TextView mPuDong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		me = (TextView) findViewById(R.id.about_textview_me);
		// The resource text is wrapped in an anchor tag and parsed by Html.fromHtml, so the view
		// renders it as a link span.
		String htmlLinkText = "<a href=\"http://www.app-vendor.example/\"> " + getResources().getString(R.string.about_me)
				+ "</a>";
		me.setText(Html.fromHtml(htmlLinkText));
		// Without LinkMovementMethod the link span would display, but taps on it would do nothing.
		me.setMovementMethod(LinkMovementMethod.getInstance());
		String htmlLinkTextPd = "<a href=\"http://www.app-vendor.example/\"> "
				+ getResources().getString(R.string.about_pudong) + "</a>";
		mPuDong = (TextView) findViewById(R.id.about_textview_pudong);
		mPuDong.setText(Html.fromHtml(htmlLinkTextPd));
		mPuDong.setMovementMethod(LinkMovementMethod.getInstance());
		mBack = (ImageView) findViewById(R.id.about_imageview_gohome);
		mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}
}
