/*
 * Shows guide pages held in a ViewFlipper and pages through them by gesture: a tap or a left swipe
 * advances, and a right swipe goes back. Touch events reach the GestureDetector through
 * onTouchEvent. On the last child, showNext opens PageFourActicity and finishes this activity
 * instead of wrapping around.
 */
package com.example.yiwuyou.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewFlipper;

/**
 * 引导页（page01~page03），点击或左滑翻页，最后一页之后进入第四页
 */
public class BootPagesActivity extends Activity {
	private ViewFlipper guidePages;
	private GestureDetector detector;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bootpage);
		guidePages = (ViewFlipper) findViewById(R.id.guidePages);
		detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				showNext();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Horizontal travel must exceed 50 pixels. For example, moving from x=300 to x=200
				// is 100, so it advances. Going back stops at child 0.
				if (e1.getX() - e2.getX() > 50) {// 左滑下一页
					showNext();
				} else if (e2.getX() - e1.getX() > 50 && guidePages.getDisplayedChild() > 0) {// 右滑上一页
					guidePages.showPrevious();
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	private void showNext() {
		if (guidePages.getDisplayedChild() == guidePages.getChildCount() - 1) {
			startActivity(new Intent(this, PageFourActicity.class));
			finish();
		} else {
			guidePages.showNext();
		}
	}
}
