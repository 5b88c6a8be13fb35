/*
 * Builds the home screen. On view creation it computes the day's prayer times for fixed
 * coordinates with AthanTimeCalculator, fills five text views, and starts a GetWeather task.
 * GetWeather fetches a JSON weather report on a background thread into the shared temp and code
 * fields. Its onPostExecute, back on the UI thread, converts the temperature to Celsius and picks
 * an icon. The same task starts again each time the weather panel is tapped, and a separate text
 * view opens a web page in the browser.
 */
package com.pelvevio.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvevio.baseclass.AthanTime;
import com.pelvevio.baseclass.AthanTimeCalculator;
import com.pelvevio.baseclass.DayTime;
import com.pelvevio.baseclass.ServiceHandler;
import com.pelvevio.vezarateghtesad.R;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends Fragment {

	TextView txtWeather;
	ImageView ImgWeather;
	/**
	 * Written by GetWeather.doInBackground and read in onPostExecute. They are never reset, so a
	 * later failed fetch leaves the previous values, and those are shown again.
	 */
	String code, temp;
	LayoutInflater inflater;

	AthanTimeCalculator athanTime = null;
	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		// collect views
		final View myFragmentView;
		myFragmentView = inflater.inflate(R.layout.activity_main, container,
				false);
		txtWeather = (TextView) myFragmentView.findViewById(R.id.WeatherTXT);
		ImgWeather = (ImageView) myFragmentView.findViewById(R.id.ImgWeather);

		// The calendar holds the current instant in the device's default time zone, and its date
		// is what getPrayerTimes works on.
		Calendar c = Calendar.getInstance();
		c.setTimeZone(TimeZone.getDefault());
		c.setTimeInMillis(System.currentTimeMillis());
		// Any exception in the steps below silently skips the rest of them. The view is still
		// returned, possibly without prayer times, weather or click handlers.
		try {

			athanTime = new AthanTimeCalculator();
			athanTime.setCalcMethod(AthanTimeCalculator.Tehran);
			athanTime.setCalcMethod(AthanTimeCalculator.Jafari);
			athanTime.setAsrJuristic(AthanTimeCalculator.Shafii);
			athanTime.setAdjustHighLats(AthanTimeCalculator.AngleBased);
			int[] offsets = { 0, 0, 0, 0, 0, 0, 0 };
			athanTime.tune(offsets);
			// The time zone comes from the calculator's own getBaseTimeZone, not from the
			// calendar.
			AthanTime prayerTimes = athanTime.getPrayerTimes(c, 35.696111,
					51.423056, athanTime.getBaseTimeZone());
			c.add(Calendar.DATE, 1);

			TextView fajr = (TextView) myFragmentView
					.findViewById(R.id.TimeAzanMorning);
			TextView sunrise = (TextView) myFragmentView
					.findViewById(R.id.TimeSunrise);
			TextView duhr = (TextView) myFragmentView
					.findViewById(R.id.TimeAzanNoon);
			TextView sunset = (TextView) myFragmentView
					.findViewById(R.id.TimeSunset);
			TextView maghrib = (TextView) myFragmentView
					.findViewById(R.id.TimeAzanWest);

			// Each time is formatted by getTimeForPrint as a zero-padded hour and minute.
			fajr.setText(getTimeForPrint(prayerTimes.getFajr()));
			sunrise.setText(getTimeForPrint(prayerTimes.getSunrise()));
			duhr.setText(getTimeForPrint(prayerTimes.getDhuhr()));
			sunset.setText(getTimeForPrint(prayerTimes.getSunset()));
			maghrib.setText(getTimeForPrint(prayerTimes.getMaghrib()));

			// The inner catch keeps a failure to start this first request from skipping the click
			// handlers that are set up below.
			try {
				new GetWeather().execute();
			} catch (Exception ex) {

			}

			RelativeLayout Rel = (RelativeLayout) myFragmentView
					.findViewById(R.id.Weather);
			// Each tap starts a new GetWeather task, which fetches again and overwrites temp and
			// code.
			Rel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						new GetWeather().execute();
					} catch (Exception ex) {

					}

				}
			});

			TextView txtbtn = (TextView) myFragmentView.findViewById(R.id.Pelvevio);
			txtbtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(Uri.parse("http://www.developer.example/"));
					startActivity(intent);
				}
			});

		} catch (Exception ex) {

		}
		return myFragmentView;
	}

	/**
	 * Only tests that getActiveNetworkInfo returns non-null; the state inside the NetworkInfo is
	 * not examined. It calls getActivity(), so the fragment must be attached.
	 */
	private boolean isNetworkConnected() {

		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		} else
			return true;

	}

	/**
	 * Hour 5 and minute 7 give "05:07".
	 */
	private String getTimeForPrint(DayTime dayTime) {
		final int h = dayTime.getHour();
		final int m = dayTime.getMinute();
		return String.format("%02d:%02d", h, m);
	}

	/**
	 * doInBackground runs off the UI thread and only stores strings, while every view update waits
	 * for onPostExecute on the UI thread.
	 */
	public class GetWeather extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			String url = "https://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20weather.forecast%20where%20woeid%20in%20(select%20woeid%20from%20geo.places(1)%20where%20text%3D%22Tehran%22)&format=json&env=store%3A%2F%2Fdatatables.org%2Falltableswithkeys";
			String jsonStr = sh.makeServiceCall(url, ServiceHandler.GET);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Every key on the path query.results.channel.item.condition must be an
					// object. A missing one makes getJSONObject throw JSONException, which is
					// caught below, and then neither field changes. temp is assigned before code,
					// so a missing "code" leaves a new temp beside the old code.
					JSONObject channel = jsonObj.getJSONObject("query")
							.getJSONObject("results").getJSONObject("channel")
							.getJSONObject("item")
							.getJSONObject("condition");
					temp=channel.getString("temp");
					code=channel.getString("code");
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			return null;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// A fragment closed or replaced (as on recreation) while the request ran has no activity.
			if (!isAdded()) {
				return;
			}

			// Connectivity is checked only here, after the request has already been attempted.
			// Without a network, a long toast replaces the view update.
			if (isNetworkConnected()) {

				// no weather data has been received yet
				if (temp == null || code == null) {
					return;
				}

				// temp must be integer text, since Integer.parseInt throws NumberFormatException
				// on anything else, such as a decimal. Integer division truncates toward zero: 77
				// gives (45*5)/9 = 25, and 30 gives -10/9 = -1.
				int tempint=Integer.parseInt(temp);
				int tempC=((tempint-32)*5)/9;
				txtWeather.setText(String.valueOf(tempC) + " "+ "°");
				// Only strictly positive Celsius takes this branch; 33 gives 5/9 = 0 and so uses
				// the other drawable pair.
				if (tempC>0){
					txtWeather.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.more_w_top,0,R.drawable.more_w_botom_hover);
				}
				else{
					txtWeather.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.more_w_top_hover,0,R.drawable.more_w_botom);
				}

				// Several codes share one drawable, and any string not listed falls to the default
				// icon.
				switch (code){
					case "1": ImgWeather.setImageResource(R.drawable.weather18);break;
					case "2": ImgWeather.setImageResource(R.drawable.weather18);break;
					case "3": ImgWeather.setImageResource(R.drawable.weather14);break;
					case "4": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "5": ImgWeather.setImageResource(R.drawable.weather14);break;
					case "6": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "7": ImgWeather.setImageResource(R.drawable.weather18);break;
					case "8": ImgWeather.setImageResource(R.drawable.weather18);break;
					case "9": ImgWeather.setImageResource(R.drawable.weather18);break;
					case "10": ImgWeather.setImageResource(R.drawable.weather18);break;
					case "11": ImgWeather.setImageResource(R.drawable.weather18);break;
					case "12": ImgWeather.setImageResource(R.drawable.weather18);break;
					case "13": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "14": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "15": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "16": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "17": ImgWeather.setImageResource(R.drawable.weather8);break;
					case "18": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "19": ImgWeather.setImageResource(R.drawable.weather12);break;
					case "20": ImgWeather.setImageResource(R.drawable.weather15);break;
					case "21": ImgWeather.setImageResource(R.drawable.weather15);break;
					case "22": ImgWeather.setImageResource(R.drawable.weather15);break;
					case "23": ImgWeather.setImageResource(R.drawable.weather11);break;
					case "24": ImgWeather.setImageResource(R.drawable.weather4);break;
					case "25": ImgWeather.setImageResource(R.drawable.weather3);break;
					case "26": ImgWeather.setImageResource(R.drawable.weather16);break;
					case "27": ImgWeather.setImageResource(R.drawable.weather5);break;
					case "28": ImgWeather.setImageResource(R.drawable.weather3);break;
					case "29": ImgWeather.setImageResource(R.drawable.weather15);break;
					case "30": ImgWeather.setImageResource(R.drawable.weather3);break;
					case "31": ImgWeather.setImageResource(R.drawable.weather6);break;
					case "32": ImgWeather.setImageResource(R.drawable.weather2);break;
					case "33": ImgWeather.setImageResource(R.drawable.weather6);break;
					case "34": ImgWeather.setImageResource(R.drawable.weather2);break;
					case "35": ImgWeather.setImageResource(R.drawable.weather8);break;
					case "36": ImgWeather.setImageResource(R.drawable.weather2);break;
					case "37": ImgWeather.setImageResource(R.drawable.weather13);break;
					case "38": ImgWeather.setImageResource(R.drawable.weather13);break;
					case "39": ImgWeather.setImageResource(R.drawable.weather17);break;
					case "40": ImgWeather.setImageResource(R.drawable.weather17);break;
					case "41": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "42": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "43": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "44": ImgWeather.setImageResource(R.drawable.weather3);break;
					case "46": ImgWeather.setImageResource(R.drawable.weather8);break;
					case "47": ImgWeather.setImageResource(R.drawable.weather7);break;
					case "48": ImgWeather.setImageResource(R.drawable.weather18);break;
					// A String switch compares with equals, so text such as "01" or " 1" does not
					// match "1" and lands here.
					default: ImgWeather.setImageResource(R.drawable.weathernot);break;
				}

			} else {
				// getActivity() is non-null here because isAdded() was checked at the top of this
				// method.
				Toast.makeText(getActivity(),
						"اتصال اینترنتی وجود ندارد!",
						Toast.LENGTH_LONG).show();
			}

		}
	}
}
