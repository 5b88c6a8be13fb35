/*
 * Stand-in for Google Play services' MarkerOptions (play-services-maps is not served here):
 * the title and icon of a marker to add. The stand-in map has no places, so the position is
 * not kept.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

	private String title;
	private BitmapDescriptor icon = BitmapDescriptorFactory.defaultMarker(0);

	public MarkerOptions position(LatLng position) {
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}
}
