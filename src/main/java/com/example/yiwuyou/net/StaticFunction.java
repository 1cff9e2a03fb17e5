/*
 * Wraps each server endpoint in a pair of static methods: a "Result" helper that POSTs URL-encoded
 * form fields to Configure.serverurl plus a fixed path and returns the raw response text, and a
 * wrapper that calls it and turns the JSON into an int code, a string or a list built by
 * ParseHandler. Both stages catch their exceptions, so wrappers fall back to 0, "0" or an empty
 * list instead of throwing. Login and order creation write shared static fields in Configure
 * (user_Id, user, order_id, orderId) that later requests read, so login must come before
 * user-scoped calls and order creation before payment submission. Each request blocks until the
 * response arrives or fails.
 */
package com.example.yiwuyou.net;

import android.content.Context;
import android.util.Log;

import com.example.yiwuyou.bean.BaiKe;
import com.example.yiwuyou.bean.Banner;
import com.example.yiwuyou.bean.Clothes;
import com.example.yiwuyou.bean.DingDan;
import com.example.yiwuyou.bean.DingDanZhuangTai;
import com.example.yiwuyou.bean.Position;
import com.example.yiwuyou.bean.Records;
import com.example.yiwuyou.bean.User;
import com.example.yiwuyou.bean.YouHuiXinXi;
import com.example.yiwuyou.handler.ParseHandler;
import com.example.yiwuyou.handler.Rank;
import com.example.yiwuyou.util.Configure;
import com.example.yiwuyou.util.JsonUtil;
import com.example.yiwuyou.util.StringUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no instance state; every member is static and the shared data lives in Configure.
 */
public class StaticFunction {
	
    /**
     * 此静态方法用来检测网络连接
     */
    public static boolean checkInternetConnection(String strURL,
            String strEncoding, Context context) {
        HttpURLConnection con = null;
        boolean blnResult = false;
        try {
            URL url = new URL(strURL);
            con = (HttpURLConnection) url.openConnection();
            // strEncoding is only spliced into the charset part of this header; it does not affect
            // how anything is read back.
            con.setRequestProperty("Content-type",
                    "text/html; charset=" + strEncoding);
            // 10 * 1000 = 10000 ms and applies only to opening the connection; reading the status
            // line keeps the connection's default read timeout.
            con.setConnectTimeout(10 * 1000);
            con.connect();
            // Only an exact 200 counts as reachable; a 204, 301 or 500 all give false, even though
            // the host answered.
            if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
            	con.disconnect();
                blnResult = true;
            } else {
            	con.disconnect();
                blnResult = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception lands here and gives false, for example a malformed URL, a timeout, or
            // an "ftp:" URL whose connection fails the HttpURLConnection cast.
            blnResult = false;
        }
        return blnResult;
    }
    
    /**
     * 此静态方法用来登陆
     */
    public static int GetLoginData(User user) {
    	System.out.println("GetLoginData invork");
        String result = "";
        // Stays 0 unless the server's code is parsed, so 0 is the failure value callers see for
        // network and parse errors.
        int loginRe=0;
        try {
            // If reading the body throws, result stays "" and the JSON constructor below throws,
            // so the method returns 0.
            result = GetLoginResult(user);

            
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
        	System.out.println("result=="+result);
        	String config="";
        	// "return" holds a nested object; optString hands it back as text, which is parsed
        	// again below. For {"return":{"code":"1"},...} config becomes {"code":"1"}.
        	JSONObject reOb=new JSONObject(result);
        	config=reOb.optString("return");
        	
        	JSONObject reOb1=new JSONObject(config);
        	
        	System.out.println(config);
        	config=reOb1.optString("code");
        	System.out.println(config);
        	
        	// A missing code makes optString return "", and parseInt("") throws
        	// NumberFormatException, which the empty catch turns into a 0 result.
        	loginRe=Integer.parseInt(config);
        	
        	// Only code 1 touches shared state; any other code, say 2, is returned unchanged with
        	// Configure left as it was.
        	if(loginRe == 1){
        		// loginRe is already set, so if this lookup fails the method still returns 1 but
        		// user_Id keeps its old value. The id is read as a string from the first "result"
        		// element, e.g. [{"id":"42"}] gives 42.
        		Configure.user_Id=Integer.parseInt((((JSONObject)reOb.getJSONArray("result").get(0)).getString("id")));
        		System.out.println("登陆Configure.user_Id=="+Configure.user_Id);
        		// Second blocking request, made with the id just stored, to fetch the full
        		// profile.
        		List<User> user_=GetGeRenXinXi(Configure.user_Id);
            	// On a null or empty list Configure.user keeps its previous object, and the
            	// balance below is written into that object.
            	if(user_!=null&&!user_.isEmpty()){
            		Configure.user=user_.get(0);
            	}
        		// Third blocking request; GetGeRenYuE yields 0.0 on any failure, so a failed
        		// balance lookup sets the cached money to 0.
        		Configure.user.setMoney(GetGeRenYuE(Configure.user_Id));
        	}

        } catch (Exception e) {
        }
        return loginRe;

    }
    
