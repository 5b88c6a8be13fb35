/*
 * Inflates a layout whose WebView loads the bundled page html/Massage.htm. The WebView's
 * background is made transparent so the layout behind it shows around the page.
 */
package com.pelvevio.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelvevio.vezarateghtesad.R;

public class OutlookMassageFragment extends Fragment
{
	public OutlookMassageFragment()
	{
	}

	LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{

		this.inflater = inflater;

		final View myFragmentView;
		myFragmentView = inflater.inflate(R.layout.outlook_massage_fragment,
				container, false);

		WebView wv = (WebView) myFragmentView.findViewById(R.id.WebViewMassage);
		wv.setBackgroundColor(Color.TRANSPARENT);
		wv.setBackgroundColor(Color.TRANSPARENT);
		wv.loadUrl("file:///android_asset/html/Massage.htm");

		return myFragmentView;
	}
}
