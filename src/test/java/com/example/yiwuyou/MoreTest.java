/*
 * Robolectric tests for profile editing and the More tab pages, run against the stub backend. The
 * profile test drives Activity_GeRenXinXi_XiangXi by hand: it builds the page from the intent
 * MainActivity started for a result, returns a temporary PNG as the picker result, saves, then
 * hands RESULT_OK back to MainActivity so it shows the new name. Other tests check feedback
 * validation, the dial and share intents, the exit dialog, and that settings are stored in the
 * Homesetflag preferences and shown again when the settings page reopens.
 */
package com.example.yiwuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;
import android.widget.RadioButton;

import com.example.yiwuyou.ui.AboutActivity;
import com.example.yiwuyou.ui.Activity_GeRenXinXi_XiangXi;
import com.example.yiwuyou.ui.Activity_GengDuo;
import com.example.yiwuyou.ui.DesignActivity;
import com.example.yiwuyou.ui.MainActivity;
import com.example.yiwuyou.ui.R;
import com.example.yiwuyou.ui.more.LianXiWoMen;
import com.example.yiwuyou.ui.more.RetroactionActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/* 修改个人资料；更多页的消息提醒、反馈、联系我们、分享、设置、退出 */
public class MoreTest extends YiWuYouTestBase {

	@Test
	public void editProfileUploadsAvatarAndMainShowsNewName() throws Exception {
		MainActivity main = openMain();
		click(main, R.id.ll_bottom_geren);
		click(main, R.id.iv_touxiang);
		ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		// Robolectric only records started intents, so the edit page is built from the recorded
		// one.
		Activity_GeRenXinXi_XiangXi edit = Robolectric.buildActivity(Activity_GeRenXinXi_XiangXi.class, request.intent).setup().get();
		click(edit, R.id.iv_xiangxi_touxiang);
		Intent pick = shadowOf(edit).getNextStartedActivity();
		// A 4x4 PNG is enough to run the page's decode, JPEG re-encode and base64 upload.
		File png = File.createTempFile("touxiang", ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Handing the pick intent back with RESULT_OK and a file Uri runs the page's
		// onActivityResult branch that reads the picture.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		type(edit, R.id.et_xiangxi_nicheng, "小王");
		((RadioButton) edit.findViewById(R.id.grbtn_2)).setChecked(true);
		click(edit, R.id.btn_submit);
		// The page finishes only when GetEditData returns 1, so finishing means the backend
		// accepted the save.
		waitUntil(() -> edit.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
		assertEquals("小王", backend.userName("13800138000"));
		assertTrue(backend.hasPhoto(1));
		// Plays the edit page's RESULT_OK back to main, as the system would on return; main must
		// then show the new name.
		shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
		waitUntil(() -> text(main, R.id.tv_geren_username).equals("小王"));
	}

	@Test
	public void messagesListTheUsersOrdersWithState() throws Exception {
		MainActivity main = openMain();
		click(main, R.id.ll_bottom_gengduo);
		click(main, R.id.ll_gengduo_xiaoxi);
		Activity_GengDuo messages = next(main, Activity_GengDuo.class);
		ListView list = (ListView) messages.findViewById(R.id.lv_chaxun);
		// Seven rows are expected, one per order of the demo user, each showing its current state.
		waitUntil(() -> list.getAdapter().getCount() == 7);
		assertTrue(list.getAdapter().getItem(0).toString().contains("当前状态："));
	}

	@Test
	public void feedbackIsSentAndEmptyFeedbackRefused() throws Exception {
		MainActivity main = openMain();
		click(main, R.id.ll_fankui);
		RetroactionActivity feedback = next(main, RetroactionActivity.class);
		// An empty submit is refused at once with a toast, while a real submit's toast comes after
		// the network call, hence waitToast.
		click(feedback, R.id.btn_submit);
		assertEquals("请输入反馈内容", toast());
		type(feedback, R.id.record_content, "取衣很方便");
		click(feedback, R.id.btn_submit);
		waitToast("提交成功");
		assertEquals("[取衣很方便]", backend.feedbacks().toString());
	}

	@Test
	public void contactShareAndExitDialog() throws Exception {
		MainActivity main = openMain();
		click(main, R.id.ll_lianxiwomen);
		LianXiWoMen contact = next(main, LianXiWoMen.class);
		click(contact, R.id.tv_haoma);
		Intent dial = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The dial Uri must use exactly the number shown on the page.
		assertEquals("tel:" + text(contact, R.id.tv_haoma), dial.getDataString());
		click(main, R.id.ll_fenxiang);
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		click(main, R.id.ll_tuichu);
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.tv_title_tuichu3).performClick();// 取消
		assertFalse(exit.isShowing());
	}

	/**
	 * Each call starts a fresh DesignActivity so its rows reflect the stored preferences;
	 * populateItems creates the child views that getChildAt needs.
	 */
	private ListView openSettings() {
		DesignActivity design = Robolectric.setupActivity(DesignActivity.class);
		ListView rows = (ListView) design.findViewById(R.id.lv_homeset);
		shadowOf(rows).populateItems();
		return rows;
	}

	@Test
	public void settingsAreSavedRestoredAndAboutOpens() throws Exception {
		MainActivity main = openMain();
		click(main, R.id.ll_ziti);
		next(main, DesignActivity.class);
		ListView rows = openSettings();
		// Row 1 is changed but the page is left without saving, so its stored value must still
		// read 1 below.
		rows.getChildAt(1).findViewById(R.id.bt_set3).performClick();// 流量模式：仅文本，不保存就离开
		rows = openSettings();
		rows.getChildAt(2).findViewById(R.id.bt_set3).performClick();// 字体大小：大字体
		DesignActivity design = (DesignActivity) rows.getContext();
		// Only this save writes row 2's choice, which the check below expects as 3 for bt_set3.
		click(design, R.id.setbt_save);
		next(design, MainActivity.class);
		assertEquals(3, RuntimeEnvironment.getApplication().getSharedPreferences("Homesetflag", Context.MODE_PRIVATE).getInt("字体大小", 1));
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("Homesetflag", Context.MODE_PRIVATE).getInt("流量模式", 1));
		rows = openSettings();
		// A newly opened page must re-check bt_set3 from the stored value.
		assertTrue(((RadioButton) rows.getChildAt(2).findViewById(R.id.bt_set3)).isChecked());
		// Row 3 has no option buttons; clicking the row itself opens AboutActivity.
		rows.getChildAt(3).performClick();// 关于
		next((Activity) rows.getContext(), AboutActivity.class);
	}
}
