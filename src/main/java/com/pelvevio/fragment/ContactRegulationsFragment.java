package com.pelvevio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvevio.vezarateghtesad.R;

/**
 * Shows the bundled Regulations.htm page in the WebViewRegulations WebView of
 * contact_regulations_fragment. The view is returned unattached for the fragment manager to add.
 */
public class ContactRegulationsFragment extends Fragment {
    LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        View myFragmentView = inflater.inflate(R.layout.contact_regulations_fragment, container, false);

        WebView wv = (WebView) myFragmentView.findViewById(R.id.WebViewRegulations);
        // A transparent background lets the layout behind show through. The next line repeats it.
        wv.setBackgroundColor(Color.TRANSPARENT);
        wv.setBackgroundColor(Color.TRANSPARENT);

        // The android_asset path reads the page from the app's packaged assets, so it displays
        // without network access.
        wv.loadUrl("file:///android_asset/html/Regulations.htm");

        return myFragmentView;

    }
}
