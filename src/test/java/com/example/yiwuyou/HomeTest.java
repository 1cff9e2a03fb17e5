/*
 * Robolectric tests for the home tab, the laundry tips list and the promotions list, run against
 * the stub backend. Most check titles and counts from its data and that tapping an item opens
 * HomeDetailWebViewActivity with the matching heading. One test restarts the backend from a
 * trimmed copy of stubs/seed.txt to check that the home tab and the bag choice cope with missing
 * rows.
 */
package com.example.yiwuyou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;

import com.example.yiwuyou.ui.Activity_XiaoXiTiXin;
import com.example.yiwuyou.ui.Activity_YouHuiXinXi;
import com.example.yiwuyou.ui.HomeDetailWebViewActivity;
import com.example.yiwuyou.ui.MainActivity;
import com.example.yiwuyou.ui.R;
import com.example.yiwuyou.stub.YiWuYouBackend;
import com.example.yiwuyou.util.Configure;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/* 首页（广告图与三条资讯）、洗衣百科、优惠信息 */
public class HomeTest extends YiWuYouTestBase {

	@Test
	public void homeTabShowsBannersAndNewsThatOpenDetail() throws Exception {
		MainActivity main = openMain();
		// Three banners are expected; the second news row is the one tapped, and the detail page
		// must carry its title.
		assertEquals(3, ((Gallery) main.findViewById(R.id.focusGallery)).getAdapter().getCount());
		assertEquals("￥衣无忧正式上线", text(main, R.id.tv_title1));
		assertEquals("￥新增自提衣柜", text(main, R.id.tv_title3));
		click(main, R.id.ll_xiaoxi2);
		HomeDetailWebViewActivity detail = next(main, HomeDetailWebViewActivity.class);
		assertEquals("冬季羽绒服清洗季", text(detail, R.id.tv_details_title));
		assertEquals("首页信息", text(detail, R.id.textview_details_title));
	}

	@Test
	public void oneNewsItemAndOneBagLeaveTheOtherBoxesEmpty() throws Exception {
		// The running backend is stopped first so the new one, started on port 0, is the only one
		// serving the trimmed seed.
		backend.stop();// 换一份只有一条首页资讯、一种袋子的种子
		List<String> lines = Files.readAllLines(Paths.get("stubs/seed.txt"));
		// Drops info rows with id 2 or 3 and clothes rows with id 12 or 13: "info|2|..." is
		// removed, "info|1|..." stays.
		lines.removeIf(line -> line.matches("info\\|[23]\\|.*|clothes\\|1[23]\\|.*"));
		Path seed = Files.createTempFile("seed", ".txt");
		Files.write(seed, lines);
		// The seed path is set only for the start call; finally clears the property so it does not
		// carry into later tests.
		System.setProperty("yiwuyou.seed", seed.toString());
		try {
			backend = YiWuYouBackend.start(0);
		} finally {
			System.clearProperty("yiwuyou.seed");
		}
		// Port 0 lets the backend pick a free port, so the client URL must be rebuilt from
		// backend.port().
		Configure.serverurl = "http://127.0.0.1:" + backend.port() + "/yiwuyou";
		loginAsDemo();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Non-empty tv_chicun_big text serves as the ready signal, since the home data arrives in
		// the background.
		waitUntil(() -> text(main, R.id.tv_chicun_big).length() > 0);
		assertEquals("￥衣无忧正式上线", text(main, R.id.tv_title1));
		assertEquals(View.GONE, main.findViewById(R.id.ll_xiaoxi2).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.ll_xiaoxi3).getVisibility());
		click(main, R.id.ll_bottom_dingdan);
		click(main, R.id.ll_daizi2);// 没有中号袋子
		// rl_bottom_sum staying gone shows that tapping a bag with no row opens no count panel.
		assertEquals(View.GONE, main.findViewById(R.id.rl_bottom_sum).getVisibility());
	}

	@Test
	public void laundryTipsListOpensDetail() throws Exception {
		Activity_XiaoXiTiXin tips = Robolectric.setupActivity(Activity_XiaoXiTiXin.class);
		ListView list = (ListView) tips.findViewById(R.id.list_xiyibaike);
		waitUntil(() -> list.getAdapter().getCount() == 4);
		// Position 1 is the second tip; the tips and promotions pages both use the list_xiyibaike
		// id.
		list.performItemClick(null, 1, 1);
		HomeDetailWebViewActivity detail = next(tips, HomeDetailWebViewActivity.class);
		assertEquals("洗衣百科", text(detail, R.id.textview_details_title));
		assertEquals("羊毛衫的洗涤", text(detail, R.id.tv_details_title));
	}

	@Test
	public void promotionsListOpensDetail() throws Exception {
		Activity_YouHuiXinXi promotions = Robolectric.setupActivity(Activity_YouHuiXinXi.class);
		ListView list = (ListView) promotions.findViewById(R.id.list_xiyibaike);
		waitUntil(() -> list.getAdapter().getCount() == 3);
		list.performItemClick(null, 0, 0);
		HomeDetailWebViewActivity detail = next(promotions, HomeDetailWebViewActivity.class);
		assertEquals("优惠资讯", text(detail, R.id.textview_details_title));
		assertEquals("新用户首单立减", text(detail, R.id.tv_details_title));
	}
}
