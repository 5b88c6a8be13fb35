package com.pelvevio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Xml;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.pelvevio.adpter.RSSAdapter;
import com.pelvevio.baseclass.RSSItem;
import com.pelvevio.baseclass.ServiceHandler;
import com.pelvevio.vezarateghtesad.NewsActivity;
import com.pelvevio.vezarateghtesad.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * News page: lists the items of the day's news feed, fetched in the background; tapping a row
 * opens its link. NewsOtherFragment shows the other feed the same way.
 */
public class NewsDayFragment extends ListFragment {

	/** String resource holding the feed's address. */
	int feed = R.string.NewsDayRss;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (((NewsActivity) getActivity()).isNetworkConnected()) {
			new GetNews().execute(getString(feed));
		} else {
			Toast.makeText(getActivity(), "اتصال اینترنتی وجود ندارد!", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse(((RSSItem) l.getItemAtPosition(position)).link));
		startActivity(intent);
	}

	/**
	 * Fetches the feed and reads its RSS 2.0 items. A failed request gives an empty list, and a
	 * feed that breaks off keeps the items read before the break.
	 */
	public class GetNews extends AsyncTask<String, Void, List<RSSItem>> {

		@Override
		protected List<RSSItem> doInBackground(String... url) {
			List<RSSItem> items = new ArrayList<RSSItem>();
			String xml = new ServiceHandler().makeServiceCall(url[0], ServiceHandler.GET);
			if (xml == null) {
				return items;
			}
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(new StringReader(xml));
				RSSItem item = null;
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event != XmlPullParser.START_TAG) {
						continue;
					}
					String tag = parser.getName();
					if (tag.equals("item")) {
						item = new RSSItem();
						items.add(item);
					} else if (item != null && tag.equals("title")) {
						item.title = parser.nextText();
					} else if (item != null && tag.equals("link")) {
						item.link = parser.nextText();
					} else if (item != null && tag.equals("description")) {
						item.description = parser.nextText();
					} else if (item != null && tag.equals("pubDate")) {
						item.date = parser.nextText();
					}
				}
			} catch (XmlPullParserException | IOException e) {
				e.printStackTrace();
			}
			return items;
		}

		@Override
		protected void onPostExecute(List<RSSItem> items) {
			// The page may have been closed while the feed loaded.
			if (isAdded()) {
				setListAdapter(new RSSAdapter(getActivity(), R.layout.row_news, items));
			}
		}
	}
}
