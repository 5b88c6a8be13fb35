/*
 * Home screen: puts a MainFragment in the content frame and sets up a right-side sliding menu at
 * 60% of the screen width. Click handlers either start another activity, open a fixed web page, or
 * toggle the menu. Most activity launches pass "page" and "PageInt" extras that choose the
 * starting tab, and the menu key toggles the menu the same way.
 */
package com.pelvevio.vezarateghtesad;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import com.pelvevio.fragment.MainFragment;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class MainActivity extends BaseActivitymain {
	
	Intent intent;
	MainFragment mainfrag;
	String PageName;
	int PageInt;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		setContentView(R.layout.content_frame);
		SlidingMenu sm = getSlidingMenu();
		sm.setMode(SlidingMenu.RIGHT);
		sm.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		
		
		
		mainfrag = new MainFragment();
		FragmentTransaction trans = getSupportFragmentManager()
				.beginTransaction();
		// replace removes any fragment already in content_frame before adding this one.
		trans.replace(R.id.content_frame, mainfrag);
		trans.commit();

		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		// Example: a width of 1080 gives a 648-pixel menu. Multiplying before dividing keeps
		// integer precision: 721 gives 432, where 721 / 100 * 60 would give 420.
		int width = size.x;

		// Menu takes 60% of the screen width
		sm.setBehindWidth(width * 60 / 100);
		
		
	

    }	
    
	
	/**
	 * Hides the menu if it is showing; otherwise slides in the secondary menu with animation.
	 */
	public void onClickMenu(View view) {
		if (getSlidingMenu().isMenuShowing())
			getSlidingMenu().showContent();
		else
			getSlidingMenu().showSecondaryMenu(true);
	}
	
	public void onClickRss(View v){
		// PageName and PageInt only carry values into the extras; every handler overwrites them
		// before use.
		intent = new Intent(MainActivity.this, NewsActivity.class);
		PageName = "news";
		PageInt = 1;
		intent.putExtra("page", PageName);
		intent.putExtra("PageInt", PageInt);
		startActivity(intent);
		
	}

	public void onClickAbout(View v){
		intent = new Intent(MainActivity.this, AboutActivity.class);
		PageName = "about";
		PageInt = 3;
		intent.putExtra("PageInt", PageInt);
		intent.putExtra("page", PageName);
		startActivity(intent);
		
	}
	public void onClickChart(View v){
		intent = new Intent(MainActivity.this, AboutActivity.class);
		PageName = "about";
		PageInt = 1;
		intent.putExtra("PageInt", PageInt);
		intent.putExtra("page", PageName);
		startActivity(intent);
		
	}
	/**
	 * PageInt 0 opens ContactActivity on its first page; onClickManagement uses 4, its last page.
	 */
	public void onClickContact(View v){
		intent = new Intent(MainActivity.this, ContactActivity.class);
		PageName = "contact";
		PageInt = 0;
		intent.putExtra("PageInt", PageInt);
		intent.putExtra("page", PageName);
		startActivity(intent);
		
	}
	public void onClickMap(View v){
		intent = new Intent(MainActivity.this, MapActivity.class);
		startActivity(intent);
		
	}
	public void onClickPepole(View v){
		intent = new Intent(MainActivity.this, AboutActivity.class);
		PageName = "about";
		PageInt = 0;
		intent.putExtra("PageInt", PageInt);
		intent.putExtra("page", PageName);
		startActivity(intent);
		
	}
	public void onClickMessage(View v){
		intent = new Intent(MainActivity.this, OutlookActivity.class);
		PageName = "outlook";
		PageInt = 3;
		intent.putExtra("PageInt", PageInt);
		intent.putExtra("page", PageName);
		startActivity(intent);
		
	}
	public void onClickRules(View v){
		Intent openUrlintent = new Intent();
		openUrlintent.setAction(Intent.ACTION_VIEW);
		openUrlintent.addCategory(Intent.CATEGORY_BROWSABLE);
		openUrlintent.setData(Uri.parse("http://www.mefa.gov.ir/Portal/Home/Default.aspx?CategoryID=32079fb9-1999-4ad0-9140-d7e9164f33a0"));
		startActivity(openUrlintent);
	}
	public void onClickManagement(View v){
		intent = new Intent(MainActivity.this, ContactActivity.class);
		PageName = "contact";
		PageInt = 4;
		intent.putExtra("PageInt", PageInt);
		intent.putExtra("page", PageName);
		startActivity(intent);
		
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Toggles the menu like onClickMenu but still hands the key to the superclass, so the
        // event is not consumed here.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (getSlidingMenu().isMenuShowing())
    			getSlidingMenu().showContent();
    		else
    			getSlidingMenu().showSecondaryMenu(true);
        }
        return super.onKeyDown(keyCode, event);
    }
}
