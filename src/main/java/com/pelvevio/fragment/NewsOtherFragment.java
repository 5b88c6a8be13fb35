package com.pelvevio.fragment;

import com.pelvevio.vezarateghtesad.R;

/**
 * News page for the other news feed, shown as NewsDayFragment shows the day's news.
 */
public class NewsOtherFragment extends NewsDayFragment {

	public NewsOtherFragment() {
		feed = R.string.NewsOtherRss;
	}
}
