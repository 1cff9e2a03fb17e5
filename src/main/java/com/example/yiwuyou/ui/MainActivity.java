/*
 * Runs a four-tab home screen: a banner gallery with position dots, an order tab where clothing
 * items and bag sizes are picked with a quantity, a personal tab showing the cached user, and a
 * more tab that opens other screens or the exit dialog. onCreate builds the tab flags, binds views
 * and click listeners, attaches both adapters, and then calls getBannerList, which adds
 * placeholder banners and starts three AsyncTasks. Each task fetches into a buffer list in
 * doInBackground, and its onPostExecute copies the result into the list an adapter or view reads.
 * Clicks and background work report through the shared handler, whose message codes update the
 * quantity box, show the add panel, reload the clothing grid, or refresh the user fields and bag
 * count. Picks live as select flags and counts on listClothes entries and in listDaiZhiSelect;
 * they are copied into intent extras and Configure.listClothesSelect before the cart screen opens
 * for a result, and onActivityResult reads Configure back.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.yiwuyou.bean.BaiKe;
import com.example.yiwuyou.bean.Banner;
import com.example.yiwuyou.bean.Clothes;
import com.example.yiwuyou.bean.DingDanFlag;
import com.example.yiwuyou.bean.GouWuDai;
import com.example.yiwuyou.bean.User;
import com.example.yiwuyou.net.StaticFunction;
import com.example.yiwuyou.ui.more.LianXiWoMen;
import com.example.yiwuyou.ui.more.RetroactionActivity;
import com.example.yiwuyou.util.Configure;
import com.example.yiwuyou.util.FocusAdapter;
import com.example.yiwuyou.util.LoadingImage;
import com.example.yiwuyou.util.ShareToFriendsMBLL;
import com.example.yiwuyou.wegit.ChongzhiDialog;
import com.example.yiwuyou.wegit.TuiChuDialog;

import java.util.ArrayList;
import java.util.Map;

/***
 * 
 * 这个真的是首页
 * 
 *
 */
