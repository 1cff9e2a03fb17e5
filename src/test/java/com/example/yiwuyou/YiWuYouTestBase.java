package com.example.yiwuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.yiwuyou.bean.User;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.ui.MainActivity;
import com.example.yiwuyou.ui.R;
import com.example.yiwuyou.stub.YiWuYouBackend;
import com.example.yiwuyou.util.Configure;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/* 各测试的共同部分：每个测试在本 JVM 的空闲端口上启动后台替身（种子数据重新载入） */
@RunWith(RobolectricTestRunner.class)
public abstract class YiWuYouTestBase {
	protected YiWuYouBackend backend;

	@Before
	public void startBackend() {
		backend = YiWuYouBackend.start(0);
		Configure.serverurl = "http://127.0.0.1:" + backend.port() + "/yiwuyou";
		Configure.user = new User();
		Configure.user_Id = 0;
		Configure.myGouWuDai = null;
		Configure.listClothesSelect = new ArrayList<>();
		Configure.listClothesSelectGouWuChe = new ArrayList<>();
		Configure.homeset.clear();
		Configure.order_id = null;
		Configure.orderId = null;
		Configure.position = null;
	}

	@After
	public void stopBackend() {
		YiWuYouBackend.setBankPaid(false);
		backend.stop();
	}

	/** 登录之后才能做的事：以演示用户经 StaticFunction.GetLoginData 登录 */
	protected void loginAsDemo() {
		User user = new User();
		user.setTel("13800138000");
		user.setPassword("123456");
		assertEquals(1, StaticFunction.GetLoginData(user));
	}

	/** 登录并打开主界面，等首页的资讯载入 */
	protected MainActivity openMain() throws Exception {
		loginAsDemo();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		waitUntil(() -> text(main, R.id.tv_title3).length() > 0);
		return main;
	}

	/** 反复处理主线程消息，直到后台任务让条件成立 */
	protected void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("等待超时");
			}
			Thread.sleep(20);
		}
	}

	/** 等 from 启动下一个界面，断言它是 cls，并把它建起来 */
	protected <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
		final Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertEquals(cls.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(cls, started[0]).setup().get();
	}

	protected void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	protected String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected void type(Activity activity, int id, String value) {
		((TextView) activity.findViewById(id)).setText(value);
	}

	protected String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** 等到最近一条 Toast 是 expected */
	protected void waitToast(String expected) throws Exception {
		waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}
}
