/*
 * Turns server JSON responses into bean lists or single numbers. Every method follows one shape:
 * it parses the text into a JSONObject and reads the "code" field of its "return" object. Only
 * when that code equals the string "1" does it walk the top-level "result" array, building one
 * bean per element through JsonUtil's typed getters. Any other code yields an empty list or zero
 * rather than an exception, while malformed text or a missing "return" or "result" key makes
 * org.json throw JSONException to the caller. The methods keep no state, so they can be called in
 * any order on any instance.
 */
package com.example.yiwuyou.handler;

import com.example.yiwuyou.bean.BaiKe;
import com.example.yiwuyou.bean.Banner;
import com.example.yiwuyou.bean.Clothes;
import com.example.yiwuyou.bean.DingDan;
import com.example.yiwuyou.bean.DingDanZhuangTai;
import com.example.yiwuyou.bean.Position;
import com.example.yiwuyou.bean.Records;
import com.example.yiwuyou.bean.User;
import com.example.yiwuyou.bean.YouHuiXinXi;
import com.example.yiwuyou.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//解析json数据类 
public class ParseHandler {
	
	/*解析广告图*/
	public ArrayList<Banner> ParseBanner(String json) throws JSONException{
		// The list is created before parsing, so a non-success code still returns an empty list
		// rather than null.
		ArrayList<Banner> bannerlist= new ArrayList<Banner>();
		JSONObject jsonObject = new JSONObject(json);
		// getJSONObject throws JSONException when "return" is absent or is not an object, so a
		// response without a status block fails loudly instead of looking empty.
		JSONObject returnObject=jsonObject.getJSONObject("return");
		String  staus=JsonUtil.getString(returnObject, "code");
		
		// Only the exact text "1" counts as success; for any other code the method skips straight
		// to returning the empty list.
		if(staus.equals("1")){
			// "result" is read from the top-level object, not from inside "return", and
			// getJSONArray throws if that key is missing.
			JSONArray jsonArray=jsonObject.getJSONArray("result");
			if(jsonArray!=null&&jsonArray.length()>0){
				for (int i = 0; i < jsonArray.length(); i++) {
					Banner banner=new Banner();
					// getJSONObject(i) throws JSONException if an element of the array is not an
					// object.
					JSONObject object=jsonArray.getJSONObject(i);
					banner.setId(JsonUtil.getInt(object,"id"));
					banner.setPhoto(JsonUtil.getString(object, "photo"));
					// Only id, photo and sort are copied, and the list keeps the server's order;
					// nothing here sorts by the sort value.
					banner.setSort(JsonUtil.getInt(object, "sort"));
					
				
					
					
					bannerlist.add(banner);
				}
			}
		}
		
		return bannerlist;
		
	}
	
	/*****************************************************************/
	
	/*解析百科*/
	public ArrayList<BaiKe> ParseBaiKe(String json) throws JSONException{
		ArrayList<BaiKe> baikelist= new ArrayList<BaiKe>();
		JSONObject jsonObject = new JSONObject(json);
		JSONObject returnObject=jsonObject.getJSONObject("return");
		String  staus=JsonUtil.getString(returnObject, "code");
		
		if(staus.equals("1")){
			JSONArray jsonArray=jsonObject.getJSONArray("result");
			if(jsonArray!=null&&jsonArray.length()>0){
				for (int i = 0; i < jsonArray.length(); i++) {
					BaiKe baike=new BaiKe();
					JSONObject object=jsonArray.getJSONObject(i);
					baike.setId(JsonUtil.getInt(object,"id"));
					baike.setTitle(JsonUtil.getString(object, "title"));
					baike.setPertitle(JsonUtil.getString(object, "pertitle"));
					baike.setContext(JsonUtil.getString(object, "context"));
					baike.setPhoto(JsonUtil.getString(object, "photo"));
					baike.setType(JsonUtil.getInt(object, "type"));
					// The timestamp comes from the "release_date" key, and its conversion to a
					// date is left to JsonUtil.getDate.
					baike.setUpdateTime(JsonUtil.getDate(object, "release_date"));
					
					
					
					baikelist.add(baike);
				}
			}
		}
		
		return baikelist;
		
	}
	
	/*****************************************************************/
	
