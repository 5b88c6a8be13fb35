/*
 * Shows a list of titles with descriptions taken from the ManagerTitle and ManagerDes string-array
 * resources, using ManagerListAdapter on the ManagerList ListView.
 */
package com.pelvevio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelvevio.adpter.ManagerListAdapter;
import com.pelvevio.vezarateghtesad.R;

public class AboutListManagerFragment extends Fragment {
    LayoutInflater inflater;
    String[] ManagerTitle;
    String[] ManagerDes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;
        View myFragmentView = inflater.inflate(R.layout.about_list_manager_fragment, container, false);
        // Any exception while loading the arrays or setting the adapter is swallowed. The fragment
        // still returns its layout, just without a populated list.
        try {

            ManagerTitle = getResources().getStringArray(R.array.ManagerTitle);
            ManagerDes = getResources().getStringArray(R.array.ManagerDes);

            ListView List = (ListView) myFragmentView.findViewById(R.id.ManagerList);
            LayoutInflater vi = LayoutInflater.from(getActivity());
            // The adapter pairs the two arrays by index. The resources must list descriptions in
            // the same order as the titles, and at least as many.
            ManagerListAdapter customAdapter = new ManagerListAdapter(vi, getActivity(), ManagerTitle,ManagerDes);
            List.setAdapter(customAdapter);

        }catch(Exception e)
        {

        }

        return myFragmentView;

    }
}
