/*
 * Feedback screen: the typed text is trimmed and, if anything is left, sent to the server by
 * ProgressTaskFanKui off the UI thread. The task passes the text to StaticFunction.GetFanKui. Back
 * on the UI thread, a result of 1 shows a success toast and closes the page. Any other result
 * shows a failure toast and leaves the page open with the text still in place, so it can be sent
 * again.
 */
package com.example.yiwuyou.ui.more;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.ui.R;

/**
 * 反馈
 */
public class RetroactionActivity extends Activity implements View.OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private EditText record_content;
	private Button btn_submit;
	private Context context;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retroaction);
		context = this;
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("反馈");
		record_content = (EditText) findViewById(R.id.record_content);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		iBtn_Back.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		case R.id.btn_submit:// 发送
			String content = record_content.getText().toString().trim();
			// Because the text is trimmed first, input of only spaces counts as empty and nothing
			// is sent.
			if (content.length() == 0) {
				Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show();
			} else {
				new ProgressTaskFanKui().execute(content);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Non-static inner task, so onPostExecute can use the activity's context and call its finish.
	 */
	public class ProgressTaskFanKui extends AsyncTask<String, String, Integer> {
		@Override
		protected Integer doInBackground(String... contents) {
			return StaticFunction.GetFanKui(contents[0]);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Unboxing result needs GetFanKui to return a non-null Integer.
			if (result == 1) {
				Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
