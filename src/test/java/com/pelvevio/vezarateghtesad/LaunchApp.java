package com.pelvevio.vezarateghtesad;

import static com.pelvevio.StubServer.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: Robolectric stands in for the Android host. Starts MainActivity as the
 * launcher would, lets the weather request finish and prints the home screen's texts.
 * Run with mvn -q test -Dtest=LaunchApp -Dservice.base=http://127.0.0.1:8089
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        TextView weather = home.findViewById(R.id.WeatherTXT);
        waitFor(() -> weather.length() > 0);
        print(home.findViewById(R.id.content_frame));
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
