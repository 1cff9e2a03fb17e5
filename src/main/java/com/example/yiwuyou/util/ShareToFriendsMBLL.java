/*
 * Opens the system share picker with a fixed plain-text recommendation and subject, started from
 * the given activity.
 */
package com.example.yiwuyou.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/* 分享给好友 */
public class ShareToFriendsMBLL {

	public static void shareForFriend(Activity activity, View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "衣无忧");
		intent.putExtra(Intent.EXTRA_TEXT, "我在用衣无忧洗衣，下单、付款、取衣一步到位，推荐给你！");
		// createChooser makes the picker appear every time instead of reusing a default app.
		activity.startActivity(Intent.createChooser(intent, "分享到"));
	}
}
