/*
 * Posts form fields to a URL with Apache HttpClient and returns the reply body as text.
 */
package com.example.yiwuyou.util;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/* 网络请求基类：POST 表单，返回应答文字，出错返回空串 */
public class BaseRequest {

	/**
	 * Sends the pairs as a UTF-8 URL-encoded body in one POST. Any exception, such as a network
	 * failure, is printed and yields the empty string, so an error and an empty reply look the
	 * same to callers.
	 */
	public static String postRequest(String url, List<NameValuePair> values) {
		String strResult = "";
		try {
			HttpPost request = new HttpPost(url);
			request.setEntity(new UrlEncodedFormEntity(values, HTTP.UTF_8));
			HttpResponse httpResponse = new DefaultHttpClient().execute(request);
			strResult = EntityUtils.toString(httpResponse.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}
}
