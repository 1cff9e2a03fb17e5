/*
 * 启动应用的宿主替身：Robolectric 充当 Android。它启动后台替身，启动 FirstPageActivity，走过引导页到登录页，
 * 以演示用户登录，再打印首页显示的内容。运行：mvn -q test -Dtest=StartApp
 */
package com.example.yiwuyou.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Gallery;
import android.widget.TextView;

import com.example.yiwuyou.ui.MainActivity;
import com.example.yiwuyou.ui.R;
import com.example.yiwuyou.util.Configure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		YiWuYouBackend backend = YiWuYouBackend.start(0);
		Configure.serverurl = "http://127.0.0.1:" + backend.port() + "/yiwuyou";
		Activity page = Robolectric.buildActivity(com.example.yiwuyou.ui.FirstPageActivity.class).setup().get();
		page = next(page);// 首次运行：引导页
		for (int i = 0; i < 3; i++) {// 点三下翻过 page01~page03
			long now = SystemClock.uptimeMillis();
			page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
			page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		}
		page = next(page);// 第四页
		page.findViewById(R.id.ibtn_start).performClick();
		page = next(page);// 登录页
		((TextView) page.findViewById(R.id.et_phone)).setText("13800138000");
		((TextView) page.findViewById(R.id.et_password)).setText("123456");
		page.findViewById(R.id.login_submit).performClick();
		MainActivity main = (MainActivity) next(page);
		TextView title3 = (TextView) main.findViewById(R.id.tv_title3);
		for (int i = 0; i < 500 && title3.getText().length() == 0; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		System.out.println("登录用户：" + Configure.user.getUserName());
		System.out.println("首页广告图：" + ((Gallery) main.findViewById(R.id.focusGallery)).getAdapter().getCount() + " 张");
		for (int id : new int[] { R.id.tv_title1, R.id.tv_title2, R.id.tv_title3 }) {
			System.out.println("资讯：" + ((TextView) main.findViewById(id)).getText());
		}
		backend.stop();
	}

	// 等当前界面启动下一个界面，并把它建起来
	private Activity next(Activity from) throws Exception {
		Intent intent = null;
		for (int i = 0; i < 500 && intent == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			intent = shadowOf(from).getNextStartedActivity();
			Thread.sleep(20);
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("→ " + cls.getSimpleName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}
}
