/*
 * Shows the static conatct_publishers_fragment layout, inflated against container without
 * attaching, so that the fragment manager can add the returned view itself.
 */
package com.pelvevio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvevio.vezarateghtesad.R;

public class ConatctPublishersFragment extends Fragment {
    LayoutInflater inflater;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        View myFragmentView = inflater.inflate(R.layout.conatct_publishers_fragment, container, false);

        return myFragmentView;
    }
}