public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Five position dots under the gallery; GalleryListener gives the dot at the selected index
	 * banner_1 and every other visible dot banner_2.
	 */
	private ImageView focusPointImage01, focusPointImage02, focusPointImage03,
			focusPointImage04, focusPointImage05;
	/**
	 * Read by both gallery listeners to choose how many dots to drive and which positions to act
	 * on; it is set only here.
	 */
	private int bannercount = 5;
	private Gallery gallery;
	private FocusAdapter adapter;
	/**
	 * Bottom tab icons plus personal-tab and bag preview images; setMainView swaps the tab icons
	 * between their normal and _1 variants.
	 */
	private ImageView iv_zhuye, iv_dingdan, iv_geren, iv_gengduo,iv_touxiang
	,im_daizi_big,im_daizi_mid;

	/**
	 * Page containers, bottom tab buttons and tappable rows, all bound in initUi; most are wired
	 * to this activity's onClick in initListener.
	 */
	private LinearLayout ll_banner,// banner
			ll_main_home, // 首页
			ll_main_wuliu, // 订单
			ll_main_geren, // 个人
			ll_main_gengduo//更多
			, ll_xiaoxi1, ll_xiaoxi2, ll_xiaoxi3,  //都可以跳到详情界面
			ll_include_huiyuan,
			ll_include_wuliu, 
			ll_include_xiaoxi, ll_include_dingdan, 
			ll_bottom_zhuye, ll_bottom_dingdan,  // 底部四个按钮
			ll_bottom_geren, ll_bottom_gengduo
			//首页-----------------------------------------------------
			,ll_geren_gouwudai,//个人购物袋
			ll_geren_zhanghu, // 个人账户
			ll_include_jifen, 
			ll_include_yue, 
			ll_include_dengji, 
			ll_include_weizhi, //下面get 金额、会员等级、保护期等
			ll_include_dd1, ll_include_dd2,
			ll_include_dd3, ll_include_dd4,
			ll_include_dd5,
			
			ll_daizi1, //大中小袋子
			ll_daizi2,
			ll_daizi3
			
			
			//个人--------------------------------------------------------
			,ll_gengduo_xiaoxi // 消息提示 
			,ll_fankui//反馈
			,ll_tuichu//退出
			,ll_ziti//自提
			,ll_saoyisao,//扫一扫
			ll_lianxiwomen,//联系我们
			ll_fenxiang // 分享
			;
	/**
	 * Quantity panel for adding an item; whenever it is shown or hidden, isDingDanAdd is set to
	 * match so the back key can close it.
	 */
	private RelativeLayout rl_bottom_sum;//订单添加底部布局
	
	/*订单布局*/
	private TextView tv_zhuye, tv_dingdan, tv_geren, tv_gengduo, //底部文字
			tv_geren_username, tv_geren_dizhi, tv_geren_jifen, 
			tv_geren_yue, tv_geren_dengji,tv_geren_weizhi,
			tv_tishi
			//---------------首页---------------
			,tv_jiage_big,tv_jiage_mid
			,tv_chicun_big,tv_chicun_mid;

	/**** 数据 *****/
	Map<String, Object> BannerMap1,BannerMap2,BannerMap3,BannerMap4,BannerMap5;
	/**
	 * One flag per bottom tab, four in all, built by setFlag; setMainView(1) uses entry 1 so the
	 * extended clothing list loads only on the first visit to that tab.
	 */
	private ArrayList<DingDanFlag> listClickPosition = new ArrayList<DingDanFlag>();
	
	/**
	 * Cached login user, read from Configure.user in onCreate and again when request code 3
	 * returns OK; setGeRenXinXi skips its work while it is null.
	 */
	private User user;

	/* 衣服图片框 */
	private ArrayList<Clothes> listClothes = new ArrayList<Clothes>();
	
	/* 袋子 */
	private ArrayList<Clothes> listClothesDaiZi = new ArrayList<Clothes>();

	/* 衣服图片框 */
	private ArrayList<Clothes> listClothesdefault = new ArrayList<Clothes>();
	/**
	 * Scratch list shared by several paths: both clothing tasks replace it with server results,
	 * getSelect refills it, and onActivityResult copies it back into listClothes.
	 */
	private ArrayList<Clothes> listClothesbuffer = new ArrayList<Clothes>();
	
	/**
	 * Banner list handed to FocusAdapter in onCreate; AsyncTaskGetBanner refills this same object
	 * in place and then calls notifyDataSetChanged so the gallery redraws.
	 */
	private ArrayList<Banner> listBanner =  new ArrayList<Banner>();
	/**
	 * Replaced by the GetBanner result on the background thread, then copied into listBanner on
	 * the main thread.
	 */
	private ArrayList<Banner> listBannerbuffer = new ArrayList<Banner>();
	
	/*首页信息*/
	private ArrayList<BaiKe> listInfo = new ArrayList<BaiKe>();
	/**
	 * Receives the GetXiYiBaiKe result in AsyncTaskGetInformation before it is appended to
	 * listInfo.
	 */
	private ArrayList<BaiKe> listInfobuffer = new ArrayList<BaiKe>();
	
	/* 订单 */
	private GridView gv_fenlei; // 订单衣服分类
	/**
	 * Confirms the quantity typed in ed_count for the item or bag chosen in the order tab.
	 */
	private Button btn_add_submit;//提交衣服数量
	/**
	 * Grid adapter over listClothes; created in onCreate before the clothing task starts, since
	 * that task's onPostExecute calls notifyDataSetChanged on it.
	 */
	private ClothestAdapter clothestAdapter = null;
	/**
	 * btn_next_step sends the flagged clothes to the cart; im_yifu_sum0 is the preview image in
	 * the quantity panel; im_yif_select_off closes that panel.
	 */
	private ImageView btn_next_step,im_yifu_sum0,im_yif_select_off
	;

	/**
	 * Titles and subtitles of the three home info rows plus the item name and price shown in the
	 * quantity panel.
	 */
	private TextView tv_title1, tv_title2, tv_title3, tv_clothesmame0,
			tv_clothesprice0,tv_pertitle1,tv_pertitle2,tv_pertitle3
			;
	/**
	 * Quantity field; the +/- buttons write clothesCounts into it through handler code 0x103, and
	 * btn_add_submit parses it back.
	 */
	private EditText ed_count;//件数
	/**
	 * True while rl_bottom_sum is shown; onKeyDown checks it so the first back press closes the
	 * panel instead of ending the app.
	 */
	private boolean isDingDanAdd = false;//底部添加布局是否显示
	/* 衣服图片框 */
	private ArrayList<Clothes> listClothesSelect = new ArrayList<Clothes>();
	private ArrayList<Clothes> listClothesSelect_no = new ArrayList<Clothes>();
	/**
	 * Holds both the current tab index, written by setMainView, and the grid position of the last
	 * clicked item; btn_add_submit indexes listClothes with it, so switching tabs between picking
	 * an item and submitting changes which entry gets the count.
	 */
	public int selectPosition = 0;
	/**
	 * Working quantity; the +/- buttons keep it within 0..100, but btn_add_submit overwrites it
	 * with whatever integer parses from ed_count.
	 */
	private int clothesCounts=0;
	/**
	 * Reused field for messages posted from click handlers; each post assigns a new Message first.
	 */
	private Message message ;
	
	/**
	 * Last bag object returned for request code 31; handler code 0x301 shows its count in
	 * tv_gouwudaicount.
	 */
	private GouWuDai gouwudai = new GouWuDai();
	private TextView tv_gouwudaicount; //获取购物袋数量
	
	/**
	 * 0 when the quantity panel is for a grid clothing item; 1, 2 or 3 when it is for the bag
	 * panel ll_daizi1, ll_daizi2 or ll_daizi3; btn_add_submit branches on it.
	 */
	private int isclothes = 0;//区分衣服和大中小袋子
	/**
	 * Chosen bag entry; each bag submit clears it before adding, so it holds at most one GouWuDai,
	 * and the cart buttons require it to be non-empty.
	 */
	private ArrayList<GouWuDai> listDaiZhiSelect = new ArrayList<GouWuDai>();//购物大、中、小袋子


	/****************************** 三个图片+TextView 标题+内容********************************/
	private ImageView img_title1, img_title2, img_title3;
	
	
	/**
	 * Cart container; it and iv_gouwuche run the same cart-opening branch in onClick.
	 */
	private FrameLayout fl_gouwuche;
	
	//个人
	private ImageView iv_gouwuche;//购物车
	


	/**
	 * The order matters: views must be bound before listeners are set, and both adapters must
	 * exist before getBannerList starts the tasks whose onPostExecute calls notifyDataSetChanged
	 * on them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Builds the tab flags before any setMainView(1) call reads listClickPosition.get(1).
		setFlag();
		
		user =Configure.user;
		System.out.println("user=="+user);
		// Starts each screen instance with no bag chosen.
		listDaiZhiSelect.clear();
		
		initUi();
		initListener();
		adapter = new FocusAdapter(this, listBanner);
		gallery.setAdapter(adapter);
		gallery.setOnItemSelectedListener(new GalleryListener());
		gallery.setOnItemClickListener(new GalleryOnClickListener());

		clothestAdapter = new ClothestAdapter();
		gv_fenlei.setAdapter(clothestAdapter);


		getBannerList();
		
	}
	
	
	//开始设置flag
	private void setFlag(){

		// Four flags, one per tab index 0..3 used by setMainView; only tab 0 starts marked as
		// loaded.
		for (int i = 0; i < 4; i++)  {
	    	DingDanFlag ddf = new DingDanFlag();
	    	if (i==0) {
	    		ddf.setIndexFlag(true);
			}
	    	else{
	    		ddf.setIndexFlag(false);
			}
				listClickPosition.add(ddf);
			}
	}	
	//get banner
	public void getBannerList(){
		// Adds five banners with an empty photo so the gallery and its five dots have items before
		// the server answers; a successful banner load replaces them.
		for (int i = 0; i < 5; i++)  {
			Banner banner = new Banner();
			banner.setPhoto("");
			listBanner.add(banner);
		}
		
		// All three loads run off the main thread; each reports network failure through handler
		// code 1 and updates views only in its onPostExecute.
		new AsyncTaskGetBanner().execute("");
		new AsyncTaskGetInformation().execute("");
		new ProgressTaskYiFuLeiXing().execute("");
	}
	
	
	
	private void initUi() {
		// Every id here must exist in activity_main; findViewById returns null for a missing one
		// and initListener would then throw on setOnClickListener.
		gallery = (Gallery) findViewById(R.id.focusGallery);
	
		focusPointImage01 = (ImageView) findViewById(R.id.banner01);
		focusPointImage02 = (ImageView) findViewById(R.id.banner02);
		focusPointImage03 = (ImageView) findViewById(R.id.banner03);
		focusPointImage04 = (ImageView) findViewById(R.id.banner04);
		focusPointImage05 = (ImageView) findViewById(R.id.banner05);
		
		ll_banner=(LinearLayout) findViewById(R.id.ll_banner);
		
		tv_title1 = (TextView) findViewById(R.id.tv_title1);
		tv_title2 = (TextView) findViewById(R.id.tv_title2);
		tv_title3 = (TextView) findViewById(R.id.tv_title3);
		
		tv_pertitle1 = (TextView) findViewById(R.id.tv_pertitle1);
		tv_pertitle2 = (TextView) findViewById(R.id.tv_pertitle2);
		tv_pertitle3 = (TextView) findViewById(R.id.tv_pertitle3);

		img_title1 = (ImageView) findViewById(R.id.img_title1);
		img_title2 = (ImageView) findViewById(R.id.img_title2);
		img_title3 = (ImageView) findViewById(R.id.img_title3);

		ll_xiaoxi1 = (LinearLayout) findViewById(R.id.ll_xiaoxi1);
		ll_xiaoxi2 = (LinearLayout) findViewById(R.id.ll_xiaoxi2);
		ll_xiaoxi3 = (LinearLayout) findViewById(R.id.ll_xiaoxi3);

		tv_tishi=(TextView) findViewById(R.id.tv_tishi);
		/*---------------------------首页界面-------------------------*/
		ll_include_huiyuan = (LinearLayout) findViewById(R.id.ll_include_huiyuan);
		ll_include_wuliu = (LinearLayout) findViewById(R.id.ll_include_wuliu);
		ll_include_xiaoxi = (LinearLayout) findViewById(R.id.ll_include_xiaoxi);
		ll_include_dingdan = (LinearLayout) findViewById(R.id.ll_include_dingdan);

		// 底部四个按钮

		ll_bottom_zhuye = (LinearLayout) findViewById(R.id.ll_bottom_zhuye);
		ll_bottom_dingdan = (LinearLayout) findViewById(R.id.ll_bottom_dingdan);
		ll_bottom_geren = (LinearLayout) findViewById(R.id.ll_bottom_geren);
		ll_bottom_gengduo = (LinearLayout) findViewById(R.id.ll_bottom_gengduo);

		iv_zhuye = (ImageView) findViewById(R.id.iv_zhuye);
		iv_dingdan = (ImageView) findViewById(R.id.iv_dingdan);
		iv_geren = (ImageView) findViewById(R.id.iv_geren);
		iv_gengduo = (ImageView) findViewById(R.id.iv_gengduo);

		tv_zhuye = (TextView) findViewById(R.id.tv_zhuye);
		tv_dingdan = (TextView) findViewById(R.id.tv_dingdan);
		tv_geren = (TextView) findViewById(R.id.tv_geren);
		tv_gengduo = (TextView) findViewById(R.id.tv_gengduo);

		// 显示不同的view
		ll_main_home = (LinearLayout) findViewById(R.id.ll_main_home);
		ll_main_wuliu = (LinearLayout) findViewById(R.id.ll_main_wuliu);
		ll_main_geren = (LinearLayout) findViewById(R.id.ll_main_geren);
		ll_main_gengduo = (LinearLayout) findViewById(R.id.ll_main_gengduo);
		
		/*---------------个人界面--------------*/
		iv_touxiang=(ImageView) findViewById(R.id.iv_touxiang);
		ll_include_jifen = (LinearLayout) findViewById(R.id.ll_include_jifen);
		ll_include_yue = (LinearLayout) findViewById(R.id.ll_include_yue);
		ll_include_dengji = (LinearLayout) findViewById(R.id.ll_include_dengji);
		ll_include_weizhi = (LinearLayout) findViewById(R.id.ll_include_weizhi);
		// 下面get 金额、会员等级、保护期等

		tv_geren_username = (TextView) findViewById(R.id.tv_geren_username);
		tv_geren_dizhi = (TextView) findViewById(R.id.tv_geren_dizhi);
		tv_geren_jifen = (TextView) findViewById(R.id.tv_geren_jifen);
		tv_geren_yue = (TextView) findViewById(R.id.tv_geren_yue);
		tv_geren_dengji = (TextView) findViewById(R.id.tv_geren_dengji);
		tv_geren_weizhi = (TextView) findViewById(R.id.tv_geren_weizhi);
		

		/*---------------订单界面--------------*/
		ll_include_dd1 = (LinearLayout) findViewById(R.id.ll_include_dd1);
		ll_include_dd2 = (LinearLayout) findViewById(R.id.ll_include_dd2);
		ll_include_dd3 = (LinearLayout) findViewById(R.id.ll_include_dd3);
		ll_include_dd4 = (LinearLayout) findViewById(R.id.ll_include_dd4);
		ll_include_dd5 = (LinearLayout) findViewById(R.id.ll_include_dd5);
		
		im_yifu_sum0= (ImageView) findViewById(R.id.im_yifu_sum0);
		tv_clothesmame0 = (TextView) findViewById(R.id.tv_clothesmame0);
		tv_clothesprice0 = (TextView) findViewById(R.id.tv_clothesprice0);
		btn_next_step = (ImageView) findViewById(R.id.btn_next_step);

		gv_fenlei = (GridView) findViewById(R.id.gv_fenlei);
		
		/*---- -------袋子---------*/
		
		ll_daizi1=(LinearLayout) findViewById(R.id.ll_daizi1);
		ll_daizi2=(LinearLayout) findViewById(R.id.ll_daizi2);
		ll_daizi3=(LinearLayout) findViewById(R.id.ll_daizi3);
		
		
		im_daizi_big=(ImageView) findViewById(R.id.im_daizi_big);
		tv_jiage_big=(TextView) findViewById(R.id.tv_jiage_big);
		tv_chicun_big=(TextView) findViewById(R.id.tv_chicun_big);
		
		im_daizi_mid=(ImageView) findViewById(R.id.im_daizi_mid);
		tv_jiage_mid=(TextView) findViewById(R.id.tv_jiage_mid);
		tv_chicun_mid=(TextView) findViewById(R.id.tv_chicun_mid);
		
		/*------------底部按钮布局*/
		rl_bottom_sum = (RelativeLayout) findViewById(R.id.rl_bottom_sum);
		// iv_subtract and iv_append are declared further down the class; field order does not
		// matter for this assignment.
		iv_subtract = (ImageView) findViewById(R.id.iv_subtract);
		ed_count = (EditText) findViewById(R.id.ed_count);
		iv_append = (ImageView) findViewById(R.id.iv_append);
		im_yif_select_off = (ImageView) findViewById(R.id.im_yif_select_off);
		btn_add_submit = (Button) findViewById(R.id.btn_add_submit);


		/***************个人********************************/
		ll_geren_gouwudai = (LinearLayout) findViewById(R.id.ll_geren_gouwudai);
		ll_geren_zhanghu = (LinearLayout) findViewById(R.id.ll_geren_zhanghu);
		tv_gouwudaicount = (TextView) findViewById(R.id.tv_gouwudaicount);
		
		// Restores the bag count kept in Configure by an earlier request code 31 result, so a
		// recreated screen still shows it.
		if (Configure.myGouWuDai != null) {
			tv_gouwudaicount.setText(Configure.myGouWuDai.getCount());
		}
		
		ll_saoyisao = (LinearLayout) findViewById(R.id.ll_saoyisao);
		ll_ziti = (LinearLayout) findViewById(R.id.ll_ziti);
		ll_lianxiwomen = (LinearLayout) findViewById(R.id.ll_lianxiwomen);
		ll_fenxiang = (LinearLayout) findViewById(R.id.ll_fenxiang);
		/*--------------更多-----------------*/
		ll_gengduo_xiaoxi=(LinearLayout) findViewById(R.id.ll_gengduo_xiaoxi);
		ll_tuichu=(LinearLayout) findViewById(R.id.ll_tuichu);
		ll_fankui = (LinearLayout) findViewById(R.id.ll_fankui);
		
		iv_gouwuche = (ImageView) findViewById(R.id.iv_gouwuche);
		fl_gouwuche = (FrameLayout) findViewById(R.id.fl_gouwuche);
	}

	/**
	 * Routes every tappable view to onClick below, which tells them apart with a switch on the
	 * view id.
	 */
	private void initListener() {
		ll_include_huiyuan.setOnClickListener(this);
		ll_include_wuliu.setOnClickListener(this);
		ll_include_xiaoxi.setOnClickListener(this);
		ll_include_dingdan.setOnClickListener(this);

		ll_bottom_zhuye.setOnClickListener(this);
		ll_bottom_dingdan.setOnClickListener(this);
		ll_bottom_geren.setOnClickListener(this);
		ll_bottom_gengduo.setOnClickListener(this);

		btn_next_step.setOnClickListener(this);
		iv_subtract.setOnClickListener(this);
		iv_append.setOnClickListener(this);
		btn_add_submit.setOnClickListener(this);

		im_yif_select_off.setOnClickListener(this);
		rl_bottom_sum.setOnClickListener(this);

		//订单，大、中、小按钮
		ll_daizi1.setOnClickListener(this);
		ll_daizi2.setOnClickListener(this);
		ll_daizi3.setOnClickListener(this);

		ll_include_dd1.setOnClickListener(this);
		ll_include_dd2.setOnClickListener(this);
		ll_include_dd3.setOnClickListener(this);
		ll_include_dd4.setOnClickListener(this);
		ll_include_dd5.setOnClickListener(this);
		

		ll_geren_gouwudai.setOnClickListener(this);
		ll_geren_zhanghu.setOnClickListener(this);
		iv_touxiang.setOnClickListener(this);
		
		ll_include_jifen.setOnClickListener(this);
		ll_include_yue.setOnClickListener(this);
		ll_include_dengji.setOnClickListener(this);
		ll_include_weizhi.setOnClickListener(this);
		
		ll_ziti.setOnClickListener(this);
		ll_gengduo_xiaoxi.setOnClickListener(this);
		ll_tuichu.setOnClickListener(this);
		

		ll_fankui.setOnClickListener(this);
		ll_lianxiwomen.setOnClickListener(this);
		ll_fenxiang.setOnClickListener(this);
		
		ll_xiaoxi1.setOnClickListener(this);
		ll_xiaoxi2.setOnClickListener(this);
		ll_xiaoxi3.setOnClickListener(this);
		
		iv_gouwuche.setOnClickListener(this);
		fl_gouwuche.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
	// A fresh Intent and GouWuDai are made for every click; the bag branches of btn_add_submit
	// store that new GouWuDai, so earlier entries are never changed.
	Intent intent = new Intent();
	GouWuDai gouwuDai = new GouWuDai();
	// The first switch maps ll_xiaoxi1..3 to index 0..2; the second switch uses it to pick the
	// matching listInfo entry.
	int youhuiSelect = 0;
	switch (v.getId()) {
	case R.id.ll_xiaoxi1:
	    youhuiSelect = 0;
	    break;
	case R.id.ll_xiaoxi2:
	    youhuiSelect = 1;
	    break;
	case R.id.ll_xiaoxi3:
	    youhuiSelect = 2;
	    break;
	}
	
	switch (v.getId()) {
	    // Opens the cart only when at least one clothing item is selected and a bag is chosen;
	    // with no clothes selected nothing happens and no toast is shown.
	    case R.id.iBtn_Switchs://去支付
	    	if (listClothesSelect.size() > 0) {
				if (listDaiZhiSelect.size()<1) {
					Toast.makeText(MainActivity.this, "请选择购物袋", 500).show();
				}else {
					intent.setClass(MainActivity.this,Activity_GouWuChe.class);
					// An ArrayList matches the Serializable overload of putExtra, so every Clothes
					// and GouWuDai in these lists must be serializable for the intent to be sent.
					intent.putExtra("listClothesSelect", listClothesSelect);
					intent.putExtra("listDaiZhiSelect", listDaiZhiSelect);
					// Configure gets the same list object, and onActivityResult reads it back for
					// request code 0.
					Configure.listClothesSelect = listClothesSelect;
					System.out.println("startActivityForResult pre ");
					startActivityForResult(intent, 0);
				}
			}
	        break;
	    case R.id.ll_daizi1://大袋子
	    	// Bags come from ProgressTaskYiFuLeiXing; until it has loaded at least one, the click
	    	// is ignored instead of failing with an index error.
	    	if (listClothesDaiZi.size() < 1) break;// 袋子还没载入
	    	isclothes = 1;
	    	// The big bag shows a local drawable first, which stays visible until LoadingImage
	    	// finishes loading the photo.
	    	im_yifu_sum0.setImageResource(R.drawable.yd_big);
	    	new LoadingImage( listClothesDaiZi.get(0).getPhoto()).execute(im_yifu_sum0);
	    	tv_clothesmame0.setText("规格："+listClothesDaiZi.get(0).getSize());
	    	tv_clothesprice0.setText("￥ "+ listClothesDaiZi.get(0).getPrice());
	    	
	    	// Shows the quantity panel and records that it is open so the back key can close it.
	    	rl_bottom_sum.setVisibility(View.VISIBLE);
	        isDingDanAdd = true;
	        break;
	    case R.id.ll_daizi2:
	    	// The middle bag needs at least two loaded bag entries, and the small bag below needs
	    	// three.
	    	if (listClothesDaiZi.size() < 2) break;
	        isclothes = 2;
	    	new LoadingImage(listClothesDaiZi.get(1).getPhoto()).execute(im_yifu_sum0);
	    	tv_clothesmame0.setText("规格："+listClothesDaiZi.get(1).getSize());
	    	tv_clothesprice0.setText("￥ "+ listClothesDaiZi.get(1).getPrice());
	        
	        rl_bottom_sum.setVisibility(View.VISIBLE);
	        isDingDanAdd = true;
	        break;
	    case R.id.ll_daizi3:
	    	if (listClothesDaiZi.size() < 3) break;
	        isclothes = 3;
	    	new LoadingImage(listClothesDaiZi.get(2).getPhoto()).execute(im_yifu_sum0);
	    	tv_clothesmame0.setText("规格："+listClothesDaiZi.get(2).getSize());
	    	tv_clothesprice0.setText("￥ "+ listClothesDaiZi.get(2).getPrice());
	        
	        rl_bottom_sum.setVisibility(View.VISIBLE);
	        isDingDanAdd = true;
	        break;
	
	    // Closes the panel without saving anything; clothesCounts and ed_count keep their values.
	    case R.id.im_yif_select_off:
	        isDingDanAdd = false;
	        rl_bottom_sum.setVisibility(View.GONE);
	        break;
	    // The decrement stops at 0; only a real change posts 0x103, which writes the new value
	    // into ed_count on the main thread.
	    case R.id.iv_subtract:
	    	message = new Message();
			message.what = 0x103;
			if (clothesCounts > 0) {
				clothesCounts--;
				handler.sendMessage(message);
			}
			break;
	    case R.id.iv_append:
	    	message = new Message();
			message.what = 0x103;
			// The increment stops at 100: from 99 a press gives 100, and at 100 the press changes
			// nothing.
			if (clothesCounts < 100) {
				clothesCounts++;
				handler.sendMessage(message);
			}
	        break;
	    // The typed text in ed_count decides the quantity, not the +/- counter; empty or
	    // non-numeric text counts as 0, and a parsed negative such as -3 also fails the check
	    // below and shows the toast.
	    case R.id.btn_add_submit:
	    	  try {
	    		  clothesCounts = Integer.parseInt(ed_count.getText().toString());
	    	  } catch (NumberFormatException e) {
	    		  // 未填写或非数字按0件处理
	    		  clothesCounts = 0;
	    	  }
			  if (clothesCounts>0) {
				// Clothing item: flags the entry at selectPosition with the count and redraws the
				// grid so its tick mark appears; btn_next_step later collects every flagged entry.
				if (isclothes==0) {
					   isDingDanAdd = false;
					   listClothes.get(selectPosition).setSelect(true);
					   listClothes.get(selectPosition).setCount(clothesCounts);
					   rl_bottom_sum.setVisibility(View.GONE);
				       clothestAdapter.notifyDataSetChanged();
				    break;
				}else if (isclothes==1) {
					 isDingDanAdd = false;
					 // Bag choice: the list is cleared first, so a new bag replaces the previous
					 // one; the stored price and size come from the constants here, not from
					 // listClothesDaiZi.
					 listDaiZhiSelect.clear();//每次执行要清空一下数据
					 gouwuDai.setCount(clothesCounts);
					 gouwuDai.setZhongLei(1);
					 gouwuDai.setJiage(3);
					 gouwuDai.setChicun("50*30");
					 listDaiZhiSelect.add(gouwuDai);
					 // Marks the chosen bag panel with wk_2 and the other two with wk_2_no, so
					 // only one panel looks selected.
					 ll_daizi1.setBackgroundDrawable(getResources().getDrawable(
								 R.drawable.wk_2));
					 
					 ll_daizi2.setBackgroundDrawable(getResources().getDrawable(
								 R.drawable.wk_2_no));
					 ll_daizi3.setBackgroundDrawable(getResources().getDrawable(
							 R.drawable.wk_2_no));
					 rl_bottom_sum.setVisibility(View.GONE);
					 break;
				}else if (isclothes==2) {
					isDingDanAdd = false;
					listDaiZhiSelect.clear();//每次执行要清空一下数据
					gouwuDai.setCount(clothesCounts);
					gouwuDai.setZhongLei(2);
					gouwuDai.setJiage(2);
					gouwuDai.setChicun("30*20");
					listDaiZhiSelect.add(gouwuDai);
					 ll_daizi1.setBackgroundDrawable(getResources().getDrawable(
							 R.drawable.wk_2_no));
					 
					 ll_daizi2.setBackgroundDrawable(getResources().getDrawable(
						 R.drawable.wk_2));
					 
					 ll_daizi3.setBackgroundDrawable(getResources().getDrawable(
							 R.drawable.wk_2_no));
					 rl_bottom_sum.setVisibility(View.GONE);
					break;
				}else{
					isDingDanAdd = false;
					listDaiZhiSelect.clear();//每次执行要清空一下数据
					gouwuDai.setCount(clothesCounts);
					gouwuDai.setZhongLei(3);
					gouwuDai.setJiage(1);
					gouwuDai.setChicun("20*10");
					listDaiZhiSelect.add(gouwuDai);
					 ll_daizi1.setBackgroundDrawable(getResources().getDrawable(
							 R.drawable.wk_2_no));
					 
					 ll_daizi2.setBackgroundDrawable(getResources().getDrawable(
							 R.drawable.wk_2_no));
					 
					 ll_daizi3.setBackgroundDrawable(getResources().getDrawable(
						 R.drawable.wk_2));
					 rl_bottom_sum.setVisibility(View.GONE);
					break;
				}
			}else{
				  Toast.makeText(MainActivity.this, "请输入件数", 500).show();
			}
	        break;
	    // The five order rows open Activity_DingDan with selectPosition 2..6; the wuliu row below
	    // uses 1 for the same screen.
	    case R.id.ll_include_dd1://未付款界面---------未付款
	    	   intent.setClass(this, Activity_DingDan.class);
			   intent.putExtra("selectPosition", 2);
				startActivity(intent);
	        break;
	    case R.id.ll_include_dd2://运输界面---------运送中
	    	   intent.setClass(this, Activity_DingDan.class);
			   intent.putExtra("selectPosition", 3);
				startActivity(intent);
	        break;
	    case R.id.ll_include_dd3://待取衣服界面----待取
	    	   intent.setClass(this, Activity_DingDan.class);
			   intent.putExtra("selectPosition", 4);
				startActivity(intent);
	        break;
	    case R.id.ll_include_dd4://换洗换界面----待评价
	       	intent.setClass(this, Activity_DingDan.class);
				intent.putExtra("selectPosition", 5);
				startActivity(intent);
	        break;
	    case R.id.ll_include_dd5://完成界面--------已完成
	    	intent.setClass(this, Activity_DingDan.class);
			intent.putExtra("selectPosition", 6);
				startActivity(intent);
	        break;
	 
	    // Opens the recharge dialog, created once and reused.
	    case R.id.ll_include_yue://余额充值和兑换
	    	showMenuDialog();
	        break;
	    case R.id.ll_include_dengji://积分等级界面
	    	intent.setClass(this, Activity_JiFenDengJi.class);
			startActivity(intent);
	        break;
	   //底部四个按钮的界面 
	    case R.id.ll_bottom_zhuye://首页界面
	    	System.out.println("ll_bottom_zhuye");
	    	setMainView(0);
	        break;
	    case R.id.ll_bottom_dingdan://分类界面
	    	System.out.println("ll_bottom_dingdan");
	    	setMainView(1);
	        break;
	    case R.id.ll_bottom_geren://个人界面
	    	System.out.println("ll_bottom_geren");
	        setMainView(2);
	        break;
	    case R.id.ll_bottom_gengduo://更多界面
	    	System.out.println("ll_bottom_gengduo");
	        setMainView(3);
	        break;
	        
        case R.id.ll_include_huiyuan://会员中心
        	intent.setClass(this, Activity_HuiYuanZhongXin.class);
		     startActivity(intent);
	        break;
        case R.id.ll_include_wuliu: // 物流信息
        	intent.setClass(this, Activity_DingDan.class);
			intent.putExtra("selectPosition", 1);
				startActivity(intent);
            break;
        case R.id.ll_include_xiaoxi: // 信息推送
        	intent.setClass(this, Activity_XiaoXiTiXin.class);
			startActivity(intent);
            break;
            
        case R.id.ll_include_dingdan:// 优惠信息
        	intent.setClass(this, Activity_YouHuiXinXi.class);
        	startActivity(intent);
            break;
		// youhuiSelect comes from the first switch; this check only guards an empty list, and
		// onPostExecute of AsyncTaskGetInformation hides rows 2 and 3 when listInfo has too few
		// entries.
		case R.id.ll_xiaoxi1:
		case R.id.ll_xiaoxi2:
		case R.id.ll_xiaoxi3:
		    if (listInfo.size() != 0) {
		    	intent.setClass(this,HomeDetailWebViewActivity.class);
				intent.putExtra("newsType", "首页信息");
				intent.putExtra("title", listInfo.get(youhuiSelect).getTitle());
				intent.putExtra("perTitle",listInfo.get(youhuiSelect).getPertitle());
				intent.putExtra("content",listInfo.get(youhuiSelect).getContext());
				startActivity(intent);
		    }
		    break;
		// Same rules as the other cart entries: it needs selected clothes and a chosen bag, and
		// returns with request code 0.
		case R.id.fl_gouwuche://购物车
			if (listClothesSelect.size() > 0) {
				if (listDaiZhiSelect.size()<1) {
					Toast.makeText(MainActivity.this, "请选择购物袋", 500).show();
				}else {
					intent.setClass(MainActivity.this,Activity_GouWuChe.class);
					intent.putExtra("listClothesSelect", listClothesSelect);
					intent.putExtra("listDaiZhiSelect", listDaiZhiSelect);
					Configure.listClothesSelect = listClothesSelect;
					System.out.println("startActivityForResult pre ");
					startActivityForResult(intent, 0);
				}
			}
			break;
		case R.id.iv_gouwuche://购物车
			if (listClothesSelect.size() > 0) {
				if (listDaiZhiSelect.size()<1) {
					Toast.makeText(MainActivity.this, "请选择购物袋", 500).show();
				}else {
					intent.setClass(MainActivity.this,Activity_GouWuChe.class);
					intent.putExtra("listClothesSelect", listClothesSelect);
					intent.putExtra("listDaiZhiSelect", listDaiZhiSelect);
					Configure.listClothesSelect = listClothesSelect;
					System.out.println("startActivityForResult pre ");
					startActivityForResult(intent, 0);
				}
			}
			break;
	    // Rebuilds listClothesSelect from the select flags in listClothes order; for example,
	    // flags on entries 0 and 3 give [entry 0, entry 3]. Unlike the cart icons, this path does
	    // not require a chosen bag.
	    case R.id.btn_next_step://衣服下单进入购物车
	    	listClothesSelect.clear();
	    	for (int i = 0; i < listClothes.size(); i++) {
				if (listClothes.get(i).isSelect()) {
					listClothesSelect.add(listClothes.get(i));
				}
			}
	        if (listClothesSelect.size() > 0) {
	        	intent.setClass(MainActivity.this,Activity_GouWuChe.class);
				intent.putExtra("listClothesSelect", listClothesSelect);
				intent.putExtra("listDaiZhiSelect", listDaiZhiSelect);
				Configure.listClothesSelect = listClothesSelect;
				System.out.println("startActivityForResult pre ");
				startActivityForResult(intent, 0);
			} else {
				Toast.makeText(MainActivity.this, "请选择衣服", 500).show();
			}
            break;
	    case R.id.ll_gengduo_xiaoxi://消息提醒
	    	intent.setClass(this, Activity_GengDuo.class);
    		startActivity(intent);
	        break;
	    case R.id.ll_lianxiwomen://联系我们
	    	System.out.println("ll_lianxiwomen");
	    	intent.setClass(this, LianXiWoMen.class);
    		startActivity(intent);
	        break;
	        
	    case R.id.ll_fenxiang://分享
	    	 System.out.println("ll_fenxiang");
	       // Sharing is handed to ShareToFriendsMBLL with the tapped view.
	       ShareToFriendsMBLL.shareForFriend(MainActivity.this, v);//分享给 
	        break;
	    case R.id.ll_ziti://自体购买
	    	intent.setClass(this, DesignActivity.class);
        	startActivity(intent);
	        break;
	
	    case R.id.ll_fankui://反馈
	    	 System.out.println("ll_fankui");
	    	intent.setClass(this, RetroactionActivity.class);
	    	startActivity(intent);
	        break;
	        
	
	    // Exit asks for confirmation through TuiChuDialog before ending the process.
	    case R.id.ll_tuichu://退出
	    	System.out.println("ll_tuichu");
	        showTuiChuDialog();
	        break;
	        
	        
        // Request code 3 makes onActivityResult reload the user from Configure when the result is
        // OK.
        case R.id.iv_touxiang://头像
        	intent.setClass(this, Activity_GeRenXinXi_XiangXi.class);
        	startActivityForResult(intent,3);
            break;
        // Both this and the bag row use request code 31, so their results must carry a gouwudai
        // extra for the bag count to update.
        case R.id.ll_geren_zhanghu://账户
        	intent.setClass(this, Activity_HuiYuanZhongXin.class);
        	startActivityForResult(intent,31);
            break;
        case R.id.ll_geren_gouwudai://购物袋
        	intent.setClass(this, Activity_GouWuDai.class);
        	startActivityForResult(intent,31);
            break;
	
	    }
	}
	
	//获取符合要求的数据
	private ArrayList<Clothes>  getSelect(){
		listClothesSelect_no.clear();
		listClothesbuffer.clear();
		if (listClothes.get(selectPosition).isSelect()) {
			Clothes c = listClothes.get(selectPosition);
			c.setCount(clothesCounts);
			c.setSelect(true);
			listClothesbuffer.add(c);
		}else {
			Clothes c = listClothes.get(selectPosition);
			c.setCount(clothesCounts);
			c.setSelect(true);
			listClothesbuffer.add(c);
		}
		
		for (int i = 0; i < listClothes.size(); i++) {
			if (listClothes.get(i).isSelect()) {
				if (i!=selectPosition) {
					listClothesbuffer.add(listClothes.get(i));
				}
			}
		}
		
		listClothesSelect.clear();
		listClothesSelect.addAll(listClothesbuffer);
		
		return listClothesSelect;
	}

	/**
	 * Shows exactly one of the four pages for flag 0..3, gives that tab's icon its _1 variant and
	 * bottom_pressed text colour, and resets the other three; the banner and the tip text are only
	 * visible on tab 0.
	 */
	private void setMainView(int flag) {
		switch (flag) {
		case 0:
			selectPosition = 0;
			ll_banner.setVisibility(View.VISIBLE);
			tv_tishi.setVisibility(View.VISIBLE);
			ll_main_home.setVisibility(View.VISIBLE);
			ll_main_wuliu.setVisibility(View.GONE);
			ll_main_geren.setVisibility(View.GONE);
			ll_main_gengduo.setVisibility(View.GONE);

			iv_zhuye.setImageResource(R.drawable.zy_32_1);
			iv_dingdan.setImageResource(R.drawable.zy_fl_32);
			iv_geren.setImageResource(R.drawable.zy_gr_32);
			iv_gengduo.setImageResource(R.drawable.zy_more_32);

			tv_zhuye.setTextColor(getResources().getColor(R.color.bottom_pressed));
			tv_dingdan.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_geren.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_gengduo.setTextColor(getResources().getColor(R.color.bottom_nomol));
			break;
		case 1:
			selectPosition = 1;
			System.out.println("listClickPosition.get(selectPosition).isIndexFlag()==" + listClickPosition.get(selectPosition).isIndexFlag());
			// On the first visit to tab 1 this starts the extended clothing load and sets the
			// flag, so later visits keep the grid as it is.
			if (listClickPosition.get(selectPosition).isIndexFlag() == false) {
				new ProgressTaskYiFuLeiXingMore().execute("");
				listClickPosition.get(selectPosition).setIndexFlag(true);
			}
			ll_banner.setVisibility(View.GONE);
			tv_tishi.setVisibility(View.GONE);
			ll_main_home.setVisibility(View.GONE);
			ll_main_wuliu.setVisibility(View.VISIBLE);
			ll_main_geren.setVisibility(View.GONE);
			ll_main_gengduo.setVisibility(View.GONE);

			iv_zhuye.setImageResource(R.drawable.zy_32);
			iv_dingdan.setImageResource(R.drawable.zy_fl_32_1);
			iv_geren.setImageResource(R.drawable.zy_gr_32);
			iv_gengduo.setImageResource(R.drawable.zy_more_32);

			tv_zhuye.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_dingdan.setTextColor(getResources().getColor(R.color.bottom_pressed));
			tv_geren.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_gengduo.setTextColor(getResources().getColor(R.color.bottom_nomol));
			break;
		case 2:
			selectPosition = 2;
			ll_banner.setVisibility(View.GONE);
			tv_tishi.setVisibility(View.GONE);
			ll_main_home.setVisibility(View.GONE);
			ll_main_wuliu.setVisibility(View.GONE);
			ll_main_geren.setVisibility(View.VISIBLE);
			ll_main_gengduo.setVisibility(View.GONE);

			iv_zhuye.setImageResource(R.drawable.zy_32);
			iv_dingdan.setImageResource(R.drawable.zy_fl_32);
			iv_geren.setImageResource(R.drawable.zy_gr_32_1);
			iv_gengduo.setImageResource(R.drawable.zy_more_32);

			tv_zhuye.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_dingdan.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_geren.setTextColor(getResources().getColor(R.color.bottom_pressed));
			tv_gengduo.setTextColor(getResources().getColor(R.color.bottom_nomol));
			// Rebinds the personal fields each time the tab is opened, so a changed user shows
			// without restarting the screen.
			setGeRenXinXi();
			break;
		case 3:
			selectPosition = 3;
			ll_banner.setVisibility(View.GONE);
			tv_tishi.setVisibility(View.GONE);
			ll_main_home.setVisibility(View.GONE);
			ll_main_wuliu.setVisibility(View.GONE);
			ll_main_geren.setVisibility(View.GONE);
			ll_main_gengduo.setVisibility(View.VISIBLE);

			iv_zhuye.setImageResource(R.drawable.zy_32);
			iv_dingdan.setImageResource(R.drawable.zy_fl_32);
			iv_geren.setImageResource(R.drawable.zy_gr_32);
			iv_gengduo.setImageResource(R.drawable.zy_more_32_1);

			tv_zhuye.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_dingdan.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_geren.setTextColor(getResources().getColor(R.color.bottom_nomol));
			tv_gengduo.setTextColor(getResources().getColor(R.color.bottom_pressed));
			break;
		}
	}
	
	
	/**
	 * Grid adapter that reads listClothes directly; entries with zhonglei 1 show a photo and price
	 * and open the quantity panel, and any other entry shows yf_selet and triggers the extended
	 * clothing load.
	 */
	class ClothestAdapter extends BaseAdapter {
		int posi;
		@Override
		public int getCount() {
			return listClothes.size();
		}
		@Override
		public Object getItem(int position) {
			return listClothes.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Inflates a row only when there is none to recycle and caches its views in a
			// ViewHolder tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_dingfan_fenlei, null);
				
				viewHolder = new ViewHolder();
				viewHolder.ll_image_yf = (LinearLayout) convertView.findViewById(R.id.ll_image_yf);
				viewHolder.im_yifuzhonglei = (ImageView) convertView.findViewById(R.id.im_yifuzhonglei);
				viewHolder.im_yif_select = (ImageView) convertView.findViewById(R.id.im_yif_select);

				viewHolder.tv_yfzhonglei = (TextView) convertView.findViewById(R.id.tv_yfzhonglei);
				viewHolder.tv_yfjiage = (TextView) convertView.findViewById(R.id.tv_yfjiage);
				viewHolder.ll_image_yf.setTag(position);
				convertView.setTag(viewHolder);
			}else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			System.out.println("viewHolder，position===="+position);
			// Photo loading runs only for zhonglei 1 entries; others get the fixed yf_selet
			// drawable.
			if (listClothes.get(position).getZhonglei()==1)
			{
				new LoadingImage( listClothes.get(position).getPhoto()).execute(viewHolder.im_yifuzhonglei);
			}else {
				viewHolder.im_yifuzhonglei
				.setImageResource(R.drawable.yf_selet);
			}
			// Both branches set visibility because a recycled row may still carry the tick state
			// of another item.
			if (listClothes.get(position).isSelect()) {
				viewHolder.im_yif_select.setVisibility(View.VISIBLE);
			} else {
				viewHolder.im_yif_select.setVisibility(View.GONE);
			}
			
			if (listClothes.get(position).getZhonglei()==1)
			{
				viewHolder.tv_yfzhonglei.setText(listClothes.get(position)
						.getClothseName());
				viewHolder.tv_yfjiage.setText("￥"
						+ listClothes.get(position).getPrice());
				viewHolder.tv_yfjiage.setVisibility(View.VISIBLE);
				
				// The listener is replaced on every bind, so a click always uses the position
				// captured for this bind.
				viewHolder.ll_image_yf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Sets isclothes to 0 so btn_add_submit updates a clothing entry, fills
						// the panel preview, then posts 0x101 to show the panel.
						isclothes = 0;
						selectPosition = position;
						new LoadingImage( listClothes.get(selectPosition).getPhoto()).execute(im_yifu_sum0);
						tv_clothesmame0.setText(listClothes.get(selectPosition).getType()
								+ ":"
								+ listClothes.get(selectPosition)
										.getClothseName());
						tv_clothesprice0.setText("￥ "
								+ listClothes.get(selectPosition).getPrice());
						Message message = new Message();
						message.what = 0x101;
						System.out.println("selectPosition====" + selectPosition);
						handler.sendMessage(message);
					}
				});
			}else {
				viewHolder.tv_yfzhonglei.setText(listClothes.get(position).getClothseName());
				viewHolder.tv_yfjiage.setVisibility(View.INVISIBLE);
				
				viewHolder.ll_image_yf.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// Posts 0x102, and the handler starts ProgressTaskYiFuLeiXingMore, which
						// replaces the grid contents.
						isclothes = 0;
						message = new Message();
						message.what = 0x102;
						handler.sendMessage(message);
					}
				});
			}
			return convertView;
		}
		
	}
	
	
	/**
	 * Holds the row views of one grid cell so getView can rebind recycled cells without new
	 * lookups.
	 */
	class ViewHolder {
		public LinearLayout ll_image_yf; // 衣服
		public ImageView im_yifuzhonglei;// 衣服种类图标
		public TextView tv_yfzhonglei;// 衣服种类
		public ImageView im_yif_select;// 选择框
		public TextView tv_yfjiage;// 衣服价格
	}
	
	//返回键按下事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a back press counts, so holding the key does not repeat. With
		// the panel open it only closes it; otherwise the process is killed. Returning true stops
		// the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if (isDingDanAdd) {
				isDingDanAdd = false;
				rl_bottom_sum.setVisibility(View.GONE);
			} else {
				android.os.Process.killProcess(android.os.Process.myPid());
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	//个人设置数据
	public void setGeRenXinXi(){
		// A null user leaves the fields unchanged; appending "" passes a string to setText, not a
		// number that TextView would read as a resource id.
		if (user != null) {
			new LoadingImage( user.getPhoto()).execute(iv_touxiang);
			tv_geren_username.setText(user.getUserName()+"");
			tv_geren_jifen.setText(user.getPoints()+"");
			tv_geren_yue.setText(user.getMoney()+"");
			tv_geren_dengji.setText(user.getRank()+"");
		}
	}
	//订单展示
	public void DingDanZhangShi(){
		// Makes a new adapter over the same listClothes and attaches it to the grid.
		clothestAdapter = new ClothestAdapter();
		gv_fenlei.setAdapter(clothestAdapter);
	}

	private void BannerLink(int position) {
	}

	//跳回来的时候显示改变的刷新数据
	@Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	 // Only RESULT_OK results are handled; any other result code skips everything, including the
	 // super call.
	 if (resultCode == RESULT_OK) {
		 switch (requestCode) {
		case 0://操作数据
			System.out.println("onActivityResult == invork");
			System.out.println("requestCode == " + requestCode);
			   // Request code 0 takes the list in Configure.listClothesSelect as the selection,
			   // rebuilds listClothes from listClothesbuffer, and posts 0x201 to redraw the grid.
			   listClothesSelect.clear();
			   listClothesSelect = Configure.listClothesSelect;
			   listClothesSelect_no.clear();
			   listClothes.clear();
			   listClothes.addAll(listClothesbuffer);
				
				Message message=new Message();
				message.what = 0x201;
				handler.sendMessage(message);
				break;
			
		// After the profile screen returns, the user is reloaded from Configure and 0x401 rebinds
		// the personal fields.
		case 3://改个人信息是重新加载个人信息
			user =Configure.user;
			Message messages = handler.obtainMessage();
			messages.what = 0x401;
			handler.sendMessage(messages);
			break;
		case 31:
			// The bag result is kept in this field for 0x301 and in Configure so initUi can show
			// the count after the screen is recreated; with no data the count stays unchanged.
			if(data!=null){
				gouwudai = (GouWuDai) data.getSerializableExtra("gouwudai");
				Configure.myGouWuDai = gouwudai;
				Message refreshMessage = new Message();
				refreshMessage.what = 0x301;
				handler.sendMessage(refreshMessage);
				break;
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	 }
}
	
	//-----充值
		private ChongzhiDialog chongZhidialog;

		/**
		 * Created lazily once and reused; btn_title2 dismisses it and opens
		 * Activity_ChongZhiXinXi, btn_title3 only dismisses it, and a touch outside cancels it.
		 */
		private void showMenuDialog() {
			if (chongZhidialog == null) {
				chongZhidialog = new ChongzhiDialog(this,
						new ChongzhiDialog.SelectGroupDialogListener() {
							@Override
							public void onClick(View v) {
								switch (v.getId()) {
								case R.id.btn_title2://充值
									chongZhidialog.dismiss();
									startActivity(new Intent(MainActivity.this, Activity_ChongZhiXinXi.class));
									break;
								case R.id.btn_title3://兑换
									chongZhidialog.dismiss();
									break;
								}
							}
						});
				chongZhidialog.setCanceledOnTouchOutside(true);
			}
			chongZhidialog.show();
		}
		@Override
		protected void onDestroy() {
			// Dismissing here keeps an open dialog from outliving its activity window.
			if (chongZhidialog != null) {
				chongZhidialog.dismiss();
			}
			super.onDestroy();
		}
		
		
		
	/*---------------------手动主屏幕切换----------------*/
		private ImageView iv_subtract, iv_append;

	    /**
	     * Moves the highlighted dot to the selected gallery position; for example, position 2 with
	     * five banners gives dot 3 banner_1 and the rest banner_2. For counts 3, 2 and 1 it also
	     * hides the dots past the count, and it sets the selected view's id to its position.
	     */
	    private class GalleryListener implements AdapterView.OnItemSelectedListener {

	        @Override
	        public void onItemSelected(AdapterView<?> arg0, View arg1,
	                int position, long arg3) {

	            if (bannercount == 5) {
	                switch (position) {
	                    case 0:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_1);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage03
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage04
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage05
	                                .setBackgroundResource(R.drawable.banner_2);
	                        arg1.setId(0);
	                        break;
	                    case 1:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_1);
	                        focusPointImage03
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage04
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage05
	                                .setBackgroundResource(R.drawable.banner_2);
	                        arg1.setId(1);
	                        break;
	                    case 2:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage03
	                                .setBackgroundResource(R.drawable.banner_1);
	                        focusPointImage04
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage05
	                                .setBackgroundResource(R.drawable.banner_2);
	                        arg1.setId(2);
	                        break;
	                    case 3:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage03
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage04
	                                .setBackgroundResource(R.drawable.banner_1);
	                        focusPointImage05
	                                .setBackgroundResource(R.drawable.banner_2);
	                        arg1.setId(3);
	                        break;
	                    case 4:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage03
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage04
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage05
	                                .setBackgroundResource(R.drawable.banner_1);
	                        arg1.setId(4);
	                        break;
	                    default:
	                        break;
	                }
	            }
	            if (bannercount == 3) {
	                focusPointImage04.setVisibility(View.GONE);
	                focusPointImage05.setVisibility(View.GONE);
	                switch (position) {
	                    case 0:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_1);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage03
	                                .setBackgroundResource(R.drawable.banner_2);
	                        arg1.setId(0);
	                        break;
	                    case 1:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_1);
	                        focusPointImage03
	                                .setBackgroundResource(R.drawable.banner_2);
	                        arg1.setId(1);
	                        break;
	                    case 2:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage03
	                                .setBackgroundResource(R.drawable.banner_1);
	                        arg1.setId(2);
	                        break;
	                    default:
	                        break;
	                }
	            }
	            if (bannercount == 2) {
	                focusPointImage03.setVisibility(View.GONE);
	                focusPointImage04.setVisibility(View.GONE);
	                focusPointImage05.setVisibility(View.GONE);
	                switch (position) {
	                    case 0:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_1);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_2);
	                        arg1.setId(0);
	                        break;
	                    case 1:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_2);
	                        focusPointImage02
	                                .setBackgroundResource(R.drawable.banner_1);
	                        arg1.setId(1);
	                        break;
	                    default:
	                        break;
	                }
	            }

	            if (bannercount == 1) {
	                focusPointImage02.setVisibility(View.GONE);
	                focusPointImage03.setVisibility(View.GONE);
	                focusPointImage04.setVisibility(View.GONE);
	                focusPointImage05.setVisibility(View.GONE);
	                switch (position) {
	                    case 0:
	                        focusPointImage01
	                                .setBackgroundResource(R.drawable.banner_1);
	                        arg1.setId(0);
	                        break;
	                    default:
	                        break;
	                }
	            }
	        }

	        @Override
	        public void onNothingSelected(AdapterView<?> arg0) {

	        }
	    }

	    /**
	     * For each banner count, a click whose position lies in 0..bannercount-1 is passed to
	     * BannerLink; other positions are ignored.
	     */
	    private class GalleryOnClickListener implements AdapterView.OnItemClickListener {
	        Intent intent;

	        @Override
	        public void onItemClick(AdapterView<?> arg0, View arg1, int position,
	                long arg3) {
	            if (bannercount == 5) {
	                switch (position) {
	                    case 0:
	                        BannerLink(position);
	                        break;
	                    case 1:
	                        BannerLink(position);
	                        break;
	                    case 2:
	                        BannerLink(position);
	                        break;
	                    case 3:
	                        BannerLink(position);
	                        break;
	                    case 4:
	                        BannerLink(position);
	                        break;
	                    default:
	                        break;
	                }
	            }
	            if (bannercount == 4) {
	                switch (position) {
	                    case 0:
	                        BannerLink(position);
	                        break;
	                    case 1:
	                        BannerLink(position);
	                        break;
	                    case 2:
	                        BannerLink(position);
	                        break;
	                    case 3:
	                        BannerLink(position);
	                        break;
	                    default:
	                        break;
	                }
	            }
	            if (bannercount == 3) {
	                switch (position) {
	                    case 0:
	                        BannerLink(position);
	                        break;
	                    case 1:
	                        BannerLink(position);
	                        break;
	                    case 2:
	                        BannerLink(position);
	                        break;
	                    default:
	                        break;
	                }
	            }
	            if (bannercount == 2) {
	                switch (position) {
	                    case 0:
	                        BannerLink(position);
	                        break;
	                    case 1:
	                        BannerLink(position);
	                        break;
	                    default:
	                        break;
	                }
	            }

	            if (bannercount == 1) {
	                switch (position) {
	                    case 0:
	                        BannerLink(position);
	                        break;
	                    default:
	                        break;
	                }
	            }
	        }
	    }
	
	
	
	 /**
	  * Made in a field initializer while the activity is built on the main thread, so
	  * handleMessage runs there; background tasks post code 1 here instead of showing a toast
	  * themselves.
	  */
	 public Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Codes: 1 network toast, 0x103 show quantity, 0x101 open panel, 0x102 load more
				// clothes, 0x401 rebind user, 0x201 redraw grid, 0x301 show bag count.
				case 1:
					Toast.makeText(MainActivity.this, "网络不给力", 500).show();
					break;
				case 0x103:
					ed_count.setText(clothesCounts + "");
					break;
				case 0x101:
					rl_bottom_sum.setVisibility(View.VISIBLE);
					isDingDanAdd = true;
					break;
				case 0x102://衣服数据
					new ProgressTaskYiFuLeiXingMore().execute("");
					break;
					
				case 0x401://修改个人信息
					System.out.println("====0x401===");
					setGeRenXinXi();
					break;
					
				case 0x201:// 订单衣服框显示
					clothestAdapter.notifyDataSetChanged();
					break;
					
				case 0x301:
					tv_gouwudaicount.setText(gouwudai.getCount());
					break;
				}
			}

		};
		
		/**
		 * Returns "true" for a non-empty result, "false" for an empty one, and "error" with no
		 * connection; the error case has already posted code 1, so onPostExecute does nothing more
		 * for it, and the placeholders stay in the gallery.
		 */
		private class AsyncTaskGetBanner extends AsyncTask<String, String, String> {
			@Override
			protected void onPreExecute() {}
			@Override
			protected String doInBackground(String... params) {//首页
				String obj = "";
				if (StaticFunction.checkInternetConnection(Configure.serverurl,
						"utf-8", MainActivity.this)) {
					listBannerbuffer = StaticFunction.GetBanner();
					if (!listBannerbuffer.isEmpty()) {
						obj = "true";
					} else {
						obj = "false";
					}
				} else {
					Message message = handler.obtainMessage();
					message.what = 1;
					handler.sendMessage(message);
					obj = "error";
				}
				return obj;
			}

			@Override
			protected void onPostExecute(String result) {
				// Runs on the main thread, so the shared listBanner is replaced only here, right
				// before the adapter is told to redraw.
				if (result.equals("true")) {
					listBanner.clear();
					listBanner.addAll(listBannerbuffer);
					adapter.notifyDataSetChanged();
				} else if (result.equals("false")) {
					Toast.makeText(MainActivity.this, "没有信息！", Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		/*-------滚动公告-------*/
		private class AsyncTaskGetInformation extends AsyncTask<String, String, String> {
			@Override
			protected void onPreExecute() {}
			@Override
			protected String doInBackground(String... params) {
				String obj = "";
				if (StaticFunction.checkInternetConnection(Configure.serverurl, "utf-8",  MainActivity.this))
				{
					if (!listInfobuffer.isEmpty()) {
					listInfobuffer.clear();
					}
					listInfobuffer = StaticFunction.GetXiYiBaiKe(2);
					if (!listInfobuffer.isEmpty()) {
						// The result is added to listInfo on the background thread, so each
						// successful run adds to what earlier runs stored.
						listInfo.addAll(listInfobuffer);
						obj = "true";
					} else {
						obj = "false";
					}
				} else {
					Message message = handler.obtainMessage();
					message.what = 1;
					handler.sendMessage(message);
					obj = "error";
				}
				return obj;
			}
			@Override
			protected void onPostExecute(String result) {
				// Fills rows by entry count; for example, two entries fill rows 1 and 2 and hide
				// row 3, and one entry hides rows 2 and 3.
				if (result.equals("true")) {
					new LoadingImage( listInfo.get(0).getPhoto()).execute(img_title1);
					tv_title1.setText("￥" + listInfo.get(0).getTitle());
					tv_pertitle1.setText(listInfo.get(0).getPertitle()+"");
					
					if (listInfo.size() > 1) {
						new LoadingImage( listInfo.get(1).getPhoto()).execute(img_title2);
						tv_title2.setText("￥" + listInfo.get(1).getTitle());
						tv_pertitle2.setText(listInfo.get(1).getPertitle()+"");
					}else {
						findViewById(R.id.ll_xiaoxi2).setVisibility(View.GONE);
					}
					
					if (listInfo.size()==3) {
						new LoadingImage( listInfo.get(2).getPhoto()).execute(img_title3);
						tv_title3.setText("￥" + listInfo.get(2).getTitle());
						tv_pertitle3.setText(listInfo.get(2).getPertitle()+"");
					}else {
						findViewById(R.id.ll_xiaoxi3).setVisibility(View.GONE);
					}
				} else if (result.equals("false")) {
					Toast
							.makeText(MainActivity.this, "没有信息！",
									Toast.LENGTH_SHORT).show();
				}
			}
		}

		/*衣服树*/
		private class ProgressTaskYiFuLeiXing extends AsyncTask<String, String, String> {
			@Override
			protected void onPreExecute() {}
			protected String doInBackground(String... aurl) {
				String obj = "";
				if (StaticFunction.checkInternetConnection(Configure.serverurl,
						"utf-8", MainActivity.this)) {
					listClothesbuffer = StaticFunction.GetYiFuLeiXing(0);
					for (int i = 0; i < listClothesbuffer.size(); i++) {
						if (listClothesbuffer.get(i).getZhonglei()==1
								) {
							listClothes.add(listClothesbuffer.get(i));
						} else if (listClothesbuffer.get(i).getZhonglei()==2) {
							listClothesDaiZi.add(listClothesbuffer.get(i));
						}
					}
					// When at least one clothing item exists, an extra entry named 更多 is appended
					// as the last grid cell; it is given no zhonglei here and is marked not a
					// clothing item.
					if (!listClothes.isEmpty()) {
						Clothes c = new Clothes();
						c.setClothseName("更多");
						c.setDrewableId(R.drawable.yf_selet);
						c.setPrice(0.00);
						c.setClothes(false);
						
						listClothes.add(c);
						obj = "true";
					} else {
						obj = "false";
					}
				} else {
					Message message = handler.obtainMessage();
					message.what = 1;
					handler.sendMessage(message);
					obj = "error";
				}
				return obj;
			}

			@Override
			protected void onPostExecute(String result) {
				// Redraws the grid, then binds the first two bags to the big and middle bag views;
				// with fewer bags those views keep their layout defaults.
				if (result.equals("true")) {
					clothestAdapter.notifyDataSetChanged();
					
					//设置袋子
					if (listClothesDaiZi.size() > 0) {
						new LoadingImage( listClothesDaiZi.get(0).getPhoto()).execute(im_daizi_big);
						tv_jiage_big.setText("￥"+listClothesDaiZi.get(0).getPrice());
						tv_chicun_big.setText(listClothesDaiZi.get(0).getSize()+"");
					}
					if (listClothesDaiZi.size() > 1) {
						new LoadingImage( listClothesDaiZi.get(1).getPhoto()).execute(im_daizi_mid);
						tv_jiage_mid.setText("￥"+listClothesDaiZi.get(1).getPrice());
						tv_chicun_mid.setText(listClothesDaiZi.get(1).getSize()+"");
					}
					
				} else if (result.equals("false")) {
					Toast
							.makeText(MainActivity.this, "没有信息！",
									Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		/*衣服树*/
		private class ProgressTaskYiFuLeiXingMore extends AsyncTask<String, String, String> {
			@Override
			protected void onPreExecute() {}
			protected String doInBackground(String... aurl) {
				String obj = "";
				if (StaticFunction.checkInternetConnection(Configure.serverurl,
						"utf-8", MainActivity.this)) {
					// The old buffer object is emptied before the field is pointed at the new
					// result.
					listClothesbuffer.clear();
					listClothesbuffer = StaticFunction.GetYiFuLeiXing(1);
					System.out.println("===listClothes==="+listClothesbuffer.size());
					if (!listClothesbuffer.isEmpty()) {
						obj = "true";
					} else {
						obj = "false";
					}
				} else {
					Message message = handler.obtainMessage();
					message.what = 1;
					handler.sendMessage(message);
					obj = "error";
				}
				return obj;
			}

			@Override
			protected void onPostExecute(String result) {
				// Swaps the grid contents on the main thread; entry flags and counts set earlier
				// go with the old entries.
				if (result.equals("true")) {
					listClothes.clear();
					listClothes.addAll(listClothesbuffer);
					clothestAdapter.notifyDataSetChanged();
				} else if (result.equals("false")) {
					Toast
							.makeText(MainActivity.this, "没有信息！",
									Toast.LENGTH_SHORT).show();
				}
			}
		}
		
		/***-------退出------***/
		private void showTuiChuDialog() {
			if (tuiChuDialog == null) {
				tuiChuDialog = new TuiChuDialog(this,
						new TuiChuDialog.SelectGroupDialogListener() {
							@Override
							public void onClick(View v) {
								switch (v.getId()) {
								case R.id.tv_title_tuichu2:// 确定
									tuiChuDialog.dismiss();
									System.exit(0);
									break;
								case R.id.tv_title_tuichu3://取消
									tuiChuDialog.dismiss();
									break;
								}
							}
						});
				tuiChuDialog.setCanceledOnTouchOutside(true);
			}
			tuiChuDialog.show();
		}
		
		/**
		 * Stays null until the first exit request, then holds the one reused dialog.
		 */
		private TuiChuDialog tuiChuDialog;
	
}
