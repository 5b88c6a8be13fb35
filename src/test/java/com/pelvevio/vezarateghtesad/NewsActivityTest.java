/*
 * Tests the news screen reached through the home screen's news button, against the feeds from the
 * stub server. Each test opens a fresh screen with openNews and waits on the day and other
 * fragments' list adapters instead of reading them straight after setup. The tests cover row
 * contents, how a description's text and image are taken, the offline toast, and an empty feed.
 */
package com.pelvevio.vezarateghtesad;

import static com.pelvevio.Screens.assertOpens;
import static com.pelvevio.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ListFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvevio.StubServer;
import com.pelvevio.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    /** Opens the news screen as the home screen's news button does. */
    private static NewsActivity openNews() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.withText(home.findViewById(R.id.content_frame), home.getString(R.string.news)).performClick();
        // Passing on the Intent the home click queued gives the news screen the same extras the
        // button sent.
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(NewsActivity.class, started).setup().get();
    }

    /**
     * The id must name a TextView inside the row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bothPagesListTheirFeedAndARowOpensItsLink() throws Exception {
        NewsActivity news = openNews();
        // The pager opens on item 1, the same value the news button sends as PageInt.
        assertEquals(1, ((ViewPager) news.findViewById(R.id.pager)).getCurrentItem());
        // The fragments are held in locals so the waitFor lambda captures effectively final
        // references.
        ListFragment day = news.dayfrag;
        ListFragment other = news.otherfrag;
        waitFor(() -> day.getListAdapter() != null && other.getListAdapter() != null);
        // Two day items and three other items come from the server's default feeds.
        assertEquals(2, day.getListAdapter().getCount());
        assertEquals(3, other.getListAdapter().getCount());

        ListView list = day.getListView();
        // A null convertView builds a fresh row to read.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("نشست هفتگی معاونان وزارتخانه برگزار شد", text(row, R.id.RowNewsTitle));
        assertEquals("on Wed, 16 Dec 2026 09:00:00 +0330", text(row, R.id.RowNewsDate));
        assertEquals("معاونان وزارتخانه برنامه‌های هفته آینده را بررسی کردند.", text(row, R.id.RowNewsDes));
        ImageView image = row.findViewById(R.id.RowNewsImage);
        // The row image is filled later than the text, so it is awaited separately.
        waitFor(() -> image.getDrawable() != null);

        // Position 0 is also passed as the row id.
        list.performItemClick(row, 0, 0);
        assertOpens(news, "http://www.mefa.gov.ir/Portal/Home/ShowPage.aspx?Object=News&ID=101");
    }

    /**
     * Builds one RSS item with a fixed title, link and date. The description is wrapped in CDATA,
     * so any markup reaches the parser as raw text.
     */
    private static String item(String description) {
        return "<item><title>خبر</title><link>http://www.mefa.gov.ir/</link><description><![CDATA["
                + description + "]]></description><pubDate>Wed, 16 Dec 2026</pubDate></item>";
    }

    @Test
    public void aDescriptionShowsTheTextAfterItsFirstTagAndLoadsOnlyAQuotedImage() throws Exception {
        // Three descriptions: text after a leading tag, an image tag alone, and text with < and >
        // but no tag. The first shows only the text after the tag. The second shows empty text and
        // loads the quoted src. The third is shown unchanged.
        StubServer.answer("/Portal/Rss/NewsDay.xml", "<rss><channel>"
                + item("<br/>بودجه سال آینده تصویب شد.")
                + item("<img src=\"http://www.mefa.gov.ir/Portal/Rss/day1.png\"/>")
                + item("نرخ تورم ۲ > ۱ و ۱ < ۲ درصد") + "</channel></rss>");
        NewsActivity news = openNews();
        waitFor(() -> news.dayfrag.getListAdapter() != null);
        ListView list = news.dayfrag.getListView();
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("بودجه سال آینده تصویب شد.", text(row, R.id.RowNewsDes));
        View imageOnly = list.getAdapter().getView(1, null, list);
        assertEquals("", text(imageOnly, R.id.RowNewsDes));
        ImageView image = imageOnly.findViewById(R.id.RowNewsImage);
        waitFor(() -> image.getDrawable() != null);
        assertEquals("نرخ تورم ۲ > ۱ و ۱ < ۲ درصد", text(list.getAdapter().getView(2, null, list), R.id.RowNewsDes));
    }

    @Test
    public void noNetworkShowsTheToastAndAFailedFeedListsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // A null active network reads as offline. The previous info is saved first so it can be
        // restored for the second half.
        shadowOf(cm).setActiveNetworkInfo(null);
        NewsActivity offline = openNews();
        // Offline, the toast is shown and no adapter is set.
        assertEquals("اتصال اینترنتی وجود ندارد!", ShadowToast.getTextOfLatestToast());
        assertNull(offline.dayfrag.getListAdapter());

        shadowOf(cm).setActiveNetworkInfo(connected);
        // An empty day feed gives an empty list while the other feed still lists 3 items, and the
        // list view still exists.
        StubServer.answer("/Portal/Rss/NewsDay.xml", "");
        NewsActivity failed = openNews();
        waitFor(() -> failed.dayfrag.getListAdapter() != null && failed.otherfrag.getListAdapter() != null);
        assertEquals(0, failed.dayfrag.getListAdapter().getCount());
        assertEquals(3, failed.otherfrag.getListAdapter().getCount());
        assertNotNull(failed.dayfrag.getListView());
    }
}
