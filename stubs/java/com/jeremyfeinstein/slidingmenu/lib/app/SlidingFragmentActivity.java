/*
 * Stand-in for the SlidingMenu library's SlidingFragmentActivity, which no package registry
 * serves. Only the members the app calls: the window holds a SlidingMenu, setContentView fills
 * its content area and setBehindContentView its menu.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {

	private SlidingMenu slidingMenu;

	/** Made on first use and put in the window then, so onCreate can still request window features. */
	public SlidingMenu getSlidingMenu() {
		if (slidingMenu == null) {
			slidingMenu = new SlidingMenu(this);
			super.setContentView(slidingMenu);
		}
		return slidingMenu;
	}

	/** Replaces the content area's views with the layout. */
	@Override
	public void setContentView(int layoutResID) {
		fill(getSlidingMenu().getContent(), layoutResID);
	}

	/** Replaces the menu's views with the layout. */
	public void setBehindContentView(int layoutResID) {
		fill(getSlidingMenu().getBehind(), layoutResID);
	}

	public void toggle() {
		if (getSlidingMenu().isMenuShowing()) {
			getSlidingMenu().showContent();
		} else {
			getSlidingMenu().showSecondaryMenu(true);
		}
	}

	private void fill(ViewGroup area, int layoutResID) {
		area.removeAllViews();
		getLayoutInflater().inflate(layoutResID, area);
	}
}