    /**
     * 此静态方法用来登陆时执行HTTP
     */
    public static String GetLoginResult(User user) throws ParseException, IOException {
     	 System.out.println("GetLoginResult invork");

        // The path is concatenated directly, so a trailing slash on serverurl produces a doubled
        // slash in the request URL.
        String SERVER_URL = Configure.serverurl + "/user_Login";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The login name sent is the phone number from getTel, and the password travels as a plain
        // form field.
        params.add(new BasicNameValuePair("loginName",user.getTel()));
        params.add(new BasicNameValuePair("loginPwd",user.getPassword()));
        System.out.println("loginName=="+user.getUserName());
        // UTF-8 form encoding keeps non-ASCII input intact through URL encoding.
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            // A new client per call; protocol and I/O errors are printed and swallowed, leaving
            // httpResponse null for the check below.
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        // A missing response or a 404 yields the marker "ssss", which is not JSON, so the caller's
        // parse throws and it returns its failure value. Other error statuses such as 500 still
        // return their body.
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
            // Without a charset in the response's Content-Type, EntityUtils decodes as ISO-8859-1.
            // Its ParseException or IOException propagates to the caller, which catches it.
            strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * Sends the profile edit, then on success mirrors the name and sex into Configure.user,
     * uploads the photo when base64String is given, and finishes by logging in again. The returned
     * value is the last of these steps' codes, or 0 if the photo upload fails.
     */
    public static int GetEditData(String base64String,int id, String user_name ,boolean user_sex, String user_mobile) {
        String result = "";
        int loginRe=0;
        try {
            result = GetEditResult(id,user_name,user_sex,user_mobile);

            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            System.out.println("result=="+result);
            String config=""; 	
            JSONObject reOb=new JSONObject(result);
            config=reOb.optString("return");	
        	JSONObject reOb1=new JSONObject(config);       	
        	System.out.println(config);
        	config=reOb1.optString("code");
        	System.out.println(config);        	
        	loginRe=Integer.parseInt(config); 	
        	// Codes other than 1 are returned as-is without changing local state or uploading the
        	// photo.
        	if(loginRe == 1){	
        		// The cached name is replaced only when StringUtil.hasLength accepts the new one;
        		// the sex is always copied.
        		if(StringUtil.hasLength(user_name)){
        			Configure.user.setUserName(user_name);
        		}
        		Configure.user.setSex(user_sex);
        		if(StringUtil.hasLength(base64String)){
        			// A failed upload returns 0 even though the server has already applied the
        			// name and sex change.
        			if(GetPhotoData(id, base64String) != 1){
        				return 0;// 头像上传失败
        			}
        		}
        		// The re-login sends the tel and password currently held by Configure.user and
        		// reloads user_Id, the profile and the balance; its code becomes this method's
        		// result.
        		loginRe = GetLoginData(Configure.user);
        	}
        } catch (Exception e) {
        }
        return loginRe;
    }
    
    /**
     * 此静态方法用来修改个人信息时执行HTTP
     */
    public static String GetEditResult(int id, String user_name ,boolean user_sex, String user_mobile) throws ParseException, IOException {
    	
        String SERVER_URL = Configure.serverurl + "/user_Edit";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The int is sent as decimal text, so 42 becomes "42".
        params.add(new BasicNameValuePair("id",id+""));
        params.add(new BasicNameValuePair("user_name",user_name));
        // Boolean concatenation sends the literal text "true" or "false".
        params.add(new BasicNameValuePair("user_sex",user_sex+""));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * Returns the server's code for the upload, or 0 on any failure; unlike the edit, it changes
     * no local state.
     */
    public static int GetPhotoData(int id, String base64String) {
        String result = "";
        int loginRe=0;
        try {
            result = GetPhotoResult(id,base64String);

            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            System.out.println("result=="+result);
            String config=""; 	
            JSONObject reOb=new JSONObject(result);
            config=reOb.optString("return");	
        	JSONObject reOb1=new JSONObject(config);        	
        	System.out.println(config);
        	config=reOb1.optString("code");
        	System.out.println(config);
        	
        	// Same two-level parse as the login: the "return" object is re-parsed as text and its
        	// "code" string is converted to an int.
        	loginRe=Integer.parseInt(config); 	

        } catch (Exception e) {
        }
        return loginRe;
    }
    
    /**
     * 此静态方法用来上传头像时执行HTTP
     */
    public static String GetPhotoResult(int id, String base64String) throws ParseException, IOException {
        // The whole base64 image goes in one form field; URL encoding turns each '+', '/' and '='
        // into a three-character escape, which enlarges the body.
        String SERVER_URL = Configure.serverurl + "/user_photoPutUp";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id",id+""));
        params.add(new BasicNameValuePair("photo",base64String));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * Returns only the server's code for the registration, 0 on any network or parse failure, and
     * stores nothing.
     */
    public static int GetRegister(User user) {
        String result = "";
        int loginRe=0;
        try {
            result = GetRegisterResult(user);

            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            String config=""; 	
            JSONObject reOb=new JSONObject(result);
            config=reOb.optString("return");	
        	JSONObject reOb1=new JSONObject(config);       	
        	System.out.println(config);
        	config=reOb1.optString("code");
        	System.out.println(config);       	
        	// A non-numeric or missing code throws here and leaves the result at 0.
        	loginRe=Integer.parseInt(config); 	
        } catch (Exception e) {
        }
        return loginRe;
    }
    
    /**
     * 此静态方法用来注册时执行HTTP
     */
    public static String GetRegisterResult(User user) throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/user_Registration";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("user_pwd",user.getPassword()));
        // The mobile field is read from getUserName, so callers registering a phone number put it
        // in the user's name field.
        params.add(new BasicNameValuePair("user_mobile",user.getUserName()));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * Returns the server's code for the password reset, 0 on any failure, with no change to shared
     * state.
     */
    public static int GetForget(User user) {
        String result = "";
        int loginRe=0;
        try {
            result = GetForgetResult(user);

            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            String config=""; 	
            JSONObject reOb=new JSONObject(result);
            config=reOb.optString("return");	
        	JSONObject reOb1=new JSONObject(config);       	
        	System.out.println(config);
        	config=reOb1.optString("code");
        	System.out.println(config);       	
        	loginRe=Integer.parseInt(config); 	
        } catch (Exception e) {
        }
        return loginRe;
    }
    
    /**
     * 此静态方法用来重置密码时执行HTTP
     */
    public static String GetForgetResult(User user) throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/user_Resetpwd";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The mobile number again comes from getUserName, and the new password from getPassword.
        params.add(new BasicNameValuePair("user_mobile",user.getUserName()));
        params.add(new BasicNameValuePair("user_pwd",user.getPassword()));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来广告
     */
    public static ArrayList<Banner> GetBanner() {
    	// If ParseBanner throws, this empty list is what the caller receives.
    	ArrayList<Banner> banners = new ArrayList<>();
        String result = "";
        
        try {
            result = GetBannerResult();
            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }

        try {
            ParseHandler parseHandler = new ParseHandler();
            // Parsing of the body, including the "ssss" marker or an empty string, is left
            // entirely to ParseHandler.
            banners = parseHandler.ParseBanner(result);

        } catch (Exception e) {
        }
        return banners;

    }
    
    /**
     * 此静态方法用来广告中执行HTTP
     */
    public static String GetBannerResult() throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/Banner_GetAll";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // An empty parameter list still produces a form-encoded POST, just with an empty body.
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来洗衣百科
     */
    public static ArrayList<BaiKe> GetXiYiBaiKe(int baikeFlage) {
    	// Returned unchanged when parsing throws, so callers see an empty list instead of an
    	// exception.
    	ArrayList<BaiKe> baikes = new ArrayList<>();
        String result = "";
        
        try {
            result = GetXiYiBaiKeResult(baikeFlage);
            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }

        try {
            ParseHandler parseHandler = new ParseHandler();
            // Both endpoints chosen below are parsed the same way by ParseBaiKe.
            baikes = parseHandler.ParseBaiKe(result);

        } catch (Exception e) {
        }
        return baikes;

    }
    
    /**
     * 此静态方法用来洗衣百科中执行HTTP
     */
    public static String GetXiYiBaiKeResult(int baikeFlage) throws ParseException, IOException {
    	String SERVER_URL = "";
    	// Only the value 1 selects the first endpoint; 0, 2 or a negative flag all go to the
    	// second.
    	if(baikeFlage == 1){
    		SERVER_URL = Configure.serverurl + "/information_GetBKinformation";
    	}else{
    		SERVER_URL = Configure.serverurl + "/information_Get3information";
    	}
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来优惠信息
     */
    public static ArrayList<YouHuiXinXi> GetYouHuiXinXi(int id) {
    	// Empty on any parse failure; the id passed in only selects what the server returns.
    	ArrayList<YouHuiXinXi> youhuis = new ArrayList<>();
        String result = "";
        
        try {
            result = GetYouHuiXinXiResult(id);
            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }

        try {
            ParseHandler parseHandler = new ParseHandler();
            youhuis = parseHandler.ParseYouHuiXinXi(result);

        } catch (Exception e) {
        }
        return youhuis;

    }
    
    /**
     * 此静态方法用来优惠信息中执行HTTP
     */
    public static String GetYouHuiXinXiResult(int id) throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/PreferentialInformation_GetPreferentialInformation";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The id is sent as decimal text under the key "id".
        params.add(new BasicNameValuePair("id", id + ""));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来等级积分信息
     */
    public static ArrayList<Rank> GetJiFenDengji() {
    	// The rule list is returned as ParseJiFenDengJi builds it, or empty when parsing throws.
    	ArrayList<Rank> rank = new ArrayList<>();
        String result = "";
        
        try {
            result = GetJiFenDengjiResult();
            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }

        try {
            ParseHandler parseHandler = new ParseHandler();
            rank = parseHandler.ParseJiFenDengJi(result);

        } catch (Exception e) {
        }
        return rank;

    }
    
    /**
     * 此静态方法用来等级积分信息中执行HTTP
     */
    public static String GetJiFenDengjiResult() throws ParseException, IOException {
        // Takes no parameters, so the server answers the same for every user.
        String SERVER_URL = Configure.serverurl + "/Points_GetPointsRule";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来个人信息
     */
    public static ArrayList<User> GetGeRenXinXi(int id) {
    	// GetLoginData takes the first element of this list as the new Configure.user.
    	ArrayList<User> user = new ArrayList<>();
        String result = "";
        
        try {
            result = GetGeRenXinXiResult(id);
            System.out.println("个人信息result-------------->>"+result);
            Log.i("------------个人信息result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }

        try {
            ParseHandler parseHandler = new ParseHandler();
            // The list returned here is also printed to standard output.
            user = parseHandler.ParseGeRenXinXi(result);
            System.out.println("个人信息list=="+user);
        } catch (Exception e) {
        }
        return user;

    }
    
    /**
     * 此静态方法用来个人信息中执行HTTP
     */
    public static String GetGeRenXinXiResult(int id) throws ParseException, IOException {
        // The user id goes under the key "id", while the credit and balance endpoints below use
        // "user_id".
        String SERVER_URL = Configure.serverurl + "/user_GetSingle";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", id + ""));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            System.out.println("个人信息result=="+strResult);
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来个人积分
     */
    public static int GetGeRenJiFen(int id) {
        String result = "";
        // 0 is both the default and what a failed request or parse returns, so it cannot be told
        // apart from a real zero balance of points.
        int integral=0;
        try {
            result = GetGeRenJiFenResult(id);

            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            ParseHandler parseHandler = new ParseHandler();
            // The body is handed to ParseHandler, which extracts the integer.
            integral =parseHandler.ParseGeRenJiFen(result);;

        } catch (Exception e) {
        }
        return integral;

    }
    
    /**
     * 此静态方法用来个人积分中执行HTTP
     */
    public static String GetGeRenJiFenResult(int id) throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/credit_GetUserCredit";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The id parameter, not Configure.user_Id, selects the user here.
        params.add(new BasicNameValuePair("user_id", id + ""));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来个人账户余额
     */
    public static double GetGeRenYuE(int id) {
        String result = "";
        // The long literal 0L widens to 0.0; this is the value returned on any failure.
        double account=0L;
        try {
            result = GetGeRenYuEResult(id);

            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            ParseHandler parseHandler = new ParseHandler();
            // Whatever ParseGeRenYuE returns becomes the money value GetLoginData writes into
            // Configure.user.
            account =parseHandler.ParseGeRenYuE(result);;

        } catch (Exception e) {
        }
        return account;

    }
    
    /**
     * 此静态方法用来个人账户余额中执行HTTP
     */
    public static String GetGeRenYuEResult(int id) throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/UserAccountCash";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("user_id", id + ""));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来充值记录
     */
    public static ArrayList<Records> GetChongZhiJiLu(int index, Context context) {
    	// The list stays empty when parsing throws; context is passed through to the helper.
    	ArrayList<Records> records = new ArrayList<>();
        String result = "";
        
        try {
            result = GetChongZhiJiLuResult(index, context);
            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            ParseHandler parseHandler = new ParseHandler();
            records = parseHandler.ParseChongZhiJiLu(result);

        } catch (Exception e) {
        }
        return records;

    }
    
    /**
     * 此静态方法用来充值记录中执行HTTP
     */
    public static String GetChongZhiJiLuResult(int index, Context context) throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/account_GetInSingUserCash";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The user comes from Configure.user_Id set at login, not from a parameter, while index is
        // sent under the key "id".
        params.add(new BasicNameValuePair("user_id", Configure.user_Id+""));
        params.add(new BasicNameValuePair("id", index + ""));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来消费记录
     */
    public static ArrayList<DingDan> GetXiaoFei(int index) {
    	// Consumption records are parsed with ParseDingDan, so they arrive as the same DingDan
    	// objects as orders.
    	ArrayList<DingDan> xiaofeis = new ArrayList<>();
        String result = "";
        
        try {
            result = GetXiaoFeiResult(index);
            System.out.println("------------result-------------->>"+result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            ParseHandler parseHandler = new ParseHandler();
            xiaofeis = parseHandler.ParseDingDan(result);
            System.out.println("-----GetDingDan-------list-------------->>"+xiaofeis);

        } catch (Exception e) {
        }
        return xiaofeis;

    }
    
    /**
     * 此静态方法用来消费记录中执行HTTP
     */
    public static String GetXiaoFeiResult(int index) throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/order_GetUserConsume10List";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // Scoped to the logged-in user via Configure.user_Id; index goes under "id".
        params.add(new BasicNameValuePair("user_id", Configure.user_Id+""));
        params.add(new BasicNameValuePair("id", index + ""));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来订单信息
     */
    public static ArrayList<DingDan> GetDingDan(int index, String order_status, String id) {
    	// Filled by ParseDingDan, or left empty when parsing throws.
    	ArrayList<DingDan> dingdans = new ArrayList<>();
        String result = "";
        
        try {
            result = GetDingDanResult(index, order_status, id);
            System.out.println("------------result-------------->>"+result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            ParseHandler parseHandler = new ParseHandler();
            dingdans = parseHandler.ParseDingDan(result);
            System.out.println("-----GetDingDan-------list-------------->>"+dingdans);

        } catch (Exception e) {
        }
        return dingdans;

    }
    
    /**
     * 此静态方法用来订单信息中执行HTTP
     */
    public static String GetDingDanResult(int index, String order_status, String id) throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/order_GetUserOrderStatus10List";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The user comes from Configure.user_Id; the string id parameter and the status text are
        // sent as given.
        params.add(new BasicNameValuePair("user_id", Configure.user_Id+""));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("order_status", order_status));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
            System.out.println("order_status=="+order_status+"result=="+strResult);
        }
        return strResult;
    }
    
    /**
     * 此静态方法用来订单状态
     */
    public static ArrayList<DingDanZhuangTai> GetDingDanZhuangTai() {
    	// Returned empty if ParseDingDanZhuangTai throws.
    	ArrayList<DingDanZhuangTai> dingdanzhuangtais = new ArrayList<>();
        String result = "";
        
        try {
            result = GetDingDanZhuangTaiResult();
            Log.i("------------result-------------->>",result);
        } catch (org.apache.http.ParseException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        try {
            ParseHandler parseHandler = new ParseHandler();
            dingdanzhuangtais = parseHandler.ParseDingDanZhuangTai(result);

        } catch (Exception e) {
        }
        return dingdanzhuangtais;

    }
    
    /**
     * 此静态方法用来订单状态中执行HTTP
     */
    public static String GetDingDanZhuangTaiResult() throws ParseException, IOException {
        String SERVER_URL = Configure.serverurl + "/order_GetUserOrderList";
        HttpPost request = new HttpPost(SERVER_URL);
        // Post运作传送变数必须用NameValuePair[]阵列储存
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        // The only field is the logged-in user's id, so login must have set Configure.user_Id
        // first.
        params.add(new BasicNameValuePair("user_id", Configure.user_Id+""));
        request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

        HttpResponse httpResponse = null;
        try {
            httpResponse = new DefaultHttpClient().execute(request);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String strResult;
        if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
            strResult = "ssss";
        } else {
        	strResult = EntityUtils.toString(httpResponse.getEntity());
            Log.i("result", strResult);
            // 获取json结果
        }
        return strResult;
    }
    
	/**
	 * 此静态方法用来获取衣服类型
	 */
	public static ArrayList<Clothes> GetYiFuLeiXing(int flag) {
		// Empty on parse failure; the printed "Exception" is the only trace of it.
		ArrayList<Clothes> clothes = new ArrayList<Clothes>();
		String result = "";

		try {
			// 获取衣服类型
			result = GetYiFuLeiXingResult(flag);
			System.out.println("------------result-------------->>"+result);
		}  catch (ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			ParseHandler parseHandler = new ParseHandler();
			// ParseYiFuLeiXing handles the body from either endpoint chosen by flag.
			clothes = parseHandler.ParseYiFuLeiXing(result);

		} catch (Exception e) {
			System.out.println("Exception");
		}
		return clothes;

	}

	/**
	 * 此静态方法用来获取衣服类型中执行HTTP
	 */
	public static String GetYiFuLeiXingResult(int flag) throws ParseException,
			IOException {
		String SERVER_URL;
		// Only flag 0 selects the first endpoint; any other value, including 1 or -1, selects the
		// full type list.
		if (flag == 0) {
			SERVER_URL = Configure.serverurl + "/ClohtesType7Packet2";
		} else {
			SERVER_URL = Configure.serverurl + "/clothestype_GetAllClothestype";
		}

		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = null;

		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
		}
		return strResult;
	}
	
	/**
	 * 此静态方法用来获取衣柜
	 */
	public static ArrayList<Position> GetYiGui() {
		// Empty when ParseYiGui throws.
		ArrayList<Position> position = new ArrayList<Position>();
		String result = "";

		try {
			// 获取衣柜
			result = GetYiGuiResult();
			System.out.println("------------result-------------->>"+result);
		}  catch (ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			ParseHandler parseHandler = new ParseHandler();
			position = parseHandler.ParseYiGui(result);

		} catch (Exception e) {
			System.out.println("Exception");
		}
		return position;

	}
	
	/**
	 * 此静态方法用来获取衣柜中执行HTTP
	 */
	public static String GetYiGuiResult() throws ParseException, IOException {

		// No parameters are sent, so the result does not depend on the logged-in user.
		String SERVER_URL = Configure.serverurl + "/Cabinet_GetAllCabinet";

		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = null;

		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
		}
		return strResult;
	}
	
	/**
	 * 此静态方法用来获取订单编号
	 */
	public static String GetDingDanBianHao(String OrdersInfo) {
		String result = "";

		try {
			result = GetDingDanBianHaoResult(OrdersInfo);
			System.out.println("------------result-------------->>"+result);
		}  catch (ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			JSONObject ob=new JSONObject(result);
			// Unlike the int-code wrappers, getJSONObject requires "return" to be a real object; a
			// missing key or the "ssss" marker throws into the catch, which gives "0".
			String code = JsonUtil.getString(ob.getJSONObject("return"), "code");
			// Overwritten before the code check, so any code other than "1" returns "0" instead of
			// the raw body.
			result = "0";
			if(code.equals("1")){
				JSONArray jArray2=null;
				jArray2=ob.getJSONArray("result");
				JSONObject obj = (JSONObject) jArray2.get(0);
				// On success the returned string is the "order_id" of the first "result" element.
				result = JsonUtil.getString(obj, "order_id");
				
				// Both ids are cached for the payment step: GetDingDanTiJiaoResult sends orderId
				// as the order id and may send order_id as the business number.
				Configure.order_id = JsonUtil.getString(obj, "order_id");
				Configure.orderId = JsonUtil.getString(obj, "orderid");
			}
			
		} catch (Exception e) {
			System.out.println("Exception");
			result = "0";// 回答无法解析即为失败
		}
		return result;

	}
	
	/**
	 * 此静态方法用来获取订单编号中执行HTTP
	 */
	public static String GetDingDanBianHaoResult(String OrdersInfo) throws ParseException,
			IOException {

		String SERVER_URL = Configure.serverurl + "/CreateOrder";

		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The whole order travels as one opaque form field; the caller serializes it.
		params.add(new BasicNameValuePair("OrdersInfo", OrdersInfo));
		
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = null;

		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
		}
		return strResult;
	}
	
	/**
	 * 此静态方法用来获取TN
	 */
	public static String GetDingDanTN(String orderID, String txnAm, String merId) {
		String result = "";

		try {
			// 获取TN
			result = GetDingDanTNResult(orderID, txnAm, merId);
			System.out.println("------------result-------------->>"+result);
		}  catch (ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			JSONObject ob=new JSONObject(result);
			// Same success test as order creation: "return" must be an object whose "code" reads
			// "1".
			String code = JsonUtil.getString(ob.getJSONObject("return"), "code");
			result = "0";
			if(code.equals("1")){
				JSONArray jArray2=null;
				jArray2=ob.getJSONArray("result");
				JSONObject obj = (JSONObject) jArray2.get(0);
				// The tn string from the first "result" element is returned; "0" is the failure
				// value, so a tn of "0" would look like a failure.
				result = JsonUtil.getString(obj, "tn");
			}
			
		} catch (Exception e) {
			System.out.println("Exception");
			result = "0";// 回答无法解析即为失败
		}
		return result;

	}
	
	/**
	 * 此静态方法用来获取TN中执行HTTP
	 */
	public static String GetDingDanTNResult(String orderID, String txnAm, String merId) throws ParseException,
			IOException {

		String SERVER_URL = Configure.serverurl + "/gettn";

		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The txnAm argument is sent under the key "txnAmt".
		params.add(new BasicNameValuePair("txnAmt", txnAm));
		params.add(new BasicNameValuePair("orderID", orderID));
		params.add(new BasicNameValuePair("merId", merId));
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = null;

		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
		}
		return strResult;
	}
	
	/**
	 * 此静态方法用来获取退单
	 */
	public static String GetTuiDan(String id) {
		String result = "";

		try {
			result = GetTuiDanResult(id);
			System.out.println("------------result-------------->>"+result);
		}  catch (ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			JSONObject ob=new JSONObject(result);
			// A body without a "return" object throws here and the catch reports "0".
			String code = JsonUtil.getString(ob.getJSONObject("return"), "code");
			result = "0";
			// Returns the string "1" on success and "0" otherwise, never the server's raw code.
			if(code.equals("1")){
				result = "1";
			}
			
		} catch (Exception e) {
			System.out.println("Exception");
			result = "0";// 回答无法解析即为失败
		}
		return result;

	}
	
	/**
	 * 此静态方法用来退单中执行HTTP
	 */
	public static String GetTuiDanResult(String id) throws ParseException,
			IOException {

		String SERVER_URL = Configure.serverurl + "/order_DeleteOrder";

		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The order id is sent as given, without checks for null or empty.
		params.add(new BasicNameValuePair("id", id));
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = null;

		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
		}
		return strResult;
	}
	
	/**
	 * 此静态方法用来获取提醒取衣
	 */
	public static String GetTiXingQuYi(String id) {
		String result = "";

		try {
			result = GetTiXingQuYiResult(id);
			System.out.println("------------result-------------->>"+result);
		}  catch (ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			JSONObject ob=new JSONObject(result);
			String code = JsonUtil.getString(ob.getJSONObject("return"), "code");
			result = "0";
			// Any server code other than "1", and any parse failure, gives "0".
			if(code.equals("1")){
				result = "1";
			}
			
		} catch (Exception e) {
			System.out.println("Exception");
			result = "0";// 回答无法解析即为失败
		}
		return result;

	}
	
	/**
	 * 此静态方法用来提醒取衣中执行HTTP
	 */
	public static String GetTiXingQuYiResult(String id) throws ParseException,
			IOException {

		String SERVER_URL = Configure.serverurl + "/order_OrderUrgingClothes";

		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Only the order id is sent.
		params.add(new BasicNameValuePair("id", id));
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = null;

		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
		}
		return strResult;
	}
	
	/**
	 * 此静态方法用来获取确认收货
	 */
	public static String GetQueRenShouHuo(String id) {
		String result = "";

		try {
			result = GetQueRenShouHuoResult(id);
			System.out.println("------------result-------------->>"+result);
		}  catch (ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			JSONObject ob=new JSONObject(result);
			String code = JsonUtil.getString(ob.getJSONObject("return"), "code");
			result = "0";
			// "1" means the status change was accepted; everything else collapses to "0".
			if(code.equals("1")){
				result = "1";
			}
			
		} catch (Exception e) {
			System.out.println("Exception");
			result = "0";// 回答无法解析即为失败
		}
		return result;

	}
	
	/**
	 * 此静态方法用来确认收货中执行HTTP
	 */
	public static String GetQueRenShouHuoResult(String id) throws ParseException,
			IOException {

		String SERVER_URL = Configure.serverurl + "/order_UpdateOrderStatus";

		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("id", id));
		// The new status is a fixed literal, so this call always moves the order to that one
		// status.
		params.add(new BasicNameValuePair("orderStatus", "待评价"));
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = null;

		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
		}
		return strResult;
	}
	
