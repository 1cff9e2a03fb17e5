/*
 * Lets the logged-in user edit nickname, sex and avatar. On create it fills the fields from the
 * shared Configure.user and loads the current photo with LoadingImage. Tapping the avatar opens
 * the system image picker; the chosen picture is decoded, re-encoded as JPEG and kept as base64 in
 * base64String. Saving runs ProgressTaskBaoCun in the background, which sends base64String, the
 * user id, the typed nickname, grbtn_1's state and the user's phone to StaticFunction.GetEditData.
 * A result of 1 returns RESULT_OK to the caller and closes the page; any other result shows a
 * toast and keeps it open.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.User;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.util.Configure;
import com.example.yiwuyou.util.LoadingImage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 个人信息详细（昵称、性别、头像）
 */
public class Activity_GeRenXinXi_XiangXi extends Activity implements View.OnClickListener {
	private ImageButton iBtn_Back;
	private TextView Show_text;
	private ImageView iv_xiangxi_touxiang;
	private EditText et_xiangxi_nicheng;
	private RadioButton grbtn_1, grbtn_2;
	private Button btn_submit;
	private Context context;
	/**
	 * Stays empty until a picture is picked, so saving without picking sends an empty string as
	 * the avatar.
	 */
	private String base64String = "";// 新头像（JPEG 的 base64）

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gerenxinxi);
		context = this;
		iBtn_Back = (ImageButton) findViewById(R.id.iBtn_Back);
		Show_text = (TextView) findViewById(R.id.Show_text);
		Show_text.setText("个人信息");
		iv_xiangxi_touxiang = (ImageView) findViewById(R.id.iv_xiangxi_touxiang);
		et_xiangxi_nicheng = (EditText) findViewById(R.id.et_xiangxi_nicheng);
		grbtn_1 = (RadioButton) findViewById(R.id.grbtn_1);
		grbtn_2 = (RadioButton) findViewById(R.id.grbtn_2);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		iBtn_Back.setOnClickListener(this);
		iv_xiangxi_touxiang.setOnClickListener(this);
		btn_submit.setOnClickListener(this);

		User user = Configure.user;
		et_xiangxi_nicheng.setText(user.getUserName());
		// grbtn_1 is checked when isSex() is true and grbtn_2 otherwise; on save only grbtn_1's
		// state is sent as the sex flag.
		grbtn_1.setChecked(user.isSex());
		grbtn_2.setChecked(!user.isSex());
		new LoadingImage(user.getPhoto()).execute(iv_xiangxi_touxiang);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iBtn_Back:
			finish();
			break;
		case R.id.iv_xiangxi_touxiang:// 选择头像
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			// Request code 1 is the one onActivityResult checks before reading the picture.
			startActivityForResult(intent, 1);
			break;
		case R.id.btn_submit:// 保存
			new ProgressTaskBaoCun().execute(et_xiangxi_nicheng.getText().toString());
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a result without data leaves base64String and the shown picture
		// unchanged.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// The whole bitmap is compressed at quality 80 with no resizing, so large pictures
				// give long base64 strings.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
				base64String = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
				iv_xiangxi_touxiang.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public class ProgressTaskBaoCun extends AsyncTask<String, String, Integer> {
		@Override
		protected Integer doInBackground(String... names) {
			return StaticFunction.GetEditData(base64String, Configure.user_Id, names[0],
					grbtn_1.isChecked(), Configure.user.getTel());
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if (result == 1) {
				setResult(RESULT_OK);
				finish();
			} else {
				Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
