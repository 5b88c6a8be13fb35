/*
 * Shows one of two bundled project pages in a WebView, starting with Project92.htm, and switches
 * pages when the Project91 or Project92 button is tapped. The WebView is kept in the field wv, so
 * the click listeners and the two onClick methods all load into the same view.
 */
package com.pelvevio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.pelvevio.vezarateghtesad.R;

public class ContactProjectFragment extends Fragment {

    LayoutInflater inflater;
    public WebView wv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.inflater = inflater;

        View myFragmentView = inflater.inflate(R.layout.contact_project_fragment, container, false);

        wv = (WebView) myFragmentView.findViewById(R.id.WebViewProject);
        wv.setBackgroundColor(Color.TRANSPARENT);
        wv.setBackgroundColor(Color.TRANSPARENT);

        wv.loadUrl("file:///android_asset/html/Project92.htm");

        Button btn = (Button) myFragmentView.findViewById(R.id.Project91);
        // The listener reads the wv field at click time, so it loads into whichever WebView
        // onCreateView stored last.
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                wv.loadUrl("file:///android_asset/html/Project91.htm");

            }

        });

        Button btn2 = (Button) myFragmentView.findViewById(R.id.Project92);
        btn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                wv.loadUrl("file:///android_asset/html/Project92.htm");

            }

        });

        return myFragmentView;

    }

    /**
     * Loads the same page as the Project91 button listener. wv is assigned only in onCreateView,
     * so calling this before the view exists throws a NullPointerException.
     */
    public void onClickProject91(View v){

        wv.loadUrl("file:///android_asset/html/Project91.htm");

    }

    /**
     * Mirrors the Project92 button listener and has the same precondition that onCreateView has
     * already set wv.
     */
    public void onClickProject92(View v){

        wv.loadUrl("file:///android_asset/html/Project92.htm");

    }

}
