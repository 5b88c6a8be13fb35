/*
 * Runs the home screen under Robolectric against the stub server. It checks the shown prayer times
 * against a fresh calculation, and the weather text, icon and top and bottom drawables after
 * start, after a tap, with no network and after a failed request. Each test restarts the stub
 * answers first, so a changed answer lasts only for its own test.
 */
package com.pelvevio.fragment;

import static com.pelvevio.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevio.StubServer;
import com.pelvevio.baseclass.AthanTime;
import com.pelvevio.baseclass.AthanTimeCalculator;
import com.pelvevio.baseclass.DayTime;
import com.pelvevio.vezarateghtesad.MainActivity;
import com.pelvevio.vezarateghtesad.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * Path of the weather request; an answer set for this path replaces the stored file.
     */
    private static final String WEATHER = "/v1/public/yql";

    private MainActivity home;
    private TextView weather;
    private ImageView icon;

    @Before
    public void startServer() throws Exception {
        // Clears answers from earlier tests and points service.base at the server before any
        // screen starts.
        StubServer.start();
    }

    private void startHome() {
        // setup carries the activity through create, start and resume, so the test sees it
        // running.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        weather = home.findViewById(R.id.WeatherTXT);
        icon = home.findViewById(R.id.ImgWeather);
    }

    /**
     * Nests the condition's code and temperature, both as strings, under
     * query.results.channel.item.condition.
     */
    private static String reading(String temp, String code) {
        return "{\"query\":{\"results\":{\"channel\":{\"item\":{\"condition\":{\"code\":\"" + code
                + "\",\"temp\":\"" + temp + "\"}}}}}}";
    }

    /**
     * Robolectric records the resource a drawable was made from, which lets the shown images be
     * compared by id.
     */
    private static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    private String shown(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String time(DayTime t) {
        return String.format("%02d:%02d", t.getHour(), t.getMinute());
    }

    @Test
    public void homeShowsTodaysPrayerTimesAndTheWeather() throws Exception {
        startHome();
        AthanTimeCalculator calculator = new AthanTimeCalculator();
        calculator.setCalcMethod(AthanTimeCalculator.Jafari);
        // Only the method is set, so the asr and high-latitude rules stay at their defaults. The
        // expected times are computed for the test's own clock rather than fixed strings.
        AthanTime today = calculator.getPrayerTimes(Calendar.getInstance(), 35.696111, 51.423056, 3.5);
        assertEquals(time(today.getFajr()), shown(R.id.TimeAzanMorning));
        assertEquals(time(today.getSunrise()), shown(R.id.TimeSunrise));
        assertEquals(time(today.getDhuhr()), shown(R.id.TimeAzanNoon));
        assertEquals(time(today.getSunset()), shown(R.id.TimeSunset));
        assertEquals(time(today.getMaghrib()), shown(R.id.TimeAzanWest));

        // The weather arrives from a background task, so the main looper runs until text appears.
        waitFor(() -> weather.length() > 0);
        assertEquals("20 °", weather.getText().toString());
        assertEquals(R.drawable.weather2, resourceOf(icon.getDrawable()));
        // Relative compound drawables come as start, top, end, bottom, so indexes 1 and 3 are the
        // top and bottom images.
        assertEquals(R.drawable.more_w_top, resourceOf(weather.getCompoundDrawablesRelative()[1]));
        assertEquals(R.drawable.more_w_botom_hover, resourceOf(weather.getCompoundDrawablesRelative()[3]));
    }

    @Test
    public void tappingTheWeatherFetchesANewReading() throws Exception {
        startHome();
        waitFor(() -> weather.length() > 0);
        // A new answer of 50 °F with code 26 should show as 10 °, since (50 - 32) × 5 / 9 = 10.
        StubServer.answer(WEATHER, reading("50", "26"));
        home.findViewById(R.id.Weather).performClick();
        waitFor(() -> weather.getText().toString().equals("10 °"));
        assertEquals(R.drawable.weather16, resourceOf(icon.getDrawable()));
    }

    @Test
    public void withNoNetworkTheToastShows() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen shows the toast and never fills the weather text.
        shadowOf(cm).setActiveNetworkInfo(null);
        startHome();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("اتصال اینترنتی وجود ندارد!", ShadowToast.getTextOfLatestToast());
        assertEquals("", weather.getText().toString());
    }

    @Test
    public void weatherRules() throws Exception {
        // 32 °F is 0 °C, which takes the other drawable pair; code 45 has no icon of its own.
        StubServer.answer(WEATHER, reading("32", "45"));
        startHome();
        waitFor(() -> weather.length() > 0);
        assertEquals("0 °", weather.getText().toString());
        assertEquals(R.drawable.more_w_top_hover, resourceOf(weather.getCompoundDrawablesRelative()[1]));
        assertEquals(R.drawable.more_w_botom, resourceOf(weather.getCompoundDrawablesRelative()[3]));
        assertEquals(R.drawable.weathernot, resourceOf(icon.getDrawable()));

        // A failed request leaves the last reading.
        StubServer.answer(WEATHER, "");
        MainFragment page = (MainFragment) home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The empty answer makes the server reply 404. The task runs directly and is waited on for
        // up to ten seconds, and idling the looper then lets its result reach the views.
        page.new GetWeather().execute().get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0 °", weather.getText().toString());
        assertEquals(R.drawable.weathernot, resourceOf(icon.getDrawable()));
    }
}