	/*解析优惠信息*/
	public ArrayList<YouHuiXinXi> ParseYouHuiXinXi(String json) throws JSONException{
		ArrayList<YouHuiXinXi> youhuilist= new ArrayList<YouHuiXinXi>();
		JSONObject jsonObject = new JSONObject(json);
		JSONObject returnObject=jsonObject.getJSONObject("return");
		String  staus=JsonUtil.getString(returnObject, "code");
		
		if(staus.equals("1")){
			JSONArray jsonArray=jsonObject.getJSONArray("result");
			if(jsonArray!=null&&jsonArray.length()>0){
				for (int i = 0; i < jsonArray.length(); i++) {
					YouHuiXinXi youhui=new YouHuiXinXi();
					JSONObject object=jsonArray.getJSONObject(i);
					youhui.setId(JsonUtil.getInt(object,"id"));
					youhui.setTitle(JsonUtil.getString(object, "title"));
					youhui.setPertitle(JsonUtil.getString(object, "pertitle"));
					// The content field is filled from the "context" key and the url from "photo",
					// the same keys the encyclopedia parser above uses for its context and photo.
					youhui.setContent(JsonUtil.getString(object, "context"));
					youhui.setUrl(JsonUtil.getString(object, "photo"));	
					
					youhui.setUpdateTime(JsonUtil.getDate(object, "release_date"));
					
					
					
					youhuilist.add(youhui);
				}
			}
		}
		
		return youhuilist;
		
	}
	
	/*****************************************************************/
	
	/*解析积分等级*/
	public ArrayList<Rank> ParseJiFenDengJi(String json) throws JSONException{
		ArrayList<Rank> ranklist= new ArrayList<Rank>();
		JSONObject jsonObject = new JSONObject(json);
		JSONObject returnObject=jsonObject.getJSONObject("return");
		String  staus=JsonUtil.getString(returnObject, "code");
		
		if(staus.equals("1")){
			JSONArray jsonArray=jsonObject.getJSONArray("result");
			if(jsonArray!=null&&jsonArray.length()>0){
				for (int i = 0; i < jsonArray.length(); i++) {
					Rank rank=new Rank();
					JSONObject object=jsonArray.getJSONObject(i);
					rank.setId(JsonUtil.getInt(object,"id"));
					rank.setRank(JsonUtil.getInt(object, "rank"));
					// Cash is stored as the raw string here, whereas the balance parser below
					// reads the same key as a double.
					rank.setCash(JsonUtil.getString(object, "cash"));
					
					
					ranklist.add(rank);
				}
			}
		}
		
		return ranklist;
		
	}
	
	/*****************************************************************/
	
	/*解析个人信息*/
	public ArrayList<User> ParseGeRenXinXi(String json) throws JSONException{
		ArrayList<User> userlist= new ArrayList<User>();
		JSONObject jsonObject = new JSONObject(json);
		JSONObject returnObject=jsonObject.getJSONObject("return");
		String  staus=JsonUtil.getString(returnObject, "code");
		
		
		
		if(staus.equals("1")){
			JSONArray jsonArray=jsonObject.getJSONArray("result");
			if(jsonArray!=null&&jsonArray.length()>0){
				for (int i = 0; i < jsonArray.length(); i++) {
					User user=new User();
					JSONObject object=jsonArray.getJSONObject(i);
					user.setId(JsonUtil.getInt(object,"id"));
					user.setTel(JsonUtil.getString(object, "user_mobile"));
					user.setPassword(JsonUtil.getString(object, "user_pwd"));
					user.setUserName(JsonUtil.getString(object, "user_name"));
					// The sex flag is read as a boolean, while the mobile, password and name come
					// from the user_ prefixed keys.
					user.setSex(JsonUtil.getBoolean(object, "user_sex"));
					user.setPhoto(JsonUtil.getString(object, "photo"));
					user.setPoints(JsonUtil.getInt(object, "points"));
					user.setRank(JsonUtil.getInt(object, "rank"));	

					user.setCash(JsonUtil.getString(object, "cash"));									
					user.setRegday(JsonUtil.getDate(object, "user_regday"));

					userlist.add(user);
				}
			}
			}
		// The list has one entry per result element; nothing here checks that exactly one user
		// came back.
		return userlist;
		
	}
	
	/*****************************************************************/
	
