/*
 * Shows four fragment pages in a swipeable pager, with a horizontally scrolling strip of four tab
 * buttons above it. onCreate builds the fragments in page order and wires each button to jump to
 * its page. It also installs a page-change listener that records the current index in PageInt,
 * recolors the buttons and scrolls the strip. onStart replays that highlight-and-scroll step for
 * PageInt after a short delay, so the page asked for by the launching intent, or the last one
 * viewed, is shown. Any menu item acts as Back, and onClickChart opens a web page in a browser.
 */
package com.pelvevio.vezarateghtesad;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import com.pelvevio.adpter.PagerAdapter;
import com.pelvevio.fragment.AboutChartFragment;
import com.pelvevio.fragment.AboutGoalFragment;
import com.pelvevio.fragment.AboutListManagerFragment;
import com.pelvevio.fragment.HistoryFragment;

import java.util.Vector;

@SuppressWarnings("deprecation")
public class AboutActivity extends FragmentActivity {

	private PagerAdapter mPagerAdapter;
	private ViewPager mPager;
	HorizontalScrollView hsl;
	Button btnListManager, btnGoal, btnchart, btnHistory;
	AboutChartFragment chartfrag;
	AboutGoalFragment goalfrag;
	AboutListManagerFragment managerfrag;
	HistoryFragment historyfrag;
	Vector<Fragment> fragments = new Vector<Fragment>();
	/**
	 * Screen width in pixels, read once in onCreate and used by every strip-scrolling calculation.
	 */
	int width ;
	String PageName;
	/**
	 * Current page index from 0 to 3. It starts from the intent extra and is overwritten on every
	 * page selection, so onStart can restore the last page shown.
	 */
	int PageInt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		ActionBar ab = getActionBar();
		ab.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_SHOW_TITLE);
		// Makes the action bar's home icon clickable, so the tap reaches onOptionsItemSelected.
		ab.setHomeButtonEnabled(true);
		Intent intent=getIntent();
		
		Bundle extras= intent.getExtras();
		// An intent without extras, like a missing "PageInt" key, opens the first page.
		if(extras==null)
			extras=new Bundle();
		if(extras!=null)
		{
			PageName=extras.getString("page");
			PageInt=extras.getInt("PageInt");
		
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			width= size.x;
			
			hsl = (HorizontalScrollView) findViewById(R.id.hsv);
			chartfrag = new AboutChartFragment();
			goalfrag = new AboutGoalFragment();
			managerfrag = new AboutListManagerFragment();
			historyfrag = new HistoryFragment();
			
			
			// The insertion order fixes the page indexes: 0 list manager, 1 chart, 2 goal, 3
			// history. The buttons and both switch statements use these same numbers.
			fragments.add(managerfrag);
			fragments.add(chartfrag);
			fragments.add(goalfrag);
			fragments.add( historyfrag);
		

			btnHistory = (Button) findViewById(R.id.btnHistory);
			btnGoal = (Button) findViewById(R.id.btnGoal);
			btnListManager = (Button) findViewById(R.id.ListManager);
			btnchart = (Button) findViewById(R.id.btnChart);

			this.mPagerAdapter = new PagerAdapter(
					super.getSupportFragmentManager(), fragments);
			this.mPager = (ViewPager) super.findViewById(R.id.pager);
			// Keeps one page on each side of the current one alive instead of destroying it when
			// it scrolls off screen.
			mPager.setOffscreenPageLimit(1);
			
			mPager.setAdapter(this.mPagerAdapter);
			
			btnHistory.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mPager.setCurrentItem(3);
					// Scrolls the strip to the button's right edge minus half the leftover width.
					// For example, with width 720, a button 200 wide and right edge 900: center is
					// 260 and the strip scrolls to x 640.
					int center = (width - btnHistory.getWidth()) / 2;
					hsl.scrollTo(btnHistory.getRight() - center, btnHistory.getTop());
				
				}
			});
			btnchart.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Only the page changes here; the highlight color is applied by onPageSelected
					// when the pager reports the new page.
					mPager.setCurrentItem(1);
					int center = (width - btnchart.getWidth()) / 2;
					hsl.scrollTo(btnchart.getRight() - center, btnchart.getTop());
				
				}
			});

			
			
			btnGoal.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mPager.setCurrentItem(2);
					int center = (width - btnGoal.getWidth()) / 2;
					hsl.scrollTo(btnGoal.getRight() - center, btnGoal.getTop());
					
				}
			});
			
			btnListManager.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mPager.setCurrentItem(0);
					int center = (width - btnListManager.getWidth()) / 2;
					hsl.scrollTo(btnListManager.getRight() - center, btnListManager.getTop());
					
				}
			});

			mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

				@Override
				public void onPageScrollStateChanged(int state) {

				}

				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

				}

				@Override
				public void onPageSelected(int position) {
					// Records the index so that a later onStart shows this page again.
					PageInt = position;
					// Every button is reset to white first, so only the selected one keeps the
					// highlight color set in the matching case.
					btnHistory.setTextColor(Color.WHITE);
					btnGoal.setTextColor(Color.WHITE);
					btnchart.setTextColor(Color.WHITE);
					btnListManager.setTextColor(Color.WHITE);

					switch (position) {
					case 0:

						int center = (width - btnListManager.getWidth()) / 2;
						hsl.scrollTo(btnListManager.getRight() - center,
								btnListManager.getTop());
						btnListManager.setTextColor(Color.rgb(116, 173, 180));
						break;

					case 1:

						center = (width - btnchart.getWidth()) / 2;
						hsl.scrollTo(btnchart.getRight() - center,
								btnchart.getTop());
						btnchart.setTextColor(Color.rgb(116, 173, 180));
						break;

					case 2:

						center = (width - btnGoal.getWidth()) / 2;
						hsl.scrollTo(btnGoal.getRight() - center,
								btnGoal.getTop());
						btnGoal.setTextColor(Color.rgb(116, 173, 180));
						break;
						
					case 3:

						center = (width - btnHistory.getWidth()) / 2;
						hsl.scrollTo(btnHistory.getRight() - center,
								btnHistory.getTop());
						btnHistory.setTextColor(Color.rgb(116, 173, 180));
						break;

					}
				}
				
			});
		}
	}

	
	
	@Override
	public void onStart() {
		try{
		super.onStart();
		// The work is posted with a 100 ms delay rather than run at once, so the button sizes and
		// positions it reads come after layout has had a chance to run. Read before layout, they
		// would be zero.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				
				
				// Clears every highlight. If PageInt is outside 0 to 3, no case matches, the page
				// is left unchanged and all buttons stay white.
				btnHistory.setTextColor(Color.WHITE);
				btnGoal.setTextColor(Color.WHITE);
				btnchart.setTextColor(Color.WHITE);
				btnListManager.setTextColor(Color.WHITE);

				switch (PageInt) {
				case 0:
				
	                mPager.setCurrentItem(PageInt);
					int center = (width - btnListManager.getWidth()) / 2;
					hsl.scrollTo(btnListManager.getRight() - center,
							btnListManager.getTop());
					btnListManager.setTextColor(Color.rgb(116, 173, 180));
					break;

				case 1:
					mPager.setCurrentItem(PageInt);
					center = (width - btnchart.getWidth()) / 2;
					hsl.scrollTo(btnchart.getRight() - center,
							btnchart.getTop());
					btnchart.setTextColor(Color.rgb(116, 173, 180));
					break;

				case 2:
					mPager.setCurrentItem(PageInt);
					center = (width - btnGoal.getWidth()) / 2;
					hsl.scrollTo(btnGoal.getRight() - center,
							btnGoal.getTop());
					btnGoal.setTextColor(Color.rgb(116, 173, 180));
					break;
					
				case 3:
					mPager.setCurrentItem(PageInt);
					center = (width - btnHistory.getWidth()) / 2;
					hsl.scrollTo(btnHistory.getRight() - center,
							btnHistory.getTop());
					btnHistory.setTextColor(Color.rgb(116, 173, 180));
					break;

				}
			
			
			}
			
		}, 100);
		}
		catch(Exception g)
		{
			
		}
		
	}
	/**
	 * Builds a browsable VIEW intent for a fixed web address and starts it, handing the page to
	 * whatever app handles that URI.
	 */
	public void onClickChart(View view) {
		Intent intent= new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse("http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?Object=File&CategoryID=89dbf90c-b08e-4dc8-80b6-aef25da59441&WebPartID=e24bb5fa-4fb7-4821-b05d-502d9238c38e&ID=aaa82cdf-3d2e-4772-966e-d1718f68f51a&Mode=Comment/"));
		startActivity(intent);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every menu item, including the home icon, is treated as a Back press and reported as
		// handled.
		onBackPressed();
		return true;
	}
}
