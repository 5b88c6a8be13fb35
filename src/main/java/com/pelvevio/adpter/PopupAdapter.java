package com.pelvevio.adpter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.pelvevio.vezarateghtesad.R;

/**
 * Info window of a map marker: the default frame, holding the popup layout with the marker's
 * title.
 */
public class PopupAdapter implements GoogleMap.InfoWindowAdapter {

    LayoutInflater inflater;

    public PopupAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View popup = inflater.inflate(R.layout.popup, null);
        ((TextView) popup.findViewById(R.id.PopupTitle)).setText(marker.getTitle());
        return popup;
    }
}
