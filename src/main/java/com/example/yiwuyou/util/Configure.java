/*
 * Process-wide static state shared between screens: the server base URL, the logged-in user and
 * id, clothes selections for the classify page and cart, the current order numbers, the chosen
 * cabinet and screen metrics. None of it is synchronized.
 */
package com.example.yiwuyou.util;

import com.example.yiwuyou.bean.Clothes;
import com.example.yiwuyou.bean.GouWuDai;
import com.example.yiwuyou.bean.Position;
import com.example.yiwuyou.bean.Set;
import com.example.yiwuyou.bean.User;

import java.util.ArrayList;
import java.util.List;

/* 全局配置与当前数据 */
public class Configure {

	// 后台地址：系统属性 yiwuyou.serverurl 可改，默认指向本机
	public static String serverurl = System.getProperty("yiwuyou.serverurl", "http://127.0.0.1:8080/yiwuyou");

	/**
	 * Starts as an empty User, so reads before login get its defaults instead of null.
	 */
	public static User user = new User();
	public static int user_Id;
	public static GouWuDai myGouWuDai;
	public static ArrayList<Clothes> listClothesSelect = new ArrayList<Clothes>();
	public static ArrayList<Clothes> listClothesSelectGouWuChe = new ArrayList<Clothes>();
	public static List<Set> homeset = new ArrayList<Set>();
	public static String order_id;// 订单编号
	public static String orderId;// 订单记录 id
	public static Position position;// 所选衣柜
	public static int screenHeight, screenWidth, screenDensity;
}
