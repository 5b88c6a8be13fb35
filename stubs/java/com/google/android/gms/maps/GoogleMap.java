/*
 * Stand-in for Google Play services' GoogleMap (play-services-maps is not served here). Nothing
 * is drawn: the map lists one clickable view per marker showing its title. A click calls the
 * marker-click listener and, when that returns false, shows the marker's info window from the
 * InfoWindowAdapter below the marker; a click on that window calls the info-window listener.
 * The camera keeps its last target and zoom.
 */
package com.google.android.gms.maps;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);

		View getInfoContents(Marker marker);
	}

	public interface CancelableCallback {
		void onFinish();

		void onCancel();
	}

	private final LinearLayout list;
	private final UiSettings uiSettings = new UiSettings();
	private CameraPosition camera = new CameraPosition(null, 0);
	private int markerCount;
	private View infoWindow;
	private OnMarkerClickListener markerClickListener;
	private OnInfoWindowClickListener infoWindowClickListener;
	private InfoWindowAdapter infoWindowAdapter;

	GoogleMap(LinearLayout list) {
		this.list = list;
	}

	public void moveCamera(CameraUpdate update) {
		camera = new CameraPosition(update.target != null ? update.target : camera.target, update.zoom);
	}

	/** Moves at once, then reports the move as finished. */
	public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
		moveCamera(update);
		if (callback != null) {
			callback.onFinish();
		}
	}

	public CameraPosition getCameraPosition() {
		return camera;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	/** The list is the only kind of map there is. */
	public void setMapType(int type) {
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		infoWindowClickListener = listener;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		infoWindowAdapter = adapter;
	}

	public void clear() {
		list.removeAllViews();
		infoWindow = null;
	}

	public Marker addMarker(MarkerOptions options) {
		final Marker marker = new Marker("m" + markerCount++, options.getTitle());
		final TextView view = new TextView(list.getContext());
		view.setText(marker.getTitle());
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(options.getIcon().getColor());
		view.setPadding(24, 24, 24, 24);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
					showInfoWindow(marker, view);
				}
			}
		});
		LinearLayout.LayoutParams apart = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		apart.bottomMargin = 4;
		list.addView(view, apart);
		return marker;
	}

	/** Shows the adapter's window (or contents, or else the title) below the marker's view. */
	private void showInfoWindow(final Marker marker, View markerView) {
		list.removeView(infoWindow);
		View window = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
		if (window == null && infoWindowAdapter != null) {
			window = infoWindowAdapter.getInfoContents(marker);
		}
		if (window == null) {
			TextView title = new TextView(list.getContext());
			title.setText(marker.getTitle());
			window = title;
		}
		window.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (infoWindowClickListener != null) {
					infoWindowClickListener.onInfoWindowClick(marker);
				}
			}
		});
		infoWindow = window;
		list.addView(window, list.indexOfChild(markerView) + 1);
	}
}
