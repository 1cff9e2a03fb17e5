/*
 * Thin wrappers over JSONObject's opt methods, so missing keys give defaults such as empty text, 0
 * or false instead of exceptions.
 */
package com.example.yiwuyou.util;

import java.util.Date;

import org.json.JSONObject;

/* json 取值工具类，缺少的字段给默认值 */
public class JsonUtil {

	public static String getString(JSONObject object, String name) {
		return object.optString(name);
	}

	public static int getInt(JSONObject object, String name) {
		return object.optInt(name);
	}

	public static double getDouble(JSONObject object, String name) {
		// optDouble would default to NaN; passing 0 makes a missing or non-numeric value read as
		// 0.
		return object.optDouble(name, 0);
	}

	public static boolean getBoolean(JSONObject object, String name) {
		return object.optBoolean(name);
	}

	// 日期为毫秒数文字
	public static Date getDate(JSONObject object, String name) {
		// JSON null gives a null date rather than the text "null"; other text must be epoch
		// milliseconds, or parseLong throws NumberFormatException.
		String time = object.isNull(name) ? null : object.optString(name);
		return StringUtil.hasLength(time) ? new Date(Long.parseLong(time)) : null;
	}
}