	/*解析个人积分*/
	public int ParseGeRenJiFen(String json) throws JSONException{
		int points=0;
		JSONObject jsonObject = new JSONObject(json);
		JSONObject returnObject=jsonObject.getJSONObject("return");
		String  staus=JsonUtil.getString(returnObject, "code");
		
		
		
		if(staus.equals("1")){
			JSONArray jsonArray=jsonObject.getJSONArray("result");
			if(jsonArray!=null&&jsonArray.length()>0){
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object=jsonArray.getJSONObject(i);
					// Each pass overwrites points, so the last element wins: a result of
					// [{points:10},{points:25}] returns 25, and an empty array or a non-success
					// code returns the initial 0.
					points = JsonUtil.getInt(object,"points");

				}
			}
		}
		return points;
		
	}
	
	/*****************************************************************/
	
	/*解析个人余额*/
	public double ParseGeRenYuE(String json) throws JSONException{
		double num=0;
		JSONObject jsonObject = new JSONObject(json);
		JSONObject returnObject=jsonObject.getJSONObject("return");
		String  staus=JsonUtil.getString(returnObject, "code");
		if(staus.equals("1")){
			JSONArray jsonArray=jsonObject.getJSONArray("result");
			if(jsonArray!=null&&jsonArray.length()>0){
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject object=jsonArray.getJSONObject(i);
					// As in the points parser, the last element's cash wins: [{cash:5.5}] returns
					// 5.5, and an empty or failed response returns 0.
					num = JsonUtil.getDouble(object,"cash");

				}
			}
		}
		return num;
		
	}
	
	/*****************************************************************/
	
	/*充值记录*/
	public ArrayList<Records> ParseChongZhiJiLu(String json) throws JSONException{	
		ArrayList<Records> list= new ArrayList<Records>();
		JSONObject jsonObject = new JSONObject(json);
		JSONObject returnObject=jsonObject.getJSONObject("return");
		String  code=JsonUtil.getString(returnObject, "code");

       if(code.equals("1")){
    	   JSONArray  array = jsonObject.getJSONArray("result");
    	   if(array!=null&&array.length()>0){
    		 for (int i = 0; i < array.length();i++) {
    			// The cast throws ClassCastException, not JSONException, if an element is not an
    			// object, so callers catching only JSONException would not see it.
    			JSONObject o = (JSONObject)array.get(i);
    			Records r = new Records();
    			r.setId(JsonUtil.getInt(o, "id"));
    			r.setCash_id(JsonUtil.getString(o, "cash_id"));
    			r.setCash_type(JsonUtil.getString(o, "cash_type"));
    			r.setCash_style(JsonUtil.getString(o, "cash_style"));    		
    				// The amount is read as a double here, unlike the string cash kept on users
    				// and ranks.
    				r.setCash(JsonUtil.getDouble(o, "cash"));
    			
    			
    			
    				
    		
    			// The date is copied as text without parsing.
    			r.setCash_date(JsonUtil.getString(o, "cash_date"));


		

		
		list.add(r);
    		 }
    	   }
       }
		return list;
		 
	}
	/*****************************************************************/
	   public ArrayList<DingDan> ParseDingDan(String json) throws JSONException{
		   ArrayList<DingDan> list = new ArrayList<DingDan>();
		   JSONObject jsonObject = new JSONObject(json);
		   JSONObject returnObject = jsonObject.getJSONObject("return");
		   String code= JsonUtil.getString(returnObject, "code");
		   // Writes the status code to standard output on every call, whatever its value.
		   System.out.println("------------code-------------->>"+code);
		   if(code.equals("1")){
			   JSONArray array = jsonObject.getJSONArray("result");
			   if(array!=null&&array.length()>0){
				   for (int i =0; i < array.length();i++) {
					   JSONObject object =(JSONObject)array.get(i);
				DingDan z = new DingDan();
					z.setId(JsonUtil.getInt(object, "id"));
					z.setUser_id(JsonUtil.getInt(object, "user_id"));
					// getString is called twice for order_id, once to print it and once to store
					// it.
					System.out.println("JsonUtil.getString(obj, order_id)=="+JsonUtil.getString(object, "order_id"));
					z.setOrder_id(JsonUtil.getString(object, "order_id"));
					z.setOrder_date(JsonUtil.getString(object, "order_date"));
					z.setOrder_status(JsonUtil.getString(object, "order_status"));
					// Keys are case-sensitive, so "isAbnormal" and "Remark" must match the
					// server's capitalisation exactly.
					z.setAbnormal(JsonUtil.getBoolean(object, "isAbnormal"));
					z.setRemark(JsonUtil.getString(object, "Remark"));
					z.setDealState(JsonUtil.getString(object, "dealState"));
					z.setCash(JsonUtil.getDouble(object, "cash"));
					z.setNumber(JsonUtil.getInt(object, "number"));
					z.setOrder_type(JsonUtil.getInt(object, "order_type"));
					z.setLastdate(JsonUtil.getString(object, "lastdate"));
					
				
				
				list.add(z);
			}
		}
	}
	return list;
	}
	   

	/*****************************************************************/
	
	/*获取订单状态*/
   public ArrayList<DingDanZhuangTai> ParseDingDanZhuangTai(String json) throws JSONException{
	   ArrayList<DingDanZhuangTai> list = new ArrayList<DingDanZhuangTai>();
	   JSONObject jsonObject = new JSONObject(json);
	   JSONObject returnObject = jsonObject.getJSONObject("return");
	   String s= JsonUtil.getString(returnObject, "code");
	   // The success rule matches the order parser, but only the id, user, order number, date,
	   // status, cash and type fields are copied.
	   if(s.equals("1")){
		   JSONArray array = jsonObject.getJSONArray("result");
		   if(array!=null&&array.length()>0){
			   for (int i =0; i < array.length();i++) {
				JSONObject object = array.getJSONObject(i);
				DingDanZhuangTai z = new DingDanZhuangTai();
				z.setId(JsonUtil.getInt(object, "id"));
				z.setUser_id(JsonUtil.getInt(object, "user_id"));
				z.setOrder_id(JsonUtil.getString(object, "order_id"));
				z.setOrder_date(JsonUtil.getString(object, "order_date"));
				z.setOrder_status(JsonUtil.getString(object, "order_status"));
				z.setCash(JsonUtil.getDouble(object, "cash"));
				z.setOrder_type(JsonUtil.getInt(object, "order_type"));
				list.add(z);
			}
		}
	}
	return list;
	}

	/*****************************************************************/
	/*解析衣服类型*/
   public ArrayList<Clothes> ParseYiFuLeiXing(String json) throws JSONException{
	   ArrayList<Clothes> list = new ArrayList<Clothes>();
	   JSONObject jsonObject = new JSONObject(json);
	   JSONObject returnObject = jsonObject.getJSONObject("return");
	   String s= JsonUtil.getString(returnObject, "code");
	   if(s.equals("1")){
		  JSONArray array = jsonObject.getJSONArray("result");
		  if(array!=null&&array.length()>0){
			  for (int i = 0; i < array.length();i++) {
				JSONObject object = (JSONObject)array.get(i);
				Clothes z = new Clothes();
				z.setId(JsonUtil.getInt(object, "id"));
				// The type id is kept as a string while the category field zhonglei is read as an
				// int.
				z.setClothestype_id(JsonUtil.getString(object, "clothestype_id"));
				z.setZhonglei(JsonUtil.getInt(object, "zhonglei"));
				z.setSize(JsonUtil.getString(object, "size"));
				z.setType(JsonUtil.getString(object, "type"));
				// The display name comes from the "clothestype_name" key.
				z.setClothseName(JsonUtil.getString(object, "clothestype_name"));
				z.setPhoto(JsonUtil.getString(object, "photo"));
				// The price comes from the "best_price" key, not a plain "price" key.
				z.setPrice(JsonUtil.getDouble(object, "best_price"));
				z.setTip(JsonUtil.getString(object, "type"));
				list.add(z);
			}
		}

	}
    return list;
   }
   
   
   /*解析衣柜位置*/
   public ArrayList<Position> ParseYiGui(String json) throws JSONException{
	   ArrayList<Position> list = new ArrayList<Position>();
	   JSONObject jsonObject = new JSONObject(json);
	   JSONObject returnObject = jsonObject.getJSONObject("return");
	   String s= JsonUtil.getString(returnObject, "code");
	   if(s.equals("1")){
		  JSONArray array = jsonObject.getJSONArray("result");
		  if(array!=null&&array.length()>0){
			  for (int i = 0; i < array.length();i++) {
				// Elements are cast directly, so an element that is not an object throws
				// ClassCastException.
				JSONObject object = (JSONObject)array.get(i);
				Position z = new Position();
				z.setId(JsonUtil.getInt(object, "id"));
				z.setCabinet_id(JsonUtil.getString(object, "cabinet_id"));
				z.setCabinet_addr(JsonUtil.getString(object, "cabinet_addr"));
				// Volume is read as an int, while the address and status stay strings.
				z.setCabinet_volume(JsonUtil.getInt(object, "cabinet_volume"));
				z.setCabinet_status(JsonUtil.getString(object, "cabinet_status"));
				// Coordinates arrive as strings and are converted with Double.parseDouble, which
				// throws NumberFormatException when the text is not a number and
				// NullPointerException when it is null.
				z.setPositionX(Double.parseDouble(JsonUtil.getString(object, "y")));
				z.setPositionY(Double.parseDouble(JsonUtil.getString(object, "x")));
				list.add(z);
			}
		}

	}
    // Returns an empty list when the code is not "1" or the result array has no elements.
    return list;
   }
   
   
   
}
