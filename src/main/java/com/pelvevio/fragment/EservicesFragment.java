/*
 * Lists e-service names from the EserviseName resource and opens the matching EserviseLink entry
 * in a browsable app when a row is tapped. Names and links are parallel arrays, matched by row
 * position, so both resources must stay in the same order.
 */
package com.pelvevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvevio.adpter.ListAdapter;
import com.pelvevio.vezarateghtesad.R;

public class EservicesFragment extends Fragment {
    LayoutInflater inflater;
    String[] EserviseName;
    String[] EserviseLink;
    Intent intent;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        View myFragmentView = inflater.inflate(R.layout.eservices_fragment, container, false);

        EserviseName = getResources().getStringArray(R.array.EserviseName);
        EserviseLink = getResources().getStringArray(R.array.EserviseLink);

        ListView List = (ListView) myFragmentView.findViewById(R.id.EserviseList);
        LayoutInflater vi = LayoutInflater.from(getActivity());
        ListAdapter customAdapter = new ListAdapter(vi, getActivity(), EserviseName);
        List.setAdapter(customAdapter);
        List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //Open Eservic Page
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Every "??" in the stored link becomes "&" before parsing, so an entry such
                    // as page?a=1??b=2 opens as page?a=1&b=2.
                    intent.setData(Uri.parse(EserviseLink[position].replace("??","&")));

                    // If no app can handle the intent, or the links array is shorter than the
                    // names array, the exception is swallowed and the tap does nothing.
                    startActivity(intent);
                }catch(Exception e) {}
            }
        });
        return myFragmentView;
    }
}
