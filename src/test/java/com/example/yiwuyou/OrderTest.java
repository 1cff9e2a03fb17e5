/*
 * Robolectric tests for ordering through the stub backend: picking clothes and bags on the
 * classify tab, the cart total, the confirm page with its cabinet choice, bank payment, buying
 * bags, the actions in My Orders for each state, and the cancel rule. Helpers chain the pages:
 * openClassifyTab waits for the clothes grid, pickClothes taps a grid item and enters a count, and
 * confirmWithCabinet runs the cabinet picker and submits, ending on Activity_YinHangKa. Results
 * are read back from the backend's order status, and payment success is switched with
 * YiWuYouBackend.setBankPaid.
 */
package com.example.yiwuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.example.yiwuyou.bean.DingDan;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.stub.YiWuYouBackend;
import com.example.yiwuyou.ui.Activity_Comment;
import com.example.yiwuyou.ui.Activity_DingDan;
import com.example.yiwuyou.ui.Activity_DingDanQueRen;
import com.example.yiwuyou.ui.Activity_FuKuanXinXi;
import com.example.yiwuyou.ui.Activity_GouWuChe;
import com.example.yiwuyou.ui.Activity_GouWuDai;
import com.example.yiwuyou.ui.Activity_YiGuiXuanZe;
import com.example.yiwuyou.ui.Activity_YinHangKa;
import com.example.yiwuyou.ui.MainActivity;
import com.example.yiwuyou.ui.R;
import com.example.yiwuyou.util.Configure;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/* 下单洗衣、购买洗衣袋、我的订单；以及数量、付款、取消的规则 */
public class OrderTest extends YiWuYouTestBase {

	/** 在订单确认页选衣柜（真的走一遍衣柜选择页）再提交，返回银行卡页 */
	private Activity_YinHangKa confirmWithCabinet(Activity_DingDanQueRen confirm) throws Exception {
		// The picker is started for a result; the test takes its intent from the shadow and builds
		// the page itself.
		click(confirm, R.id.tv_tianjiadizhi_quhuo);
		ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
		Activity_YiGuiXuanZe cabinet = Robolectric.buildActivity(Activity_YiGuiXuanZe.class, request.intent).setup().get();
		// Tapping tv_dizhi makes the cabinet page set its result code and intent, which are then
		// delivered to the confirm page.
		click(cabinet, R.id.tv_dizhi);
		shadowOf(confirm).receiveResult(request.intent, shadowOf(cabinet).getResultCode(), shadowOf(cabinet).getResultIntent());
		// The picker launch is also queued as a plain started intent; removing it lets the next
		// call below find the page started by submit.
		shadowOf(confirm).getNextStartedActivity();
		click(confirm, R.id.btn_submit);
		return next(confirm, Activity_YinHangKa.class);
	}

	/** 登录、打开主界面的分类页，等衣服载入 */
	private MainActivity openClassifyTab() throws Exception {
		MainActivity main = openMain();
		click(main, R.id.ll_bottom_dingdan);
		GridView grid = (GridView) main.findViewById(R.id.gv_fenlei);
		// Ten clothes rows mark that the tab has finished loading.
		waitUntil(() -> grid.getAdapter().getCount() == 10);
		return main;
	}

	private void pickClothes(MainActivity main, int position, String count) {
		GridView grid = (GridView) main.findViewById(R.id.gv_fenlei);
		// Builds a detached row view and clicks its image area, which runs the row's own selection
		// handler; idling then runs the posted UI work so ed_count is ready.
		grid.getAdapter().getView(position, null, grid).findViewById(R.id.ll_image_yf).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		type(main, R.id.ed_count, count);
		click(main, R.id.btn_add_submit);
	}

