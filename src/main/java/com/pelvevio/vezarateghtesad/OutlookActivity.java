/*
 * Shows four fragments in a swipeable ViewPager, with a row of four buttons in a horizontal scroll
 * view that work as tabs. Pages are indexed 0 to 3 in the order the fragments are added, and every
 * button handler and switch relies on that order. A click sets the pager's page, and the
 * page-change listener then resets the button colours, highlights the matching button and scrolls
 * the strip. The start page comes from the intent extra "PageInt"; onStart applies it after a
 * short delay, sharing PageInt and the screen width with the listeners.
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
import com.pelvevio.fragment.OutlookManagerStrategicFragment;
import com.pelvevio.fragment.OutlookMassageFragment;
import com.pelvevio.fragment.OutlookMissionFragment;
import com.pelvevio.fragment.OutlookStrategicFragment;

import java.util.Vector;

public class OutlookActivity extends FragmentActivity {

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    Button btnMessage, btnMission, btnStrategic, BtnManagerStrategic;
    HorizontalScrollView hsl;
    OutlookMassageFragment Messagefrag;
    OutlookMissionFragment Missionfrag;
    OutlookStrategicFragment Strategicfrag;
    OutlookManagerStrategicFragment ManagerStrategicfrag;
    Vector<Fragment> fragments = new Vector<Fragment>();
    /**
     * width is the display width in pixels, used for strip scrolling. PageInt is the selected page
     * index, read from the intent and then updated on every page change.
     */
    int width, PageInt;
    String PageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlook);
        ActionBar ab = getActionBar();
        ab.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_SHOW_TITLE);
        // The home button is handled by onOptionsItemSelected, which goes back.
        ab.setHomeButtonEnabled(true);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // An intent without extras opens the first page, as a missing "PageInt" does.
        if (extras == null)
            extras = new Bundle();
        if (extras != null) {
            PageName = extras.getString("page");
            // getInt returns 0 when the key is absent, so that case lands on page 0, the
            // manager-strategic fragment.
            PageInt = extras.getInt("PageInt");
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Read once here; the click and page handlers reuse it to place the scroll strip.
            width = size.x;
            hsl = (HorizontalScrollView) findViewById(R.id.hsv);
            Messagefrag = new OutlookMassageFragment();
            Missionfrag = new OutlookMissionFragment();
            Strategicfrag = new OutlookStrategicFragment();
            ManagerStrategicfrag = new OutlookManagerStrategicFragment();
            // The insertion order fixes the page indices: 0 manager strategic, 1 strategic, 2
            // mission, 3 message.
            fragments.add(ManagerStrategicfrag);
            fragments.add(Strategicfrag);
            fragments.add(Missionfrag);
            fragments.add(Messagefrag);
            btnMessage = (Button) findViewById(R.id.btnMessage);
            btnMission = (Button) findViewById(R.id.btnMission);
            btnStrategic = (Button) findViewById(R.id.btnStrategic);
            BtnManagerStrategic = (Button) findViewById(R.id.BtnManagerStrategic);

            this.mPagerAdapter = new PagerAdapter(super.getSupportFragmentManager(), this.fragments);


            this.mPager = (ViewPager) super.findViewById(R.id.pager);

            // Keeps one page on each side of the current page alive, so swiping to a neighbour
            // does not recreate its fragment.
            this.mPager.setOffscreenPageLimit(1);
            this.mPager.setAdapter(this.mPagerAdapter);

            btnMessage.setOnClickListener(new View.OnClickListener() {
                // Recomputed on each click because a button's width is only known after layout.
                // Example: width 1080 and a 200 px button give center 440; with its right edge at
                // 900, the strip scrolls to x 460.
                int center;

                public void onClick(View v) {
                    // Changing the page also fires onPageSelected, which does the colouring.
                    // Clicking the page that is already shown fires nothing, so only this scroll
                    // runs.
                    mPager.setCurrentItem(3);
                    center = (width - btnMessage.getWidth()) / 2;
                    hsl.scrollTo(btnMessage.getRight() - center, btnMessage.getTop());
                }
            });
            btnMission.setOnClickListener(new View.OnClickListener() {
                int center;

                public void onClick(View v) {
                    mPager.setCurrentItem(2);
                    center = (width - btnMission.getWidth()) / 2;
                    hsl.scrollTo(btnMission.getRight() - center, btnMission.getTop());
                }
            });
            btnStrategic.setOnClickListener(new View.OnClickListener() {
                int center;

                public void onClick(View v) {
                    mPager.setCurrentItem(1);
                    center = (width - btnStrategic.getWidth()) / 2;
                    hsl.scrollTo(btnStrategic.getRight() - center, btnStrategic.getTop());
                }
            });
            BtnManagerStrategic.setOnClickListener(new View.OnClickListener() {
                int center;

                public void onClick(View v) {
                    mPager.setCurrentItem(0);
                    center = (width - BtnManagerStrategic.getWidth()) / 2;
                    hsl.scrollTo(BtnManagerStrategic.getRight() - center, BtnManagerStrategic.getTop());
                }
            });
            // Fires for swipes and for setCurrentItem calls alike. It keeps the button highlight
            // and strip position in step with the page shown.
            mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                int center;

                public void onPageScrollStateChanged(int state) {
                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                public void onPageSelected(int position) {
                    // Stored so a later onStart restores this page rather than the one from the
                    // intent.
                    PageInt = position;
                    // All four are reset to white first, so exactly one button is highlighted
                    // after any case 0 to 3.
                    btnMessage.setTextColor(Color.WHITE);
                    btnMission.setTextColor(Color.WHITE);
                    btnStrategic.setTextColor(Color.WHITE);
                    BtnManagerStrategic.setTextColor(Color.WHITE);
                    // The cases mirror the fragment order set up in onCreate; any other position
                    // leaves every button white.
                    switch (position) {
                        case 0:
                            center = (width - BtnManagerStrategic.getWidth()) / 2;
                            hsl.scrollTo(BtnManagerStrategic.getRight() - center, BtnManagerStrategic.getTop());
                            BtnManagerStrategic.setTextColor(Color.rgb(116, 173, 180));
                            break;
                        case 1:
                            center = (width - btnStrategic.getWidth()) / 2;
                            hsl.scrollTo(btnStrategic.getRight() - center, btnStrategic.getTop());
                            btnStrategic.setTextColor(Color.rgb(116, 173, 180));
                            break;
                        case 2:
                            center = (width - btnMission.getWidth()) / 2;
                            hsl.scrollTo(btnMission.getRight() - center, btnMission.getTop());
                            btnMission.setTextColor(Color.rgb(116, 173, 180));
                            break;
                        case 3:
                            center = (width - btnMessage.getWidth()) / 2;
                            hsl.scrollTo(btnMessage.getRight() - center, btnMessage.getTop());
                            btnMessage.setTextColor(Color.rgb(116, 173, 180));
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Created on the main thread in onStart, so the runnable runs on the UI thread, where
            // touching views is allowed.
            Handler h = new Handler();
            // Delayed so the buttons are laid out before scrolling to the selected one
            h.postDelayed(new Runnable() {

                int center;

                @Override
                public void run() {
                    btnMessage.setTextColor(Color.WHITE);
                    btnMission.setTextColor(Color.WHITE);
                    btnStrategic.setTextColor(Color.WHITE);
                    BtnManagerStrategic.setTextColor(Color.WHITE);
                    // Same highlighting as onPageSelected, repeated here because restoring a page
                    // that is already current fires no page-change event. A PageInt outside 0 to 3
                    // leaves all buttons white.
                    switch (PageInt) {
                        case 0:
                            center = (width - BtnManagerStrategic.getWidth()) / 2;
                            hsl.scrollTo(BtnManagerStrategic.getRight() - center, BtnManagerStrategic.getTop());
                            BtnManagerStrategic.setTextColor(Color.rgb(116, 173, 180));
                            break;
                        case 1:
                            center = (width - btnStrategic.getWidth()) / 2;
                            hsl.scrollTo(btnStrategic.getRight() - center, btnStrategic.getTop());
                            btnStrategic.setTextColor(Color.rgb(116, 173, 180));
                            break;
                        case 2:
                            center = (width - btnMission.getWidth()) / 2;
                            hsl.scrollTo(btnMission.getRight() - center, btnMission.getTop());
                            btnMission.setTextColor(Color.rgb(116, 173, 180));
                            break;
                        case 3:
                            center = (width - btnMessage.getWidth()) / 2;
                            hsl.scrollTo(btnMessage.getRight() - center, btnMessage.getTop());
                            btnMessage.setTextColor(Color.rgb(116, 173, 180));
                            break;
                    }
                    // ViewPager clamps an out-of-range index to the first or last page. If the
                    // page actually changes, onPageSelected runs and repeats the highlight.
                    mPager.setCurrentItem(PageInt);
                }
            }, 100);

        } catch (Exception c) {

        }
    }


    /**
     * Fires an ACTION_VIEW intent in the browsable category for a fixed web address, so a
     * browser-capable app opens it. startActivity throws ActivityNotFoundException when no
     * installed app can handle the intent.
     */
    public void onClickStrategicManager(View v) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse("http://portal.example/Portal/Home/"));
        startActivity(i);
    }

    /**
     * Every menu item, including the action-bar home button, is treated as back, and returning
     * true marks it as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        this.onBackPressed();
        return true;
    }
}
