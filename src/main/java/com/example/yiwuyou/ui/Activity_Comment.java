/*
 * Collects a rating for the item named by the "id" extra: a grade of 1–3 from a radio group, two
 * star ratings cut down to whole numbers, and free text. Submit posts these as form fields to the
 * Evaluation_Update endpoint on a background task. parseData sets flag when the server's return
 * code is 1. onPostExecute then hides the button and closes the screen; otherwise it shows a
 * failure toast and the screen stays open.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import com.example.yiwuyou.bean.User;
import com.example.yiwuyou.util.BaseRequest;
import com.example.yiwuyou.util.Configure;
import com.example.yiwuyou.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Comment extends Activity implements View.OnClickListener {

	private ImageButton iBtn_Back, iBtn_Switch;
	private Button bt_submit;
	private EditText record_content;
	private RatingBar rb_score_speed1,rb_score_speed2;
	private Context context;
	/**
	 * Grade sent to the server; it stays 1 until another radio button is checked, and an unknown
	 * id leaves it as it was.
	 */
	private int select = 1;
	/**
	 * Both star values default to 5 and are overwritten from the RatingBars on each submit.
	 */
	private int expsupStarEvaluation = 5;
	private int clotheStarEvaluation = 5;
	/**
	 * Set to true by parseData when the response code is 1, and read by onPostExecute.
	 */
	private boolean flag = false;
	public String id;
	private ProgressDialog progressDialog;
	public User user;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		System.out.print("------------result-------------->>oncreat");
		user = Configure.user;
		id = getIntent().getStringExtra("id");
		initUi();
	}

	private void initUi() {
		context = this;
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		iBtn_Back.setOnClickListener(this);
		rb_score_speed1 = (RatingBar) findViewById(R.id.rb_score_speed1);
		rb_score_speed2 = (RatingBar) findViewById(R.id.rb_score_speed2);
		record_content = (EditText) findViewById(R.id.record_content);
		bt_submit = (Button) findViewById(R.id.bt_submit);
		bt_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				 // getRating returns a float, and the cast drops the fraction, so 3.5 stars is
				 // sent as 3.
				 expsupStarEvaluation = (int) rb_score_speed1.getRating();
				 clotheStarEvaluation = (int) rb_score_speed2.getRating();
				String url = Configure.serverurl + "/Evaluation_Update";
				List<NameValuePair> values = new ArrayList<NameValuePair>();
				// If the intent had no "id" extra, the concatenation sends the text "null".
				values.add(new BasicNameValuePair("id", id + ""));
				values.add(new BasicNameValuePair("gradeEvaluation", select + ""));
				values.add(new BasicNameValuePair("expsupStarEvaluation", expsupStarEvaluation + ""));
				values.add(new BasicNameValuePair("clotheStarEvaluation", clotheStarEvaluation + ""));
				values.add(new BasicNameValuePair("evaluationContext", record_content.getText().toString()));
				AsyncRequestDataRead adr = new AsyncRequestDataRead(url, values);
				adr.execute();
			}
		});
		RadioGroup group = (RadioGroup) findViewById(R.id.rg_group);
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.grbtn_1:
					select = 1;
					break;
				case R.id.grbtn_2:
					select = 2;
					break;
				case R.id.grbtn_3:
					select = 3;
					break;
				default:
					break;
				}

			}

		});
		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		case R.id.iBtn_Back:

			this.finish();
			break;

		case R.id.iBtn_Switchs:

			finish();
			break;

		}

	}

	public class AsyncRequestDataRead extends AsyncTask<String, String, String> {
		private String url;

		private List<NameValuePair> values;

		public AsyncRequestDataRead(String url, List<NameValuePair> values) {
			super();
			this.url = url;
			this.values = values;

		}

		@Override
		protected String doInBackground(String... arg0) {
			// 读取网络数据
			parseData(BaseRequest.postRequest(url, values));

			// onPostExecute reads the flag field itself rather than this string.
			return flag + "";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
	        System.out.println("flag=="+flag);
			if (!flag) {
				// The button is made clickable again and the activity stays open, so the user can
				// submit again.
				bt_submit.setClickable(true);
				Toast.makeText(Activity_Comment.this, "失败", 500).show();

			} else {
				bt_submit.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "感谢你对我们的大力支持！", Toast.LENGTH_SHORT).show();
				Activity_Comment.this.finish();
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

	}
	/**
	 * Sets flag from the JSON response on the background thread. An empty response, or any
	 * JSONException such as a missing "return" key, leaves flag unchanged.
	 */
	private void parseData(String str) {
		try {

			if (StringUtil.hasLength(str)) {
				System.out.println("fabu str=="+str);
				JSONObject objStr = new JSONObject(str);
				// {"return":{"code":"..."}}
				int res = Integer.parseInt(objStr.getJSONObject("return").getString("code"));
				
				// Any code other than 1 counts as failure.
				if (res==1) {
					flag = true;
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}
}
