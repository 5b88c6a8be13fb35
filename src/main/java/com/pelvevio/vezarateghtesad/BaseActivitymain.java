/*
 * Hosts a sliding side menu whose fragment lives in the menu_frame container. The menu fragment is
 * created only on a first start and looked up again after recreation. The action bar is hidden,
 * and the home item toggles the menu.
 */
package com.pelvevio.vezarateghtesad;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import com.actionbarsherlock.view.MenuItem;
import com.pelvevio.fragment.MenuActivity;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class BaseActivitymain extends SlidingFragmentActivity {
	protected Fragment mFrag;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar feature has to be requested before setContentView; window features cannot
		// be requested after content is set.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		
		setContentView(R.layout.menu_frame);
		// set the Behind View
		setBehindContentView(R.layout.menu_frame);
		// On recreation the fragment manager has already restored the menu fragment, so it is
		// looked up instead of adding a second copy.
		if (savedInstanceState == null) {
			FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
			mFrag = new MenuActivity();
			t.replace(R.id.menu_frame, mFrag);
			t.commit();
		} else {
			mFrag = this.getSupportFragmentManager().findFragmentById(R.id.menu_frame);
		}
		
		// customize the SlidingMenu
		getSlidingMenu().setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		ActionBar ab = getActionBar();
		if (ab != null) {
			ab.hide();
		}
		
		
	}

	
	/**
	 * The home item opens or closes the sliding menu. Other items go to the superclass, cast to
	 * the platform MenuItem type.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			toggle();
			return true ;
		}
		return super.onOptionsItemSelected((android.view.MenuItem) item);
	}

	
	
	
}
