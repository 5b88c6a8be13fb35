/*
 * Stand-in for Google Play services' Marker (play-services-maps is not served here): a marker
 * added to the map, with its id and title.
 */
package com.google.android.gms.maps.model;

public final class Marker {

	private final String id;
	private final String title;

	public Marker(String id, String title) {
		this.id = id;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