	@Test
	public void orderClothesThenPayOnlyWhenBankSaysPaid() throws Exception {
		MainActivity main = openClassifyTab();
		pickClothes(main, 0, "2");// 衬衫 2 件
		click(main, R.id.ll_daizi1);
		type(main, R.id.ed_count, "1");
		click(main, R.id.btn_add_submit);
		click(main, R.id.btn_next_step);
		Activity_GouWuChe cart = next(main, Activity_GouWuChe.class);
		// The cart counts clothes only: two shirts give 24.0, so 12 each; the 3-yuan bag is added
		// to the order, making 27.0.
		assertEquals("￥24.0", text(cart, R.id.tv_gouwuche_totals));
		click(cart, R.id.btn_gouwuche_submit);
		// Rows start unselected, so submit is refused until select-all is tapped.
		assertEquals("请先选择衣服", toast());
		click(cart, R.id.im_selete_all);
		click(cart, R.id.btn_gouwuche_submit);
		Activity_DingDanQueRen confirm = next(cart, Activity_DingDanQueRen.class);
		click(confirm, R.id.btn_submit);
		// Submitting without a cabinet is refused before any order is created.
		assertEquals("请选择衣柜", toast());
		Activity_YinHangKa bank = confirmWithCabinet(confirm);
		// Configure.order_id holds the number of the order just created.
		String number = Configure.order_id;
		assertEquals("待付款", backend.orderStatus(number));
		// 分类页选的大号洗衣袋 (3 元) 也在订单里
		assertEquals(27.0, StaticFunction.GetDingDan(0, "待付款", "0").stream()
				.filter(d -> d.getOrder_id().equals(number)).findFirst().get().getCash(), 0);
		click(bank, R.id.ll_yihangka_top);
		Activity_FuKuanXinXi pay = next(bank, Activity_FuKuanXinXi.class);
		// The heji extra carries the order total as text.
		assertEquals("27.0", pay.getIntent().getStringExtra("heji"));
		click(pay, R.id.btn_fukuan);// 银行替身回答未付款
		waitToast("支付失败");
		// A refused payment must leave both the order status and the payment page unchanged.
		assertEquals("待付款", backend.orderStatus(number));
		assertFalse(pay.isFinishing());
		// Static switch on the stub bank; the same tap then succeeds and moves on to
		// Activity_DingDan.
		YiWuYouBackend.setBankPaid(true);
		click(pay, R.id.btn_fukuan);
		next(pay, Activity_DingDan.class);
		assertEquals("待发货", backend.orderStatus(number));
	}

	@Test
	public void buyBagsCreatesOrderPricedByBackend() throws Exception {
		loginAsDemo();
		Activity_GouWuDai bags = Robolectric.setupActivity(Activity_GouWuDai.class);
		// Next with no bag chosen is refused.
		click(bags, R.id.btn_next);
		assertEquals("请选择袋子", toast());
		click(bags, R.id.ll_daizi2);
		type(bags, R.id.ed_count, "3");
		click(bags, R.id.btn_add_submit);
		click(bags, R.id.btn_next);
		Activity_YinHangKa bank = confirmWithCabinet(next(bags, Activity_DingDanQueRen.class));
		// Three medium bags come to 6.0, so the backend prices each at 2.
		assertEquals("6.0", bank.getIntent().getStringExtra("heji"));
		assertEquals("待付款", backend.orderStatus(Configure.order_id));
		click(bank, R.id.ll_yihangka_top);
		Activity_FuKuanXinXi pay = next(bank, Activity_FuKuanXinXi.class);
		// With the backend stopped, payment fails on the network, which must give the same failure
		// toast and keep the page open.
		backend.stop();// 付款时后台不通
		click(pay, R.id.btn_fukuan);
		waitToast("支付失败");
		assertFalse(pay.isFinishing());
	}

