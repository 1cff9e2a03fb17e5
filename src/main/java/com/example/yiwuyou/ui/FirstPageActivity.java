/*
 * Splash screen that fades in a welcome image, stores the screen size and density in Configure,
 * and moves on after a fixed wait. A background thread reads the first-launch flag from
 * preferences and sleeps two seconds. It then opens BootPagesActivity on first launch or
 * Activity_Login otherwise, and finishes this screen. Pressing back during the wait sets isFinish,
 * which the thread checks so that no next screen opens.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.example.yiwuyou.dao.LaucherDataBase;
import com.example.yiwuyou.util.Configure;

import java.util.HashMap;

public class FirstPageActivity extends Activity {

	// 启动页第一页界面
	private ImageView flag;
	private AlphaAnimation anim;
	LaucherDataBase database = new LaucherDataBase(this);
	boolean isLaucher;
	// 判断当前是否是第一次进入程序
	private boolean FirstBoot = true;
	private SharedPreferences load_FirstBoot, preferences;
	/**
	 * volatile because dispatchKeyEvent writes it on the main thread and the waiting thread reads
	 * it.
	 */
	volatile boolean isFinish = false;

	// 华丽分割线------街道-----------------------华丽分割线街道分割线----------
	public HashMap<Integer, String[]> map = new HashMap<Integer, String[]>();
	private String ItemStreetName[] = null;

	// 华丽分割线------街道-----------------------华丽分割线街道分割线----------

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.first_page);
		new Thread(new Runnable() {
			public void run() {
				try {
					// 获取当前首次登陆标志
					load_FirstBoot = getSharedPreferences(
							"FirstPreferences", MODE_PRIVATE);
					// Defaults to true, so a missing key counts as a first launch; nothing here
					// sets it to false.
					FirstBoot = load_FirstBoot.getBoolean("FirstBoot", true);
					preferences = getSharedPreferences("StreetTownName",
							MODE_PRIVATE);
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Runs in finally, so the jump still happens if the sleep is interrupted,
					// using the flag already read before the sleep.
					if (isFinish) {
						// 等待中已按返回键退出，不再跳转
					} else if (FirstBoot) {
						JumpToActivity(BootPagesActivity.class);
					} else {
						JumpToActivity(Activity_Login.class);
					}
					// Finishes the splash in every branch, back-pressed or not.
					FirstPageActivity.this.finish();
				}
			}
		}).start();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		Configure.screenHeight = dm.heightPixels;
		Configure.screenWidth = dm.widthPixels;
		Configure.screenDensity = dm.densityDpi;
		Log.i("appkey-", getPackageName());
		this.preferences = getSharedPreferences("StartPage", MODE_PRIVATE);
		this.flag = (ImageView) findViewById(R.id.welcome_page);
		anim = new AlphaAnimation(0.0F, 1.0F);
		// The fade lasts three seconds, longer than the two-second wait, so the next screen can
		// open before it completes.
		anim.setDuration(3000);
		anim.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
		flag.setAnimation(anim);
		anim.start();
	}
	/**
	 * 页面跳转
	 * 
	 * @param cls
	 */
	private void JumpToActivity(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(FirstPageActivity.this, cls);
		startActivity(intent);
		// 跳转动画
		overridePendingTransition(R.anim.anim_fromright_toups,
				R.anim.anim_down_toleft);
	}

	private void init() {
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			this.isFinish = true;
			this.finish();
			return true;

		}
		return super.dispatchKeyEvent(event);
	}

}
