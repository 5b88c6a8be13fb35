/*
 * Robolectric tests of the home screen. Before each test the stub server is started and
 * MainActivity is built through setup(); the test then drives it with clicks, key events, touch
 * events or recreation. Each click that starts a screen is checked at once against the shadow
 * activity's queue of started Intents, so every action is read before the next one. The final null
 * check proves that no start was left unread. Whether the menu is open is judged by whether the
 * menu frame is shown.
 */
package com.pelvevio.vezarateghtesad;

import static com.pelvevio.Screens.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvevio.StubServer;
import com.pelvevio.Screens;
import com.pelvevio.fragment.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so that recreationKeepsTheMenu can call recreate(). After that call, home must be read
     * again from controller.get(), because the controller then holds the new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity home;

    @Before
    public void startHome() throws Exception {
        StubServer.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
    }

    /**
     * isShown() is true only when the frame and all of its ancestors are visible. It therefore
     * tracks whether the sliding menu is open, not just the frame's own visibility flag.
     */
    private boolean menuShowing() {
        return home.findViewById(R.id.menu_frame).isShown();
    }

    /**
     * Sends a down, a move and an up event at y=200 to the decor view, so the whole hierarchy sees
     * one horizontal drag that lasts 60 ms. For example, swipe(300, 100) drags 200 pixels to the
     * left.
     */
    private void swipe(float fromX, float toX) {
        View window = home.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 200, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void menuButtonKeyAndSwipeOpenAndCloseTheRightMenu() {
        assertFalse(menuShowing());
        // The menu button is looked up by its label inside the content frame. The same view is
        // clicked twice below, so the button toggles the menu.
        View menuButton = Screens.withText(home.findViewById(R.id.content_frame), home.getString(R.string.menu));
        menuButton.performClick();
        assertTrue(menuShowing());
        Point size = new Point();
        home.getWindowManager().getDefaultDisplay().getSize(size);
        // The menu frame's parent carries the width. In integer arithmetic it must equal 60% of
        // the display: on a display 480 pixels wide this is 480 * 60 / 100 = 288.
        View menu = (View) home.findViewById(R.id.menu_frame).getParent();
        assertEquals(size.x * 60 / 100, menu.getLayoutParams().width);
        menuButton.performClick();
        assertFalse(menuShowing());

        // onKeyDown is called directly rather than through key dispatch. A second MENU press
        // closes what the first one opened.
        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(menuShowing());
        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(menuShowing());

        // A leftward drag opens the menu and a rightward drag closes it.
        swipe(300, 100);
        assertTrue(menuShowing());
        swipe(50, 250);
        assertFalse(menuShowing());
    }

    /**
     * Takes the next queued Intent, so each call consumes one start. A missing PageInt extra reads
     * as -1 and a missing page extra reads as null.
     */
    private void assertStarts(Class<?> screen, String page, int pageInt) {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(page, started.getStringExtra("page"));
        assertEquals(pageInt, started.getIntExtra("PageInt", -1));
    }


    /**
     * A null convertView makes the adapter build a new row. The position is also passed as the row
     * id.
     */
    private void clickRow(ListView rows, int position) {
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    @Test
    public void menuRowsAndHomeButtonsStartTheirScreens() {
        ListView rows = home.findViewById(R.id.List);
        // The eight rows are clicked in order, and each click is checked before the next, because
        // the started Intents come off the queue in sequence.
        assertEquals(8, rows.getAdapter().getCount());
        clickRow(rows, 0);
        assertStarts(NewsActivity.class, "news", 1);
        clickRow(rows, 1);
        assertStarts(AboutActivity.class, "about", 3);
        clickRow(rows, 2);
        assertStarts(ContactActivity.class, "contact", 4);
        clickRow(rows, 3);
        assertStarts(OutlookActivity.class, "outlook", 3);
        clickRow(rows, 4);
        // Row 4 opens a web address instead of starting a screen.
        assertOpens(home, "http://www.ministry.example/Portal/Home/Default.aspx?CategoryID=32079fb9-1999-4ad0-9140-d7e9164f33a0");
        clickRow(rows, 5);
        assertStarts(EservicesActivity.class, "e-services", 0);
        clickRow(rows, 6);
        assertStarts(LawsuitActivity.class, "lawsuit", 0);
        clickRow(rows, 7);
        // The map Intent carries neither extra.
        assertStarts(MapActivity.class, null, -1);

        // Several home buttons start the same screen with different PageInt values. For
        // AboutActivity, history gives 3, chart gives 1 and managers gives 0.
        View page = home.findViewById(R.id.content_frame);
        Screens.withText(page, home.getString(R.string.news)).performClick();
        assertStarts(NewsActivity.class, "news", 1);
        Screens.withText(page, home.getString(R.string.history)).performClick();
        assertStarts(AboutActivity.class, "about", 3);
        Screens.withText(page, home.getString(R.string.chart)).performClick();
        assertStarts(AboutActivity.class, "about", 1);
        Screens.withText(page, home.getString(R.string.managers)).performClick();
        assertStarts(AboutActivity.class, "about", 0);
        Screens.withText(page, home.getString(R.string.manager_phone)).performClick();
        assertStarts(ContactActivity.class, "contact", 4);
        Screens.withText(page, home.getString(R.string.message)).performClick();
        assertStarts(OutlookActivity.class, "outlook", 3);
        Screens.withText(page, home.getString(R.string.contact)).performClick();
        assertStarts(ContactActivity.class, "contact", 0);
        Screens.withText(page, home.getString(R.string.map)).performClick();
        assertStarts(MapActivity.class, null, -1);
        Screens.withText(page, home.getString(R.string.rules)).performClick();
        assertOpens(home, "http://www.mefa.gov.ir/Portal/Home/Default.aspx?CategoryID=32079fb9-1999-4ad0-9140-d7e9164f33a0");
        home.findViewById(R.id.Pelvevio).performClick();
        assertOpens(home, "http://www.developer.example/");
        // Null here shows that the two link clicks queued no screen and that every earlier start
        // was consumed.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void recreationKeepsTheMenu() throws Exception {
        // The weather text is awaited before recreate() and again on the new instance, so both
        // instances have shown the weather before the menu is checked.
        TextView weather = home.findViewById(R.id.WeatherTXT);
        StubServer.waitFor(() -> weather.length() > 0);
        controller.recreate();
        home = controller.get();
        TextView shown = home.findViewById(R.id.WeatherTXT);
        StubServer.waitFor(() -> shown.length() > 0);
        // After recreation the menu fragment is still a MenuActivity with all eight rows, and
        // onClickMenu accepts a null view.
        assertTrue(home.mFrag instanceof MenuActivity);
        assertEquals(8, ((ListView) home.findViewById(R.id.List)).getAdapter().getCount());
        home.onClickMenu(null);
        assertTrue(menuShowing());
    }
}
