/*
 * Unit tests for ParseHandler, run under Robolectric so the Android org.json classes work. answer
 * wraps the same fixed row in the return-code envelope, so the parsers get the same input and only
 * the code differs between cases.
 */
package com.example.yiwuyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.yiwuyou.bean.BaiKe;
import com.example.yiwuyou.bean.Clothes;
import com.example.yiwuyou.handler.ParseHandler;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/* ParseHandler：code "0" 的回答一律解析为空；衣服行的种类与尺寸取自回答 */
@RunWith(RobolectricTestRunner.class)
public class ParseHandlerTest {
	/**
	 * One row carries keys for several parsers at once; each parser reads only its own keys, and
	 * all numbers arrive as strings.
	 */
	private static final String ROW = "[{\"id\":\"11\",\"zhonglei\":\"2\",\"size\":\"50*30\",\"clothestype_name\":\"大号洗衣袋\","
			+ "\"best_price\":\"3\",\"points\":\"9\",\"cash\":\"5\",\"cash_date\":\"1\",\"order_id\":\"YWY1\",\"x\":\"1\",\"y\":\"2\"}]";

	private String answer(String code) {
		return "{\"return\":{\"code\":\"" + code + "\"},\"result\":" + ROW + "}";
	}

	@Test
	public void refusedAnswersParseToNothing() throws Exception {
		ParseHandler handler = new ParseHandler();
		String refused = answer("0");
		// With code "0" every list parser must return an empty list and the scalar parsers 0, even
		// though result holds a row.
		assertTrue(handler.ParseBanner(refused).isEmpty());
		assertTrue(handler.ParseBaiKe(refused).isEmpty());
		assertTrue(handler.ParseYouHuiXinXi(refused).isEmpty());
		assertTrue(handler.ParseJiFenDengJi(refused).isEmpty());
		assertTrue(handler.ParseGeRenXinXi(refused).isEmpty());
		assertEquals(0, handler.ParseGeRenJiFen(refused));
		assertEquals(0, handler.ParseGeRenYuE(refused), 0);
		assertTrue(handler.ParseChongZhiJiLu(refused).isEmpty());
		assertTrue(handler.ParseDingDan(refused).isEmpty());
		assertTrue(handler.ParseDingDanZhuangTai(refused).isEmpty());
		assertTrue(handler.ParseYiFuLeiXing(refused).isEmpty());
		assertTrue(handler.ParseYiGui(refused).isEmpty());
		// The same row under code "1" gives one order, so the code alone decides whether rows are
		// read.
		assertEquals(1, handler.ParseDingDan(answer("1")).size());
	}

	@Test
	public void nullDateKeepsTheRowWithoutDate() throws Exception {
		// A null release_date must give a null date without dropping the row.
		ArrayList<BaiKe> rows = new ParseHandler().ParseBaiKe(
				"{\"return\":{\"code\":\"1\"},\"result\":[{\"id\":\"1\",\"title\":\"洗衣\",\"release_date\":null}]}");
		assertEquals("洗衣", rows.get(0).getTitle());
		assertNull(rows.get(0).getUpdateTime());
	}

	@Test
	public void clothesRowsKeepKindAndSize() throws Exception {
		ArrayList<Clothes> rows = new ParseHandler().ParseYiFuLeiXing(answer("1"));
		// zhonglei "2" becomes int 2 and price comes from best_price "3", not cash "5", giving
		// 3.0.
		assertEquals(2, rows.get(0).getZhonglei());
		assertEquals("50*30", rows.get(0).getSize());
		assertEquals(3.0, rows.get(0).getPrice(), 0);
	}
}
