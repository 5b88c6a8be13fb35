/*
 * Reaches the map screen through the home screen's map button, then checks the camera's start
 * position, the province markers and the path from a marker's popup to a web page. The map
 * fragment's view lists one clickable text view per marker, so markers are found by their reshaped
 * titles.
 */
package com.pelvevio.vezarateghtesad;

import static com.pelvevio.Screens.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.pelvevio.Screens;
import com.pelvevio.baseclass.PersianReshape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void provinceMarkersShowTheirPopupAndOpenTheSite() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.withText(home.findViewById(R.id.content_frame), home.getString(R.string.map)).performClick();
        // The Intent started by the home click is passed on, so the map screen gets the same
        // extras.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        SupportMapFragment fragment = (SupportMapFragment) map.getSupportFragmentManager()
                .findFragmentById(R.id.location_map);

        CameraPosition camera = fragment.getMap().getCameraPosition();
        // A delta of 0 demands exact equality for the target and the zoom.
        assertEquals(32.427908, camera.target.latitude, 0);
        assertEquals(53.688046, camera.target.longitude, 0);
        assertEquals(4, camera.zoom, 0);

        View isfahan = Screens.withText(fragment.getView(), PersianReshape.reshape("اصفهان"));
        // Before any click, the marker list holds only markers: 31 views, one of which is Isfahan.
        assertEquals(31, ((ViewGroup) isfahan.getParent()).getChildCount());
        assertNotNull(Screens.withText(fragment.getView(), PersianReshape.reshape("فارس")));

        // A click shows the info window below the marker unless the marker-click listener returns
        // true. PopupTitle comes from the screen's adapter.
        isfahan.performClick();
        TextView popup = map.findViewById(R.id.PopupTitle);
        assertEquals(PersianReshape.reshape("اصفهان"), popup.getText().toString());
        popup.performClick();
        assertOpens(map, "http://es.mefa.gov.ir/");
    }
}
