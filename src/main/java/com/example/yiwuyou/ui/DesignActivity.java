/*
 * Shows a list of four display settings, each loaded from the "Homesetflag" preferences, and saves
 * them back when the save button is pressed. intentView builds the rows once from parallel arrays
 * into Set objects, which go both to the adapter's list and to the shared Configure.homeset list.
 * Saving and pressing Back both return to MainActivity.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.example.yiwuyou.adapter.DesignAdapter;
import com.example.yiwuyou.bean.Set;
import com.example.yiwuyou.util.Configure;

import java.util.ArrayList;
import java.util.List;

public class DesignActivity extends Activity {

	private Context context;
	private int[] setid;
	private String[] setname;
	private String[] select1;
	private String[] select2;
	private String[] select3;
	private ListView lv_homeset;
	private Set set;
	private List<Set> setlist;
	private DesignAdapter setadapter;
	private Button setbt_save;
	private SharedPreferences preference;
	private Intent intent;

	// 街道ID和名称
	private int streettownid;
	private String streettownname;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_design);
		context = this;
		intentView();
	}

	public void intentView() {
		lv_homeset = (ListView) findViewById(R.id.lv_homeset);
		setlist = new ArrayList<Set>();
		setbt_save = (Button) findViewById(R.id.setbt_save);

		// Each array holds one entry per row at the same index. The loop runs to setid.length, so
		// the other four arrays must be at least that long. An empty string leaves that option
		// slot without text.
		setid = new int[] { 1, 2, 3,4};
		setname = new String[] { "屏幕亮度", "流量模式", "字体大小","关于"};
		select1 = new String[] { "", "全图片", "小字体", ""};
		select2 = new String[] { "", "智能模式", "中字体", "应用简介"};
		select3 = new String[] { "", "仅文本", "大字体","" };
		
		preference = getSharedPreferences("Homesetflag", MODE_PRIVATE);
		
		// Cleared before refilling so that reopening this screen does not append a second set of
		// four rows; the save handler reads Configure.homeset by the same indexes as setlist.
		Configure.homeset.clear();
		for (int i = 0; i < setid.length; i++) {
			set = new Set();
			set.setId(setid[i]);
			// Stored progress is keyed by the row's display name, and 1 is used when nothing has
			// been saved yet.
			set.setProgress(preference.getInt(setname[i], 1));
			Log.i("------------->>", preference.getInt(setname[i], 1)+"");
			set.setsName(setname[i]);
			set.setSelect1(select1[i]);
			set.setSelect2(select2[i]);
			set.setSelect3(select3[i]);
			setlist.add(set);
			// The same Set object goes into both lists, so a progress change made through the
			// adapter is what the save handler writes.
			Configure.homeset.add(set);
		}
		
		

		setadapter = new DesignAdapter(context, setlist, DesignActivity.this);
		lv_homeset.setAdapter(setadapter);

		setbt_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				preference = getSharedPreferences("Homesetflag", MODE_PRIVATE);
				SharedPreferences.Editor editor = preference.edit();
				for (int i = 0; i < setlist.size(); i++) {
					editor.putInt(Configure.homeset.get(i).getsName(),
							Configure.homeset.get(i).getProgress());
				}
				
				editor.putInt("StreetTown", streettownid);
				editor.putString("StreetTownName", streettownname);
				editor.commit();

				intent = new Intent(context, MainActivity.class);
				startActivity(intent);
				// Finishing closes this screen so that MainActivity is left on top.
				finish();

			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setbt_save:

			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击了后退键

		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {

			// Back starts MainActivity again and closes this screen without writing any changed
			// progress to preferences.
			intent = new Intent(context, MainActivity.class);
			startActivity(intent);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
