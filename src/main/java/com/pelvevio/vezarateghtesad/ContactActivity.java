/*
 * Shows five contact pages in a ViewPager under a scrollable strip of tab buttons, and opens on
 * the page index passed in the launching intent. onCreate builds the five fragments in a fixed
 * order and gives them to PagerAdapter. It then ties each button to its page index. The
 * page-change listener stores the index in PageInt, turns every tab white, then highlights the
 * selected tab and scrolls the strip to it. Shortly after each onStart, the same highlight is
 * repeated for PageInt and the pager is moved there. Several handlers open fixed web pages in a
 * browser, and any options item goes back.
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
import com.pelvevio.fragment.ConatctContactFragment;
import com.pelvevio.fragment.ConatctPublishersFragment;
import com.pelvevio.fragment.ContactPhoneNumberFragment;
import com.pelvevio.fragment.ContactProjectFragment;
import com.pelvevio.fragment.ContactRegulationsFragment;

import java.util.Vector;

public class ContactActivity extends FragmentActivity {
	/**
	 * Index of the page to show, 0 to 4; first set from the intent's "PageInt" extra, then updated
	 * on every page selection.
	 */
	int PageInt;
	String PageName;
	ConatctContactFragment Contactfrag;
	ContactProjectFragment Projectfrag;
	ConatctPublishersFragment Publishersfrag;
	ContactRegulationsFragment Regulationsfrag;
	ContactPhoneNumberFragment managerPhonefrag;
	Button btnContact, btnProject, btnPublishers, btnRegulations, btnManagerPhone;
	HorizontalScrollView hsl;
	/**
	 * Screen width in pixels, read once in onCreate and used by every tab-scroll calculation.
	 */
	int width;

	/**
	 * Insertion order is page order: index 0 is Contactfrag and index 4 is managerPhonefrag,
	 * matching the indices the buttons and switches use.
	 */
	Vector<Fragment> fragments = new Vector<Fragment>();
	private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact);
		// In setDisplayOptions only the bits in the mask change; here that is only SHOW_TITLE, and
		// SHOW_TITLE is absent from the options, so this call hides the title.
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP
				| ActionBar.DISPLAY_USE_LOGO, ActionBar.DISPLAY_SHOW_TITLE);
		actionBar.setHomeButtonEnabled(true);


		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		
		// An intent without extras opens the first page.
		if (extras == null)
			extras = new Bundle();
		if (extras != null) {
			PageName = extras.getString("page");
			// getInt returns 0 when "PageInt" is missing, so an empty Bundle leads to page 0.
			PageInt = extras.getInt("PageInt");
			
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			width = size.x;
			hsl = (HorizontalScrollView) findViewById(R.id.hsv);

			Contactfrag = new ConatctContactFragment();
			Projectfrag = new ContactProjectFragment();
			Publishersfrag = new ConatctPublishersFragment();
			Regulationsfrag = new ContactRegulationsFragment();
			managerPhonefrag = new ContactPhoneNumberFragment();
			fragments.add(Contactfrag);
			fragments.add(Projectfrag);
			fragments.add(Publishersfrag);
			fragments.add(Regulationsfrag);			
			fragments.add(managerPhonefrag);
			
			btnContact = (Button) findViewById(R.id.btnContactUs);
			btnProject = (Button) findViewById(R.id.btnProject);
			btnPublishers = (Button) findViewById(R.id.btnPublishers);
			btnRegulations = (Button) findViewById(R.id.btnRegulations);
			btnManagerPhone = (Button) findViewById(R.id.ManagerPhone);			

			mPagerAdapter = new PagerAdapter(super.getSupportFragmentManager(),
					fragments);
	
			mPager = (ViewPager) super.findViewById(R.id.pager);
			// Keeps one page on each side of the shown page alive.
			mPager.setOffscreenPageLimit(1);
			mPager.setAdapter(mPagerAdapter);

			// Each tab button selects its page and scrolls itself to the middle of the strip
			btnManagerPhone.setOnClickListener(new View.OnClickListener() {
				public void onClick(View object) {
					mPager.setCurrentItem(4);
					// Worked example: width 1080 and a 200-pixel button give a center of 440. A
					// button whose right edge sits at 900 in the strip then gives scrollTo(460),
					// which puts that right edge 440 pixels from the view's left.
					int center = (width - btnManagerPhone.getWidth()) / 2;
					hsl.scrollTo(btnManagerPhone.getRight() - center,
							btnManagerPhone.getTop());
				}
			});
			
			btnRegulations.setOnClickListener(new View.OnClickListener() {
				public void onClick(View object) {
					mPager.setCurrentItem(3);
					int center = (width - btnRegulations.getWidth()) / 2;
					hsl.scrollTo(btnRegulations.getRight() - center,
							btnRegulations.getTop());
				}
			});

			btnPublishers.setOnClickListener(new View.OnClickListener() {
				public void onClick(View object) {
					mPager.setCurrentItem(2);
					int center = (width - btnPublishers.getWidth()) / 2;
					hsl.scrollTo(btnPublishers.getRight() - center,
							btnPublishers.getTop());
				}
			});
			btnProject.setOnClickListener(new View.OnClickListener() {
				public void onClick(View object) {
					mPager.setCurrentItem(1);
					int center = (width - btnProject.getWidth()) / 2;
					hsl.scrollTo(btnProject.getRight() - center, btnProject.getTop());
				}
			});
			
			
			btnContact.setOnClickListener(new View.OnClickListener() {
				public void onClick(View object) {
					mPager.setCurrentItem(0);
					int center = (width - btnContact.getWidth()) / 2;
					hsl.scrollTo(btnContact.getRight() - center, btnContact.getTop());
					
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
					// Recording the position here is what lets onStart restore the same tab when
					// the screen starts again.
					PageInt = position;
					// Resetting all five first means that only the button chosen by the switch
					// ends up highlighted.
					btnContact.setTextColor(Color.WHITE);
					btnProject.setTextColor(Color.WHITE);
					btnPublishers.setTextColor(Color.WHITE);
					btnRegulations.setTextColor(Color.WHITE);
					btnManagerPhone.setTextColor(Color.WHITE);
					
					// A position outside 0 to 4 matches no case and leaves every tab white.
					switch (position) {
					case 0:
						int center = (width - btnContact.getWidth()) / 2;
						hsl.scrollTo(btnContact.getRight() - center, btnContact.getTop());
						btnContact.setTextColor(Color.rgb(116, 173, 180));
						break;
					case 1:
						
						center = (width - btnProject.getWidth()) / 2;
						hsl.scrollTo(btnProject.getRight() - center, btnProject.getTop());
						btnProject.setTextColor(Color.rgb(116, 173, 180));
						break;
					case 2:
						center = (width - btnPublishers.getWidth()) / 2;
						hsl.scrollTo(btnPublishers.getRight() - center, btnPublishers.getTop());
						btnPublishers.setTextColor(Color.rgb(116, 173, 180));
						break;
					case 3:
						center = (width - btnRegulations.getWidth()) / 2;
						hsl.scrollTo(btnRegulations.getRight() - center, btnRegulations.getTop());
						btnRegulations.setTextColor(Color.rgb(116, 173, 180));
						break;
					case 4:
						center = (width - btnManagerPhone.getWidth()) / 2;
						hsl.scrollTo(btnManagerPhone.getRight() - center, btnManagerPhone.getTop());
						btnManagerPhone.setTextColor(Color.rgb(116, 173, 180));
						break;
						
					}
					
				}
			});
			}
		

    }

    @Override
    public void onStart() {
    	// Exceptions thrown here, including from super.onStart, are caught and ignored; the posted
    	// Runnable runs later, outside this try.
    	try {
		super.onStart();
		
		// Delayed so the buttons are laid out before their positions are read
		Handler handler = new Handler();
		// Runs on every onStart; PageInt follows the selected page, so returning to this screen
		// keeps it.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				
				btnContact.setTextColor(Color.WHITE);
				btnProject.setTextColor(Color.WHITE);
				btnPublishers.setTextColor(Color.WHITE);
				btnRegulations.setTextColor(Color.WHITE);
				btnManagerPhone.setTextColor(Color.WHITE);
				
				// This repeats the onPageSelected highlighting for the stored index, because the
				// listener may not fire when the page is unchanged.
				switch (PageInt) {
				case 0:
					int center = (width - btnContact.getWidth()) / 2;
					hsl.scrollTo(btnContact.getRight() - center, btnContact.getTop());
					btnContact.setTextColor(Color.rgb(116, 173, 180));
					break;
				case 1:
					
					center = (width - btnProject.getWidth()) / 2;
					hsl.scrollTo(btnProject.getRight() - center, btnProject.getTop());
					btnProject.setTextColor(Color.rgb(116, 173, 180));
					break;
				case 2:
					center = (width - btnPublishers.getWidth()) / 2;
					hsl.scrollTo(btnPublishers.getRight() - center, btnPublishers.getTop());
					btnPublishers.setTextColor(Color.rgb(116, 173, 180));
					break;
				case 3:
					center = (width - btnRegulations.getWidth()) / 2;
					hsl.scrollTo(btnRegulations.getRight() - center, btnRegulations.getTop());
					btnRegulations.setTextColor(Color.rgb(116, 173, 180));
					break;
				case 4:
					center = (width - btnManagerPhone.getWidth()) / 2;
					hsl.scrollTo(btnManagerPhone.getRight() - center, btnManagerPhone.getTop());
					btnManagerPhone.setTextColor(Color.rgb(116, 173, 180));
					break;
					
				}
				// If PageInt differs from the current page, this also fires onPageSelected, which
				// applies the same highlight again.
				mPager.setCurrentItem(PageInt);
								
			}
		}, 100);
    	}
    	catch (Exception e) {
			
		}
    }
    /**
     * Each of these click handlers builds a browsable ACTION_VIEW intent for one fixed web address
     * and starts it; none of them is called from inside this class.
     */
    public void onClickListPhone(View v){
    	Intent openUrlintent = new Intent();
    	openUrlintent.setAction(Intent.ACTION_VIEW);
    	openUrlintent.addCategory(Intent.CATEGORY_BROWSABLE);
    	openUrlintent.setData(Uri.parse("http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?ID=a1b62b84-e734-46a5-b0ed-9ee80ac86db5"));
    	startActivity(openUrlintent);
    }

    public void onClickNumberPhone(View v){
    	Intent openUrlintent = new Intent();
    	openUrlintent.setAction(Intent.ACTION_VIEW);
    	openUrlintent.addCategory(Intent.CATEGORY_BROWSABLE);
    	openUrlintent.setData(Uri.parse("http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?ID=d9fe934f-5e73-4c54-92e9-3f96d1543d70"));
    	startActivity(openUrlintent);
    }

    public void onClickComplaint(View v){
    	Intent openUrlintent = new Intent();
    	openUrlintent.setAction(Intent.ACTION_VIEW);
    	openUrlintent.addCategory(Intent.CATEGORY_BROWSABLE);
    	openUrlintent.setData(Uri.parse("http://www.mefa.gov.ir/Portal/Home/Default.aspx?CategoryID=1985614f-988a-4b65-91de-490f4de10fee"));
    	startActivity(openUrlintent);
    }

    public void onClickBookForeign(View v){
    	Intent openUrlintent = new Intent();
    	openUrlintent.setAction(Intent.ACTION_VIEW);
    	openUrlintent.addCategory(Intent.CATEGORY_BROWSABLE);
    	openUrlintent.setData(Uri.parse("http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?ID=d638cabe-a6fd-4438-bad4-9a4f3ee76ba5"));
    	startActivity(openUrlintent);
    }

    public void onClickBookIran(View v){
    	Intent openUrlintent = new Intent();
    	openUrlintent.setAction(Intent.ACTION_VIEW);
    	openUrlintent.addCategory(Intent.CATEGORY_BROWSABLE);
    	openUrlintent.setData(Uri.parse("http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?ID=5da6878d-cea5-417b-a63e-5c6fc4b1233a"));
    	startActivity(openUrlintent);
    }
    
    /**
     * Every options item, including the home-as-up button, goes back through onBackPressed and is
     * reported as handled.
     */
    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onBackPressed();
		return true;
	}

}
