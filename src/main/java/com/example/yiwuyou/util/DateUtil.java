/*
 * Formats a Date with a caller-given SimpleDateFormat pattern, returning an empty string for a
 * null date.
 */
package com.example.yiwuyou.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/* 日期工具类 */
public class DateUtil {

	public static String parseDateToString(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}
}
