/*
 * Stand-in for Google Play services' BitmapDescriptor (play-services-maps is not served here):
 * a marker's icon, here only the hue of a default marker.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

	final float hue;

	BitmapDescriptor(float hue) {
		this.hue = hue;
	}

	/** The marker's colour. */
	public int getColor() {
		return android.graphics.Color.HSVToColor(new float[] { hue, 1, 1 });
	}
}
