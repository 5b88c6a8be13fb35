/*
 * Shows the static about_chart_fragment layout. The view is inflated with container but not
 * attached, because the fragment manager adds the returned view itself.
 */
package com.pelvevio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvevio.vezarateghtesad.R;

public class AboutChartFragment extends Fragment {

    LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;

        View myFragmentView = inflater.inflate(R.layout.about_chart_fragment, container, false);

        return myFragmentView;

    }
}
