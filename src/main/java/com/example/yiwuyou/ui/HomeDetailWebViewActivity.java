/*
 * Detail screen that shows one item passed in through Intent extras. intentView reads newsType,
 * title, perTitle and content, and sets newsType as the header. It shows the title and perTitle
 * lines only when they have text, and renders content as HTML in a WebView. The extra keys are the
 * ones the offers list screen puts when a row is tapped. The WebView is destroyed in onDestroy.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yiwuyou.util.StringUtil;

public class HomeDetailWebViewActivity extends Activity implements
		AbsListView.OnScrollListener {

	private WebView webOverview;
	private WebSettings setting;
	private String NewsType;
	private TextView textview_details_title;
	private ImageView about_imageview_gohome;

	private Context context;
	private String title;
	private String perTitle;
	private String content;
	private Intent intent;

	private TextView tv_details_title, tv_details_time;

	private ImageView iv_show_pic;
	// 是否有网络
	private boolean bInternetConnectivity = false;
	// 存储当前页面id
	private int currentid = 0;
	// 上次滚动的位置
	private int lastViewIndex = 0;
	private String newsId = "0";
	private LinearLayout linearStreet;

	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("PudongOverviewActivity=====invork");
		setContentView(R.layout.activity_home_detail);

		intentView();
	}

	private void intentView() {

		// Any of these extras can be null if the caller omitted it; title, perTitle and content
		// are checked with hasLength below before use.
		NewsType = getIntent().getStringExtra("newsType");
		title = getIntent().getStringExtra("title");
		perTitle = getIntent().getStringExtra("perTitle");
		content = getIntent().getStringExtra("content");

		context = this;

		tv_details_title = (TextView) findViewById(R.id.tv_details_title);
		tv_details_time = (TextView) findViewById(R.id.tv_details_time);

		iv_show_pic = (ImageView) findViewById(R.id.iv_show_pic);

		textview_details_title = (TextView) findViewById(R.id.textview_details_title);
		about_imageview_gohome = (ImageView) findViewById(R.id.about_imageview_gohome);

		// 设置锚点文字标题
		textview_details_title.setText(NewsType);

		webOverview = (WebView) findViewById(R.id.web_Overview);

		// Enabled so that scripts inside the supplied HTML can run.
		webOverview.getSettings().setJavaScriptEnabled(true);
		webOverview.getSettings().setSupportZoom(true);// 页面可缩放

		about_imageview_gohome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		if (StringUtil.hasLength(title)) {
			tv_details_title.setVisibility(View.VISIBLE);
			tv_details_title.setText(title);
		} else {
			// GONE rather than INVISIBLE, so the empty line takes no layout space.
			tv_details_title.setVisibility(View.GONE);
		}
		if (StringUtil.hasLength(perTitle)) {
			tv_details_time.setVisibility(View.VISIBLE);
			tv_details_time.setText(perTitle);
		} else {
			tv_details_time.setVisibility(View.GONE);
		}

		if (StringUtil.hasLength(content)) {
			// With about:blank as the base URL the string is rendered as an HTML document, and
			// relative links in it resolve against that base.
			webOverview.loadDataWithBaseURL("about:blank", content,
					"text/html", "utf-8", null);
		} else {
			// Empty content still loads an empty page, so the WebView shows a blank document.
			webOverview.loadDataWithBaseURL("about:blank", "", "text/html",
					"utf-8", null);
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	protected void onDestroy() {

		// Releases the WebView before the superclass teardown; webOverview is already set, since
		// onCreate runs before onDestroy.
		webOverview.destroy();
		super.onDestroy();
	}

}
