/*
 * String helpers; hasLength is true only for a non-null, non-empty string.
 */
package com.example.yiwuyou.util;

/* 字符串工具类 */
public class StringUtil {

	public static boolean hasLength(String str) {
		return str != null && str.length() > 0;
	}
}
