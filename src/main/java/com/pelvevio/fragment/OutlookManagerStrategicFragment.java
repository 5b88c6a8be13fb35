/*
 * Only inflates the outlook_manager_strategic_fragment layout, with no content set from code. The
 * public no-argument constructor lets the framework recreate the fragment.
 */
package com.pelvevio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvevio.vezarateghtesad.R;

public class OutlookManagerStrategicFragment extends Fragment {
	public OutlookManagerStrategicFragment() {
	}

	LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		this.inflater = inflater;
		final View myFragmentView;
		myFragmentView = inflater.inflate(R.layout.outlook_manager_strategic_fragment, container, false);
		return myFragmentView;
	}
}
