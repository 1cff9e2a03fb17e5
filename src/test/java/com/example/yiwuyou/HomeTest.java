package com.example.yiwuyou;

import static org.junit.Assert.assertEquals;

import android.widget.Gallery;
import android.widget.ListView;

import com.example.yiwuyou.ui.Activity_XiaoXiTiXin;
import com.example.yiwuyou.ui.Activity_YouHuiXinXi;
import com.example.yiwuyou.ui.HomeDetailWebViewActivity;
import com.example.yiwuyou.ui.MainActivity;
import com.example.yiwuyou.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/* 工作 4～6：首页（广告图与三条资讯）、洗衣百科、优惠信息 */
public class HomeTest extends JobTestBase {

	@Test
	public void homeTabShowsBannersAndNewsThatOpenDetail() throws Exception {
		MainActivity main = openMain();
		assertEquals(3, ((Gallery) main.findViewById(R.id.focusGallery)).getAdapter().getCount());
		assertEquals("￥衣无忧正式上线", text(main, R.id.tv_title1));
		assertEquals("￥新增自提衣柜", text(main, R.id.tv_title3));
		click(main, R.id.ll_xiaoxi2);
		HomeDetailWebViewActivity detail = next(main, HomeDetailWebViewActivity.class);
		assertEquals("冬季羽绒服清洗季", text(detail, R.id.tv_details_title));
		assertEquals("首页信息", text(detail, R.id.textview_details_title));
	}

	@Test
	public void laundryTipsListOpensDetail() throws Exception {
		Activity_XiaoXiTiXin tips = Robolectric.setupActivity(Activity_XiaoXiTiXin.class);
		ListView list = (ListView) tips.findViewById(R.id.list_xiyibaike);
		waitUntil(() -> list.getAdapter().getCount() == 4);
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