	/**
	 * 此静态方法用来获取订单提交
	 */
	public static String GetDingDanTiJiao(String OrdersInfo, String cash, String pay_mode, String businessNumber, String account) {
		String result = "";

		try {
			result = GetDingDanTiJiaoResult(OrdersInfo, cash,  pay_mode,  businessNumber,  account);
			System.out.println("------------result-------------->>"+result);
		}  catch (ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			JSONObject ob=new JSONObject(result);
			String code = JsonUtil.getString(ob.getJSONObject("return"), "code");
			result = "0";
			// On code "1" the first result's "order_id" is returned; otherwise, or on any parse
			// failure, "0".
			if(code.equals("1")){
				JSONArray jArray2=null;
				jArray2=ob.getJSONArray("result");
				JSONObject obj = (JSONObject) jArray2.get(0);
				result = JsonUtil.getString(obj, "order_id");
			}
			
		} catch (Exception e) {
			System.out.println("Exception");
			result = "0";// 回答无法解析即为失败
		}
		return result;

	}
	
	/**
	 * 此静态方法用来订单提交中执行HTTP
	 */
	public static String GetDingDanTiJiaoResult(String OrdersInfo, String cash, String pay_mode, String businessNumber, String account) throws ParseException,
			IOException {

		String SERVER_URL = Configure.serverurl + "/order_pay";

		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The id comes from Configure.orderId, set by a successful GetDingDanBianHao; without that
		// call it still holds whatever value it had before.
		params.add(new BasicNameValuePair("id", Configure.orderId));
		System.out.println("----->"+Configure.orderId);
		params.add(new BasicNameValuePair("cash", cash));
		params.add(new BasicNameValuePair("pay_mode", pay_mode));
		// A null pay_mode throws NullPointerException here, which the wrapper's first try does not
		// catch. Only the fixed literal switches the business number to the cached
		// Configure.order_id; every other mode sends the businessNumber argument.
		if(pay_mode.equals("银联支付")){
			params.add(new BasicNameValuePair("businessNumber", Configure.order_id));
		}else{
			params.add(new BasicNameValuePair("businessNumber", businessNumber));
		}
		params.add(new BasicNameValuePair("account", account));
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = null;

		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
		}
		return strResult;
	}
	
	/**
	 * 此静态方法用来提交反馈
	 */
	public static int GetFanKui(String content) {
		// Uses the same int-code parse as the login and edit wrappers, returning 0 on any failure.
		String result = "";
		int loginRe=0;
		try {
			result = GetFanKuiResult(content);

			Log.i("------------result-------------->>",result);
		} catch (org.apache.http.ParseException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();
		}
		try {
			String config="";
			JSONObject reOb=new JSONObject(result);
			config=reOb.optString("return");
			JSONObject reOb1=new JSONObject(config);
			System.out.println(config);
			config=reOb1.optString("code");
			System.out.println(config);
			// The nested code string becomes the return value, e.g. "1" gives 1.
			loginRe=Integer.parseInt(config);
		} catch (Exception e) {
		}
		return loginRe;
	}

	/**
	 * 此静态方法用来提交反馈时执行HTTP
	 */
	public static String GetFanKuiResult(String content) throws ParseException, IOException {
		String SERVER_URL = Configure.serverurl + "/feedback_Add";
		HttpPost request = new HttpPost(SERVER_URL);
		// Post运作传送变数必须用NameValuePair[]阵列储存
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Feedback is attributed to Configure.user_Id, so it belongs to whoever last logged in.
		params.add(new BasicNameValuePair("user_id", Configure.user_Id+""));
		params.add(new BasicNameValuePair("content", content));
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

		HttpResponse httpResponse = null;
		try {
			httpResponse = new DefaultHttpClient().execute(request);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String strResult;
		if (httpResponse == null || httpResponse.getStatusLine().getStatusCode() == 404) {
			strResult = "ssss";
		} else {
			strResult = EntityUtils.toString(httpResponse.getEntity());
			Log.i("result", strResult);
			// 获取json结果
		}
		return strResult;
	}

}
