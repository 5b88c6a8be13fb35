/*
 * Stand-in for Google Play services' BitmapDescriptorFactory (play-services-maps is not served
 * here): only the default marker of a given hue.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

	public static BitmapDescriptor defaultMarker(float hue) {
		return new BitmapDescriptor(hue);
	}
}
