/*
 * Stand-in for Google Play services' SupportMapFragment (play-services-maps is not served here).
 * Its view is a scrolling list that the GoogleMap stand-in fills with its markers; getMap() works
 * once the view is made, as right after a layout with this fragment is inflated.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class SupportMapFragment extends Fragment {

	private GoogleMap map;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ScrollView scroll = new ScrollView(getActivity());
		LinearLayout list = new LinearLayout(getActivity());
		list.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(list);
		map = new GoogleMap(list);
		return scroll;
	}

	/** Null until the fragment's view is made. */
	public final GoogleMap getMap() {
		return map;
	}
}
