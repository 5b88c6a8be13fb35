/*
 * Stand-in for Google Play services' UiSettings (play-services-maps is not served here). The
 * stand-in map shows no location button, so there is nothing to switch.
 */
package com.google.android.gms.maps;

public final class UiSettings {

	public void setMyLocationButtonEnabled(boolean enabled) {
	}
}