	@Test
	public void cartTotalFollowsDeletedRows() throws Exception {
		MainActivity main = openClassifyTab();
		pickClothes(main, 0, "2");// 衬衫 2 件
		pickClothes(main, 1, "1");// T恤 1 件
		click(main, R.id.btn_next_step);
		Activity_GouWuChe cart = next(main, Activity_GouWuChe.class);
		// Two shirts at 12 plus one T-shirt at 8 make 32; deleting row 0, the shirts, leaves 8.
		assertEquals("￥32.0", text(cart, R.id.tv_gouwuche_totals));
		ListView rows = (ListView) cart.findViewById(R.id.list_gouwuches);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.im_yifu_delete).performClick();
		// Idling lets the deletion's posted update reach the total before it is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("￥8.0", text(cart, R.id.tv_gouwuche_totals));
	}

	@Test
	public void bannersAndClothesGridChangeOnlyOnUiThread() throws Exception {
		loginAsDemo();
		PausedExecutorService background = new PausedExecutorService();
		// A paused executor splits fetching from delivery, so the old adapter contents can be
		// checked in between.
		ShadowPausedAsyncTask.overrideExecutor(background);
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Gallery gallery = (Gallery) main.findViewById(R.id.focusGallery);
		GridView grid = (GridView) main.findViewById(R.id.gv_fenlei);
		background.runAll();// 已在后台取回，列表要等主线程才变
		// After the fetch alone the gallery still reports 5; only when the looper idles do the
		// counts change, to 3 banners and 8 clothes.
		assertEquals(5, gallery.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals(8, grid.getAdapter().getCount());
		click(main, R.id.ll_bottom_dingdan);// 分类页重新载入衣服
		background.runAll();
		assertEquals(8, grid.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(10, grid.getAdapter().getCount());
	}

	@Test
	public void emptyOrZeroCountIsRefused() throws Exception {
		MainActivity main = openClassifyTab();
		// Both empty text and "0" must be refused and leave the count panel open for correction.
		for (String count : new String[] { "", "0" }) {
			pickClothes(main, 0, count);
			assertEquals("请输入件数", toast());
			assertEquals(View.VISIBLE, main.findViewById(R.id.rl_bottom_sum).getVisibility());
		}
		Activity_GouWuDai bags = Robolectric.setupActivity(Activity_GouWuDai.class);
		click(bags, R.id.ll_daizi1);
		type(bags, R.id.ed_count, "0");
		click(bags, R.id.btn_add_submit);
		// The bag page applies the same count rule.
		assertEquals("请输入件数", toast());
	}

	/** 打开订单页的某个标签，等列表第一行是 status 状态 */
	private View firstRow(Activity_DingDan orders, int tab, String status) throws Exception {
		ListView list = (ListView) orders.findViewById(R.id.lv_chaxun);
		click(orders, tab);
		// Switching tabs reloads in the background, so rows from the previous tab may still show;
		// waiting on row 0's status avoids acting on them.
		waitUntil(() -> list.getAdapter().getCount() > 0 && ((DingDan) list.getAdapter().getItem(0)).getOrder_status().equals(status));
		return list.getAdapter().getView(0, null, list);
	}

	@Test
	public void myOrdersActOnEachState() throws Exception {
		loginAsDemo();
		// selectPosition 2 opens the page on a tab with two rows, the first of which can be
		// cancelled.
		Activity_DingDan orders = Robolectric.buildActivity(Activity_DingDan.class,
				new Intent().putExtra("selectPosition", 2)).setup().get();
		ListView list = (ListView) orders.findViewById(R.id.lv_chaxun);
		waitUntil(() -> list.getAdapter().getCount() == 2);
		list.getAdapter().getView(0, null, list).findViewById(R.id.but).performClick();// 取消订单
		waitToast("取消订单成功");
		assertEquals("已取消", backend.orderStatus("YWY1000002"));
		firstRow(orders, R.id.tv_daifahuo, "待发货").findViewById(R.id.but).performClick();// 提醒取衣
		waitToast("提醒取衣成功");
		assertEquals(1, backend.reminders("3"));
		firstRow(orders, R.id.tv_daishouhuo, "待收货").findViewById(R.id.but).performClick();// 确认收货
		waitToast("确认收货成功");
		assertEquals("待评价", backend.orderStatus("YWY1000004"));
		firstRow(orders, R.id.tv_daipingjia, "待评价").findViewById(R.id.but).performClick();// 评价
		Activity_Comment comment = next(orders, Activity_Comment.class);
		((RatingBar) comment.findViewById(R.id.rb_score_speed1)).setRating(4);
		type(comment, R.id.record_content, "洗得很干净");
		click(comment, R.id.bt_submit);
		waitUntil(() -> comment.isFinishing());
		assertEquals("洗得很干净", backend.evaluation(comment.id));
		// The first pending-review row may be order 4, just confirmed, or order 5, depending on
		// list order, so both ids are accepted.
		assertTrue(comment.id.equals("4") || comment.id.equals("5"));
		assertEquals("已完成", backend.orderStatus("YWY100000" + comment.id));
	}

	@Test
	public void onlyUnpaidOrdersCanBeCancelled() throws Exception {
		loginAsDemo();
		// GetTuiDan returns "0" for an order awaiting shipment and leaves it alone, and "1" for an
		// unpaid one, which becomes cancelled.
		assertEquals("0", StaticFunction.GetTuiDan("3"));// 待发货
		assertEquals("待发货", backend.orderStatus("YWY1000003"));
		assertEquals("1", StaticFunction.GetTuiDan("1"));// 待付款
		assertEquals("已取消", backend.orderStatus("YWY1000001"));
	}
}
