/*
 * Robolectric tests for startup, the first-run guide, login, registration and password reset. The
 * first-run flag lives in the FirstPreferences shared preferences, so the first test runs the
 * splash twice: once through the guide pages and once straight to login. Login tests type a phone
 * and password and either reach MainActivity with Configure.user filled or stay on the page with
 * an error toast. The register test checks through the backend that passwords are stored and reset
 * as typed.
 */
package com.example.yiwuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.example.yiwuyou.ui.Activity_Login;
import com.example.yiwuyou.ui.Activity_TiaoKuan;
import com.example.yiwuyou.ui.BootPagesActivity;
import com.example.yiwuyou.ui.FirstPageActivity;
import com.example.yiwuyou.ui.MainActivity;
import com.example.yiwuyou.ui.PageFourActicity;
import com.example.yiwuyou.ui.R;
import com.example.yiwuyou.util.Configure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/* 启动与引导、登录、注册与重置密码 */
public class StartLoginTest extends YiWuYouTestBase {

	/**
	 * A down and an up at (100,100), 50 ms apart, reach the activity as one tap.
	 */
	private void tap(Activity activity) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
	}

	@Test
	public void firstRunGoesThroughGuideLaterRunsGoStraightToLogin() throws Exception {
		FirstPageActivity first = Robolectric.setupActivity(FirstPageActivity.class);
		BootPagesActivity boot = next(first, BootPagesActivity.class);
		tap(boot);
		tap(boot);
		// Two taps do not leave the guide; only the third opens PageFourActicity.
		assertNull(shadowOf(boot).getNextStartedActivity());// 还在引导页
		tap(boot);
		PageFourActicity four = next(boot, PageFourActicity.class);
		click(four, R.id.ibtn_start);
		next(four, Activity_Login.class);
		// Finishing the guide must clear FirstBoot, so the second splash below goes straight to
		// Activity_Login.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("FirstPreferences", Context.MODE_PRIVATE)
				.getBoolean("FirstBoot", true));
		next(Robolectric.setupActivity(FirstPageActivity.class), Activity_Login.class);
	}

	@Test
	public void backOnSplashOpensNothingLater() throws Exception {
		FirstPageActivity first = Robolectric.setupActivity(FirstPageActivity.class);
		// Back during the splash finishes it; the sleep outlasts the splash delay, so a late start
		// would have been recorded.
		first.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(first.isFinishing());
		Thread.sleep(3000);// 启动页等 2 秒
		assertNull(shadowOf(first).getNextStartedActivity());
	}

	@Test
	public void loginFillsUserAndOpensMain() throws Exception {
		Activity_Login login = Robolectric.setupActivity(Activity_Login.class);
		type(login, R.id.et_phone, "13800138000");
		type(login, R.id.et_password, "123456");
		click(login, R.id.login_submit);
		next(login, MainActivity.class);
		// A successful login must copy the user's profile, including the balance, into
		// Configure.user.
		assertEquals("张三", Configure.user.getUserName());
		assertEquals(88.5, Configure.user.getMoney(), 0.001);
	}

	@Test
	public void wrongPasswordStaysOnLogin() throws Exception {
		Activity_Login login = Robolectric.setupActivity(Activity_Login.class);
		type(login, R.id.et_phone, "13800138000");
		type(login, R.id.et_password, "000000");
		click(login, R.id.login_submit);
		// A wrong password shows a toast and starts no activity.
		waitToast("用户名或密码错误");
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerOnceResetPasswordAndTerms() throws Exception {
		Activity_Login login = Robolectric.setupActivity(Activity_Login.class);
		type(login, R.id.et_phone, "13700137000");
		type(login, R.id.et_password, "abc123");
		// iBtn_Switch registers the typed phone with the typed password, which the backend must
		// store unchanged.
		click(login, R.id.iBtn_Switch);
		waitToast("注册成功");
		assertEquals("abc123", backend.userPassword("13700137000"));
		click(login, R.id.iBtn_Switch);// 同一手机号再注册被拒
		waitToast("该手机号已注册");
		// Reset sends the typed phone with the new password typed here.
		type(login, R.id.et_password, "xyz789");
		click(login, R.id.iBtn_forget);
		waitToast("密码已重置");
		assertEquals("xyz789", backend.userPassword("13700137000"));
		// A phone with no account cannot be reset.
		type(login, R.id.et_phone, "13600000000");// 未注册的手机号不能重置
		click(login, R.id.iBtn_forget);
		waitToast("重置失败");
		click(login, R.id.tv_tiaokuan);
		next(login, Activity_TiaoKuan.class);
	}
}
