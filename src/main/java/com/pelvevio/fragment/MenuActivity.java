/*
 * Shows the strings from R.array.MenuList in a ListView through ListAdapter and turns a tapped
 * row's position into navigation. Most rows start an activity with a "page" name and a "PageInt"
 * number as extras. One row opens a web page, and the last opens MapActivity with no extras. Row
 * meaning depends only on position, so the order of MenuList must match the cases below.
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
import com.pelvevio.vezarateghtesad.AboutActivity;
import com.pelvevio.vezarateghtesad.ContactActivity;
import com.pelvevio.vezarateghtesad.EservicesActivity;
import com.pelvevio.vezarateghtesad.LawsuitActivity;
import com.pelvevio.vezarateghtesad.MapActivity;
import com.pelvevio.vezarateghtesad.NewsActivity;
import com.pelvevio.vezarateghtesad.OutlookActivity;
import com.pelvevio.vezarateghtesad.R;

public class MenuActivity extends Fragment {

	String[] MenuList;
	/**
	 * Used by cases 0 to 3 and overwritten on every click. Cases 4 to 7 declare a local intent
	 * that shadows this field.
	 */
	Intent intent;
	int PageInt;
	String PageName;
	LayoutInflater inflater;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		final View myFragmentView;
		myFragmentView = inflater.inflate(R.layout.activity_menu, container, false);
		MenuList = getResources().getStringArray(R.array.MenuList);
		ListView List = (ListView) myFragmentView.findViewById(R.id.List);
		LayoutInflater vi = LayoutInflater.from(getActivity());	
		ListAdapter customAdapter = new ListAdapter(vi,getActivity(),MenuList);
		List.setAdapter(customAdapter);
		List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position,
					long id) {
				// A position with no case does nothing. PageInt is 3 for both the about and
				// outlook rows and 0 for the e-services and lawsuit rows, so it does not tell
				// those pages apart.
				switch (position){
				case 0:
					intent= new Intent(getActivity(),NewsActivity.class);
					PageName="news";
					PageInt=1;
					intent.putExtra("page",PageName);
					intent.putExtra("PageInt",PageInt);
					startActivity(intent);
					break;
				case 1:
					intent= new Intent(getActivity(),AboutActivity.class);
					PageName="about";
					PageInt=3;
					intent.putExtra("PageInt",PageInt);
					intent.putExtra("page",PageName);
					startActivity(intent);
					break;
				case 2:
					intent= new Intent(getActivity(),ContactActivity.class);
					PageName="contact";
					PageInt=4;
					intent.putExtra("PageInt",PageInt);
					intent.putExtra("page",PageName);
					startActivity(intent);
					break;
				case 3:
					intent= new Intent(getActivity(),OutlookActivity.class);
					PageName="outlook";
					PageInt=3;
					intent.putExtra("PageInt",PageInt);
					intent.putExtra("page",PageName);
					startActivity(intent);
					break;
				// Sent as a browsable VIEW intent, so the link opens in whatever app handles it
				// rather than in an activity of this app.
				case 4:
					{
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.addCategory(Intent.CATEGORY_BROWSABLE);
						intent.setData(Uri.parse("http://www.ministry.example/Portal/Home/Default.aspx?CategoryID=32079fb9-1999-4ad0-9140-d7e9164f33a0"));
						startActivity(intent);
					}
					break;
				case 5:
					{
						Intent intent= new Intent(getActivity(),EservicesActivity.class);
						PageName="e-services";
						PageInt=0;
						intent.putExtra("PageInt",PageInt);
						intent.putExtra("page",PageName);
						startActivity(intent);
					}
					break;
				case 6:
					{
						Intent intent= new Intent(getActivity(),LawsuitActivity.class);
						PageName="lawsuit";
						PageInt=0;
						intent.putExtra("PageInt",PageInt);
						intent.putExtra("page",PageName);
						startActivity(intent);
					}
					break;
				case 7:
					{
						Intent intent= new Intent(getActivity(),MapActivity.class);
						startActivity(intent);
					}
					break;
				}
			}});
		return myFragmentView;
	}
}
