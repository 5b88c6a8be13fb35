/*
 * Opens the tabbed screens and the single pages with the extras the menu passes. It checks which
 * pager page and tab are selected, that web views load asset pages, that labelled views open
 * browsable links, and that the single pages list services or close. Tabs are judged by their text
 * colour, and links by the last started intent.
 */
package com.pelvevio.vezarateghtesad;

import static com.pelvevio.Screens.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvevio.Screens;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tabbed screens and the single pages, each opened as the menu or a home button opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Text colour of the selected tab's button; an unselected tab shows white.
     */
    private static final int HIGHLIGHT = Color.rgb(116, 173, 180);

    private static <T extends Activity> T open(Class<T> screen, String page, int pageInt) {
        // page names the screen and PageInt the starting page; the about screen opened with 3
        // lands on page 3.
        Intent intent = new Intent().putExtra("page", page).putExtra("PageInt", pageInt);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The screens select their first page 100 ms after onStart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private static void assertPage(Activity screen, int pageIndex, int tab) {
        // A page counts as shown only when the pager's current item and its tab's colour agree.
        assertEquals(pageIndex, ((ViewPager) screen.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(HIGHLIGHT, ((Button) screen.findViewById(tab)).getCurrentTextColor());
    }

    /** The web view shows the asset page, and that page opens. */
    private static void assertShows(Activity screen, int webView, String name) throws Exception {
        WebView view = screen.findViewById(webView);
        // The shadow records only the requested URL, so the asset itself is opened and searched
        // for an h1 to prove it exists and holds a page.
        assertEquals("file:///android_asset/html/" + name, shadowOf(view).getLastLoadedUrl());
        try (InputStream page = screen.getAssets().open("html/" + name)) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>"));
        }
    }


    private static void click(Activity screen, int label) {
        // Searches only inside the pager, so the label must lie on a page; when no view has it,
        // the null result makes the click throw.
        Screens.withText(screen.findViewById(R.id.pager), screen.getString(label)).performClick();
    }

    @Test
    public void about() throws Exception {
        AboutActivity about = open(AboutActivity.class, "about", 3);
        assertPage(about, 3, R.id.btnHistory);
        assertShows(about, R.id.WebViewHistory, "History.htm");

        // Tapping the managers tab moves to page 0 and turns the history tab back to white.
        about.findViewById(R.id.ListManager).performClick();
        assertPage(about, 0, R.id.ListManager);
        assertEquals(Color.WHITE, ((Button) about.findViewById(R.id.btnHistory)).getCurrentTextColor());
        ListView managers = about.findViewById(R.id.ManagerList);
        String[] titles = about.getResources().getStringArray(R.array.ManagerTitle);
        String[] roles = about.getResources().getStringArray(R.array.ManagerDes);
        // The list has one row per ManagerTitle entry; row 1 takes the title and role with the
        // same index from the two arrays.
        assertEquals(titles.length, managers.getAdapter().getCount());
        View row = managers.getAdapter().getView(1, null, managers);
        assertEquals(titles[1], ((TextView) row.findViewById(R.id.RowManagerTitle)).getText().toString());
        assertEquals(roles[1], ((TextView) row.findViewById(R.id.RowManagerDes)).getText().toString());

        about.findViewById(R.id.btnChart).performClick();
        assertPage(about, 1, R.id.btnChart);
        assertShows(about, R.id.WebViewGoal, "AboutGoal.htm");
        // The chart label on the goals page opens its file as a browsable view.
        click(about, R.string.chart);
        assertOpens(about, "http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?Object=File&CategoryID=89dbf90c-b08e-4dc8-80b6-aef25da59441&WebPartID=e24bb5fa-4fb7-4821-b05d-502d9238c38e&ID=aaa82cdf-3d2e-4772-966e-d1718f68f51a&Mode=Comment/");
    }

    @Test
    public void contact() throws Exception {
        ContactActivity contact = open(ContactActivity.class, "contact", 4);
        // Page 4 of the contact screen carries the phone links and the regulations page.
        assertPage(contact, 4, R.id.ManagerPhone);
        click(contact, R.string.list_phone);
        assertOpens(contact, "http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?ID=a1b62b84-e734-46a5-b0ed-9ee80ac86db5");
        click(contact, R.string.number_phone);
        assertOpens(contact, "http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?ID=d9fe934f-5e73-4c54-92e9-3f96d1543d70");
        assertShows(contact, R.id.WebViewRegulations, "Regulations.htm");

        // The publishers tab, page 2, holds the two book links and the projects web view.
        contact.findViewById(R.id.btnPublishers).performClick();
        assertPage(contact, 2, R.id.btnPublishers);
        click(contact, R.string.book_iran);
        assertOpens(contact, "http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?ID=5da6878d-cea5-417b-a63e-5c6fc4b1233a");
        click(contact, R.string.book_foreign);
        assertOpens(contact, "http://www.mefa.gov.ir/Portal/File/ShowFile.aspx?ID=d638cabe-a6fd-4438-bad4-9a4f3ee76ba5");
        // Projects start on Project92; the two buttons swap the same web view between the pages
        // and back again.
        assertShows(contact, R.id.WebViewProject, "Project92.htm");
        contact.findViewById(R.id.Project91).performClick();
        assertShows(contact, R.id.WebViewProject, "Project91.htm");
        contact.findViewById(R.id.Project92).performClick();
        assertShows(contact, R.id.WebViewProject, "Project92.htm");

        // The contact-us tab is page 0, where the complaint label opens its link.
        contact.findViewById(R.id.btnContactUs).performClick();
        assertPage(contact, 0, R.id.btnContactUs);
        click(contact, R.string.complaint);
        assertOpens(contact, "http://www.mefa.gov.ir/Portal/Home/Default.aspx?CategoryID=1985614f-988a-4b65-91de-490f4de10fee");
    }

    @Test
    public void outlook() throws Exception {
        OutlookActivity outlook = open(OutlookActivity.class, "outlook", 3);
        assertPage(outlook, 3, R.id.btnMessage);
        assertShows(outlook, R.id.WebViewMassage, "Massage.htm");
        // Both web views have loaded by the time page 3 is shown.
        assertShows(outlook, R.id.WebViewMission, "Mission.htm");

        // The strategic tab is page 0, with its own web view and link.
        outlook.findViewById(R.id.BtnManagerStrategic).performClick();
        assertPage(outlook, 0, R.id.BtnManagerStrategic);
        assertShows(outlook, R.id.WebViewStrategic, "Strategic.htm");
        click(outlook, R.string.manager_strategic);
        assertOpens(outlook, "http://portal.example/Portal/Home/");
    }

    @Test
    public void withoutExtrasTheTabbedScreensOpenTheirFirstPage() {
        for (Class<? extends Activity> screen : Arrays.asList(AboutActivity.class, ContactActivity.class, OutlookActivity.class)) {
            // Without an intent there are no extras, and each tabbed screen settles on page 0
            // after the same 100 ms.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        }
    }

    @Test
    public void eservices() {
        // The single page has no tabs, so index 0 is passed.
        EservicesActivity eservices = open(EservicesActivity.class, "e-services", 0);
        ListView services = eservices.findViewById(R.id.EserviseList);
        String[] names = eservices.getResources().getStringArray(R.array.EserviseName);
        assertEquals(names.length, services.getAdapter().getCount());
        View row = services.getAdapter().getView(1, null, services);
        assertEquals(names[1], ((TextView) row.findViewById(R.id.MenuTitle)).getText().toString());
        // Clicks row 1 with id 1, which should start that row's link.
        services.performItemClick(row, 1, 1);
        String link = eservices.getResources().getStringArray(R.array.EserviseLink)[1];
        // The stored link writes each & as ??, and the started address must have them turned back
        // into &.
        assertTrue(link.contains("??"));
        assertOpens(eservices, link.replace("??", "&"));
    }

    @Test
    public void lawsuit() throws Exception {
        LawsuitActivity lawsuit = open(LawsuitActivity.class, "lawsuit", 0);
        assertShows(lawsuit, R.id.WebViewLawsuit, "Lawsuit.htm");
        // Every menu item acts as back, even a null one, so the single page finishes.
        lawsuit.onOptionsItemSelected(null);
        assertTrue(lawsuit.isFinishing());
    }
}
