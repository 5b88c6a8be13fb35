/*
 * Hosts a two-page ViewPager under two tab buttons inside a horizontal scroll strip. Page 0 holds
 * NewsDayFragment and pairs with btnmap; page 1 holds NewsOtherFragment and pairs with btnlist.
 * onCreate builds the pages, adapter and listeners only when the launching intent carries extras,
 * then opens the page named by the PageInt extra. A button click switches the pager, and the
 * page-change listener recolours the buttons and scrolls the strip, so taps and swipes end in the
 * same state. isNetworkConnected is a separate check on the active network.
 */
package com.pelvevio.vezarateghtesad;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import com.pelvevio.adpter.PagerAdapter;
import com.pelvevio.fragment.NewsDayFragment;
import com.pelvevio.fragment.NewsOtherFragment;

import java.util.Vector;

public class NewsActivity extends FragmentActivity {
	
	
	
	/**
	 * Screen width in pixels, read once in onCreate and used to scroll the tab strip.
	 */
	int width;
	  

	  HorizontalScrollView hsl;
	Button btnlist ;
	Button btnmap;
	    
	/**
	 * Page order fixes the index each button selects: dayfrag is 0 and otherfrag is 1.
	 */
	Vector<Fragment> fragments = new Vector<Fragment>();
	    
		NewsDayFragment dayfrag;
		NewsOtherFragment otherfrag;
		String PageName;
		/**
		 * Read from the "page" and "PageInt" extras; PageInt is the first page shown and is 0 when
		 * the key is absent.
		 */
		int PageInt;
		/**
		 * All setup below sits inside the extras check, so an intent without extras leaves the
		 * pager without an adapter and the buttons without listeners.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.activity_news);
			
			ActionBar actionBar = getActionBar();
			
    		actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_SHOW_TITLE);
    		
    	    
             actionBar.setHomeButtonEnabled(true); 
           
             
             Intent intent = getIntent();
				Bundle b = intent.getExtras();
				if(b!= null)
				{
					
					PageName=b.getString("page");
					PageInt=b.getInt("PageInt");
					  Display display = getWindowManager().getDefaultDisplay();
					  
					  Point size = new Point();
					  display.getSize(size);
					   width = size.x;
					  
					  
				        
					  hsl=(HorizontalScrollView) findViewById(R.id.hsv);
					
				                  
					  dayfrag = new NewsDayFragment();      
				        
				      otherfrag=new NewsOtherFragment();  
				        
				                  
				      

				     

				                  

				       

				                  

				       fragments.add(dayfrag );
				        
				        fragments.add(otherfrag );
				   
		
		
		                btnlist =(Button) findViewById(R.id.btn_list);

						btnmap =(Button) findViewById(R.id.btn_map);
						
						
						
						mPagerAdapter = new PagerAdapter(super.getSupportFragmentManager(), fragments);
				        mPager = (ViewPager) super.findViewById(R.id.pager);
				        // With only two pages, a limit of 1 keeps both fragments alive, so
				        // switching pages recreates neither one.
				        mPager.setOffscreenPageLimit(1);
				        mPager.setAdapter(mPagerAdapter);
				        
						        btnlist.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										
										mPager.setCurrentItem(1);
										  // Scrolls so that the button's right edge sits
										  // x_position pixels from the strip's visible left edge.
										  // For example, width 1080 and a 200 px button ending at
										  // 900 give x_position 440 and a scroll of 460, which
										  // shows the right edge at 440.
										  int x_position = (width-btnlist.getWidth())/2;
		        		    			   hsl.scrollTo( btnlist.getRight()-( x_position), btnlist.getTop());
									
									}
								});
								        
								        
								        btnmap.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												mPager.setCurrentItem(0);
												  int x_position = (width-btnmap.getWidth())/2;
				        		    			   hsl.scrollTo( btnmap.getRight()-( x_position), btnmap.getTop());
											}
										});
										      
										        
										     
										        // Keep the tab button of the selected page centred and highlighted
										        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
													
													@Override
													public void onPageSelected(int position) {
														// Both buttons are reset to white first, so only the
														// selected page's button ends up highlighted; any
														// position other than 0 or 1 leaves both white.
														btnmap.setTextColor(Color.WHITE);
														btnlist.setTextColor(Color.WHITE);
														  int x_position=0;
														 switch (position) {
														case 0:
															 x_position = (width-btnmap.getWidth())/2;
					        		    			   hsl.scrollTo( btnmap.getRight()-( x_position), btnmap.getTop());
													  
					        		    			   btnmap.setTextColor(Color.rgb(116,173,180));
														break;
														
														case 1:
															  x_position = (width-btnlist.getWidth())/2;
							        		    			   hsl.scrollTo( btnlist.getRight()-( x_position), btnlist.getTop());
							        		    			   btnlist.setTextColor(Color.rgb(116,173,180));
														break;

														default:
															break;
														}
														
														 
													}
													
													@Override
													public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
														
													}
													
													@Override
													public void onPageScrollStateChanged(int state) {
														
													}
												});
						  
				// Runs after the listener is attached, so a move to another page made by this call
				// goes through onPageSelected.
				mPager.setCurrentItem(PageInt);
				        
				}
             
            
             
             
		}
		/**
		 * Returns true exactly when ConnectivityManager reports some active network, and false
		 * when it reports none.
		 */
		public boolean isNetworkConnected() {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni == null) {
				// There are no active networks.
				return false;
			} else
				return true;
		}

		/**
		 * Declared after the methods but assigned in onCreate; both stay null if the extras check
		 * fails.
		 */
		private PagerAdapter mPagerAdapter;	
		private ViewPager mPager;
		
		/**
		 * Every option item, including the home icon, acts as a back press and is reported as
		 * handled.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			onBackPressed(); 
			return true;
		}
		
		
}
