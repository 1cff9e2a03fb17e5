/*
 * Robolectric tests for the account pages, run against the stub backend set up in YiWuYouTestBase:
 * recharge and consumption records, the rank page, the personal tab and the balance dialog.
 * Expected counts and values, such as rank 2 and balance 88.5, come from the backend's data. Two
 * tests pause the AsyncTask executor to split the background fetch from the main-thread update and
 * check each step in turn.
 */
package com.example.yiwuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import com.example.yiwuyou.bean.DingDan;
import com.example.yiwuyou.ui.Activity_ChongZhiJiLu;
import com.example.yiwuyou.ui.Activity_ChongZhiXinXi;
import com.example.yiwuyou.ui.Activity_FuKuanMingXi;
import com.example.yiwuyou.ui.Activity_HuiYuanZhongXin;
import com.example.yiwuyou.ui.Activity_JiFenDengJi;
import com.example.yiwuyou.ui.MainActivity;
import com.example.yiwuyou.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/* 账户记录、积分等级、个人页、余额 */
public class AccountTest extends YiWuYouTestBase {

	/**
	 * Opens Activity_HuiYuanZhongXin and clicks the given row; both the recharge and consumption
	 * rows lead to Activity_ChongZhiJiLu, so the row decides which records that page lists.
	 */
	private Activity_ChongZhiJiLu openRecords(int row) throws Exception {
		loginAsDemo();
		Activity_HuiYuanZhongXin account = Robolectric.setupActivity(Activity_HuiYuanZhongXin.class);
		click(account, row);
		return next(account, Activity_ChongZhiJiLu.class);
	}

	@Test
	public void rechargeRecordsLoadTenThenMore() throws Exception {
		Activity_ChongZhiJiLu records = openRecords(R.id.ll_huiyuan_chongzhi);
		ListView list = (ListView) records.findViewById(R.id.list_chongzhijilu);
		// The one footer showing marks that the first page of records has been bound.
		waitUntil(() -> list.getFooterViewsCount() == 1);
		assertEquals("充值记录", text(records, R.id.Show_text));
		// getCount includes the footer, so 11 minus 1 means ten records on the first page.
		assertEquals(10, list.getCount() - 1);
		shadowOf(list).populateItems();
		// With a paused executor the test runs the load-more fetch by hand and can look at the
		// list before the main thread applies it.
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		click(records, R.id.bt_load);// 加载更多：第 11、12 条
		background.runAll();// 已在后台取回，列表要等主线程才变
		// The wrapped adapter still counts ten rows plus the footer, 11; after the looper idles
		// the two new rows are in and the footer is gone, giving 12.
		assertEquals(11, list.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getFooterViewsCount());
		assertEquals(12, list.getCount());
	}

	@Test
	public void consumptionRecordOpensItsPaymentDetails() throws Exception {
		Activity_ChongZhiJiLu records = openRecords(R.id.ll_huiyuan_xiaofei);
		ListView list = (ListView) records.findViewById(R.id.list_chongzhijilu);
		// Five consumption records are expected; row 0 is kept to compare against the detail page
		// it opens.
		waitUntil(() -> list.getCount() == 5);
		DingDan first = (DingDan) list.getAdapter().getItem(0);
		list.performItemClick(null, 0, 0);
		Activity_FuKuanMingXi detail = next(records, Activity_FuKuanMingXi.class);
		assertEquals("订单编号：" + first.getOrder_id(), text(detail, R.id.tv_bianhao));
		assertEquals("金额：￥ " + first.getCash(), text(detail, R.id.tv_zongjia));
	}

	@Test
	public void rankPageShowsUserRankAndRules() throws Exception {
		loginAsDemo();
		Activity_JiFenDengJi rank = Robolectric.setupActivity(Activity_JiFenDengJi.class);
		// Rank and spending are checked right after setup, but the rules list loads in the
		// background, hence the wait for four rows.
		assertEquals("2", text(rank, R.id.tv_dengji_rank));
		assertEquals("560", text(rank, R.id.tv_xiaofei_rank));
		ListView rules = (ListView) rank.findViewById(R.id.list_xiyibaike);
		waitUntil(() -> rules.getAdapter().getCount() == 4);
	}

	@Test
	public void personalTabShowsLoggedInUser() throws Exception {
		MainActivity main = openMain();
		click(main, R.id.ll_bottom_geren);
		assertEquals("张三", text(main, R.id.tv_geren_username));
		assertEquals("120", text(main, R.id.tv_geren_jifen));
		assertEquals("88.5", text(main, R.id.tv_geren_yue));
		assertEquals("2", text(main, R.id.tv_geren_dengji));
	}

	@Test
	public void balanceDialogRechargeOpensPageExchangeCloses() throws Exception {
		MainActivity main = openMain();
		click(main, R.id.ll_include_yue);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// btn_title2 opens the recharge page; the second tap reuses the dialog found after the
		// first, so the test expects that same dialog to be shown and closed by btn_title3.
		dialog.findViewById(R.id.btn_title2).performClick();
		next(main, Activity_ChongZhiXinXi.class);
		click(main, R.id.ll_include_yue);
		dialog.findViewById(R.id.btn_title3).performClick();
		assertFalse(dialog.isShowing());
	}
}
