/*
 * Login screen that sends the typed phone number and password to one of three server calls: login,
 * register or password reset, chosen by the button tapped. onCreate binds the views and makes the
 * activity the click listener for all four clickable views. onClick builds a User and starts a
 * ProgressTaskLogin with flag 0, 1 or 2. The task runs the matching StaticFunction call off the UI
 * thread, then reads the Integer result back on it, where 1 counts as success and any other value
 * as failure. Only a successful login leaves this screen, by opening MainActivity and finishing
 * this one.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.User;
import com.example.yiwuyou.net.StaticFunction;

/**
 * 登录页（登录、注册、重置密码）
 */
public class Activity_Login extends Activity implements View.OnClickListener {
	private EditText et_phone, et_password;
	private Button login_submit, iBtn_Switch, iBtn_forget;
	private TextView Show_text, tv_tiaokuan;
	private Context context;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logins);
		context = this;
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("登录");
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_password = (EditText) findViewById(R.id.et_password);
		login_submit = (Button) findViewById(R.id.login_submit);
		iBtn_Switch = (Button) findViewById(R.id.iBtn_Switch);
		iBtn_forget = (Button) findViewById(R.id.iBtn_forget);
		tv_tiaokuan = (TextView) findViewById(R.id.tv_tiaokuan);
		login_submit.setOnClickListener(this);
		iBtn_Switch.setOnClickListener(this);
		iBtn_forget.setOnClickListener(this);
		tv_tiaokuan.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// A fresh User is built on every click, and the password is set before the switch. The
		// phone number goes into the tel field for login but into the user name for register and
		// reset.
		User user = new User();
		String phone = et_phone.getText().toString();
		String pwd = et_password.getText().toString();
		user.setPassword(pwd);
		switch (v.getId()) {
		case R.id.login_submit:// 登录
			user.setTel(phone);
			new ProgressTaskLogin(0).execute(user);
			break;
		case R.id.iBtn_Switch:// 注册
			user.setUserName(phone);
			new ProgressTaskLogin(1).execute(user);
			break;
		case R.id.iBtn_forget:// 重置密码
			user.setUserName(phone);
			new ProgressTaskLogin(2).execute(user);
			break;
		case R.id.tv_tiaokuan:// 服务条款
			startActivity(new Intent(this, Activity_TiaoKuan.class));
			break;
		default:
			break;
		}
	}

	// flag：0 登录，1 注册，2 重置密码
	public class ProgressTaskLogin extends AsyncTask<User, String, Integer> {
		/**
		 * Chooses both the server call in doInBackground and the message in onPostExecute; any
		 * value other than 0 or 1 is handled as a reset.
		 */
		private int flag;

		public ProgressTaskLogin(int flag) {
			this.flag = flag;
		}

		@Override
		protected Integer doInBackground(User... users) {
			if (flag == 0) {
				return StaticFunction.GetLoginData(users[0]);
			} else if (flag == 1) {
				return StaticFunction.GetRegister(users[0]);
			}
			return StaticFunction.GetForget(users[0]);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// result is unboxed here, so each StaticFunction call must return a non-null Integer.
			if (flag == 0 && result == 1) {
				startActivity(new Intent(context, MainActivity.class));
				// Finishing removes the login screen from the back stack, so Back from
				// MainActivity does not return here.
				finish();
			} else if (flag == 0) {
				Toast.makeText(context, "用户名或密码错误", Toast.LENGTH_SHORT).show();
			} else if (flag == 1) {
				Toast.makeText(context, result == 1 ? "注册成功" : "该手机号已注册", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(context, result == 1 ? "密码已重置" : "重置失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
