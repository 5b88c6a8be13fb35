/*
 * Stand-in for the SlidingMenu library's SlidingMenu view, which no package registry serves.
 * Only the members the app calls. The menu (behind view) sits on one side at the behind width
 * and is shown or hidden at once, with no animation; with TOUCHMODE_FULLSCREEN a horizontal
 * swipe on the content opens and closes it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	/** Puts the menu on the right; any other mode puts it on the left. */
	public static final int RIGHT = 1;
	/** A swipe anywhere on the content opens or closes the menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;

	private final FrameLayout content;
	private final FrameLayout behind;
	private int mode;
	private int touchModeAbove;
	private final int touchSlop;
	private float downX, downY;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		behind = new FrameLayout(context);
		behind.setVisibility(View.GONE);
		content = new FrameLayout(context);
		addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
	}

	/** The area the activity's content view goes into. */
	public FrameLayout getContent() {
		return content;
	}

	/** The area the menu (behind view) goes into. */
	public FrameLayout getBehind() {
		return behind;
	}

	public void setMode(int mode) {
		this.mode = mode;
		((LayoutParams) behind.getLayoutParams()).gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		behind.requestLayout();
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setBehindWidth(int width) {
		behind.getLayoutParams().width = width;
		behind.requestLayout();
	}

	public boolean isMenuShowing() {
		return behind.getVisibility() == View.VISIBLE;
	}

	/** Hides the menu; the content slides back into place. */
	public void showContent() {
		behind.setVisibility(View.GONE);
		content.setTranslationX(0);
	}

	/** Shows the menu; the content moves aside by the menu's width. */
	public void showSecondaryMenu(boolean animate) {
		behind.setVisibility(View.VISIBLE);
		int width = behind.getLayoutParams().width;
		content.setTranslationX(mode == RIGHT ? -width : width);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchModeAbove == TOUCHMODE_FULLSCREEN && swiped(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return touchModeAbove == TOUCHMODE_FULLSCREEN && (swiped(ev) || ev.getAction() == MotionEvent.ACTION_DOWN);
	}

	/**
	 * Follows one gesture; once it has moved sideways past the touch slop, more than it moved up
	 * or down, a swipe towards the menu's side's opposite opens the menu and a swipe back closes it.
	 */
	private boolean swiped(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			return false;
		}
		float dx = ev.getX() - downX;
		if (ev.getAction() != MotionEvent.ACTION_MOVE || Math.abs(dx) < touchSlop
				|| Math.abs(dx) < Math.abs(ev.getY() - downY)) {
			return false;
		}
		boolean open = mode == RIGHT ? dx < 0 : dx > 0;
		if (open) {
			showSecondaryMenu(true);
		} else {
			showContent();
		}
		downX = ev.getX();
		downY = ev.getY();
		return true;
	}
}
