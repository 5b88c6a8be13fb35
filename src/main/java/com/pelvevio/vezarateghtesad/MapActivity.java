/*
 * Builds a fixed list of CITY entries, puts one red marker per entry on a Google map, and opens
 * the entry's link in a browser when a marker's info window is tapped. onCreate fills the list,
 * sets up the map fragment's camera and listeners, then calls setCityMapMarkers. For each entry,
 * setCityMapMarkers calls setCityLocation to load that entry's coordinates into the shared citylat
 * and citylong fields, then parses them into a LatLng. Each marker's id is stored in markers so
 * the info-window handler can find the entry again. Because coordinates pass through those two
 * fields, setCityLocation must run just before each marker is built.
 */
package com.pelvevio.vezarateghtesad;

import android.app.ActionBar;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.pelvevio.adpter.PopupAdapter;
import com.pelvevio.baseclass.CITY;
import com.pelvevio.baseclass.PersianReshape;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class MapActivity extends FragmentActivity implements GoogleMap.OnMarkerClickListener  {

		/**
		 * Null until onCreate gets it from the fragment; setCityMapMarkers does nothing while it
		 * is null.
		 */
		private GoogleMap map;
		/**
		 * Starting zoom level: onCreate jumps to 5 and then animates one step out, so the map
		 * settles at 4.
		 */
		private int zoom=5;
		/**
		 * Working coordinate strings that setCityLocation writes and setCityMapMarkers reads right
		 * after. The initial pair equals the branch for id 1, and an id with no branch keeps
		 * whichever pair was written last.
		 */
		String citylat="35.695662";
		String citylong="51.417904";
		
		 /**
		  * Maps the id string that Marker.getId returns to the entry the marker was drawn for;
		  * filled in setCityMapMarkers and read by the info-window click handler.
		  */
		 private HashMap<String, CITY> markers = new HashMap<String, CITY>();
		
		/**
		 * Entries to draw, in the order their markers are added; every id here has a matching
		 * branch in setCityLocation.
		 */
		ArrayList<CITY> List = new ArrayList<CITY>();
		/**
		 * Sets up the action bar, fills List, then configures the map. List must be filled before
		 * setCityMapMarkers runs at the end of the try block, because that method only walks what
		 * List already holds.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_map);
			
            ActionBar actionBar = getActionBar();
            
    		// setDisplayOptions changes only the bits named in the mask; here the mask is the
    		// title flag, which is absent from the options, so the title is cleared.
    		actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_SHOW_TITLE);
    		
    	    
             // Lets the home icon deliver a menu selection, which onOptionsItemSelected turns into
             // a back press.
             actionBar.setHomeButtonEnabled(true); 
             
            
             
             // Each entry holds an id, a display name and a link; the ids skip 2 to 4, and
             // setCityLocation is keyed on these same ids as strings.
             List.add(new CITY(1,"تهران","http://te.mefa.gov.ir/"));
             List.add(new CITY(5,"\u0627\u0635\u0641\u0647\u0627\u0646","http://es.mefa.gov.ir/"));
             List.add(new CITY(6,"آذربایجان شرقی","http://as.mefa.gov.ir/"));
             List.add(new CITY(7,"آذربایجان غربی","http://ag.mefa.gov.ir/"));
             List.add(new CITY(8,"اردبیل","http://ar.mefa.gov.ir/"));
             List.add(new CITY(9,"البرز","http://www.mefa.ir/"));
             List.add(new CITY(10,"ایلام","http://il.mefa.gov.ir/"));
             List.add(new CITY(11,"بوشهر","http://bu.mefa.gov.ir/"));
             List.add(new CITY(12,"چهارمحال و بختیاری","http://cb.mefa.gov.ir/"));
             List.add(new CITY(13,"خراسان جنوبی","http://kj.mefa.gov.ir/"));
             List.add(new CITY(14,"خراسان رضوی","http://kr.mefa.gov.ir/"));
             List.add(new CITY(15,"خراسان شمالی","http://ks.mefa.gov.ir/"));
             List.add(new CITY(16,"خوزستان","http://kz.mefa.gov.ir/"));
             List.add(new CITY(17,"زنجان","http://zn.mefa.gov.ir/"));
             List.add(new CITY(18,"سمنان","http://sm.mefa.gov.ir/"));
             List.add(new CITY(19,"سیستان و بلوچستان","http://sb.mefa.gov.ir/"));
             List.add(new CITY(20,"\u0641\u0627\u0631\u0633","http://fa.mefa.gov.ir/"));
             List.add(new CITY(21,"قزوین","http://qa.mefa.gov.ir/"));
             List.add(new CITY(22,"قم","http://qo.mefa.gov.ir/"));
             List.add(new CITY(23,"کردستان","http://ko.mefa.gov.ir/"));
             List.add(new CITY(24,"کرمان","http://ke.mefa.gov.ir/"));
             List.add(new CITY(25,"کرمانشاه","http://km.mefa.gov.ir/"));
             List.add(new CITY(26,"کهگیلویه و بویراحمد","http://kb.mefa.gov.ir/"));
             List.add(new CITY(27,"گلستان","http://gl.mefa.gov.ir/"));
             List.add(new CITY(28,"گیلان","http://gi.mefa.gov.ir/"));
             List.add(new CITY(29,"لرستان","http://lo.mefa.gov.ir/"));
             List.add(new CITY(30,"مازندران","http://ma.mefa.gov.ir/"));
             List.add(new CITY(31,"مرکزی","http://mk.mefa.gov.ir/"));
             List.add(new CITY(32,"هرمزگان","http://ho.mefa.gov.ir/"));
             List.add(new CITY(33,"همدان","http://ha.mefa.gov.ir/"));
             List.add(new CITY(34,"یزد","http://yz.mefa.gov.ir/"));
             
             
             
		    // Any exception from here to the end of the block is caught and ignored, so onCreate
		    // still completes.
		    try {
		   
		      // Takes the GoogleMap from the fragment declared in the layout; if this is null, the
		      // next call throws and the catch below ends setup.
		      map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.location_map)).getMap();
		     
		    // Jumps without animation to a fixed centre at zoom 5; the next call then animates to
		    // zoom 4 over 1000 ms with no completion callback.
		    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(32.427908, 53.688046), zoom));
		    map.animateCamera(CameraUpdateFactory.zoomTo(zoom - 1), 1000, null);
		    
		  
		   
		    // Sends marker taps to onMarkerClick, whose false return keeps the map's default tap
		    // handling.
		    map.setOnMarkerClickListener(this); 
		 
		    map.getUiSettings().setMyLocationButtonEnabled(false);
		    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
		   
		    // Info windows for every marker are built by PopupAdapter with this activity's
		    // inflater.
		    map.setInfoWindowAdapter(new PopupAdapter(getLayoutInflater()));
		   
		    // Runs last so that the map and its listeners exist before markers are added.
		    setCityMapMarkers();
		   
		    
		    }catch(Exception ex)
		    {
		    	
		    }
		}
		/**
		 * Returning false lets the map apply its default tap behaviour, which centres on the
		 * marker and shows its info window.
		 */
		@Override
        public boolean onMarkerClick(final Marker marker) {
          
            return false;
        } 
		
		/**
		 * Clears the map, adds one marker per List entry, then installs the info-window click
		 * handler; if map is null, nothing happens. Each id is turned into a string (5 becomes
		 * "5") and passed to setCityLocation, and the resulting strings are parsed into the marker
		 * position.
		 */
		public void setCityMapMarkers()
		{
			if(map!=null)
			{
				// Removes markers from an earlier call so that repeated calls do not stack
				// duplicates on the map.
				map.clear();
				
			for (int i = 0; i < List.size(); i++) {
					
				Marker marker;
				// A failure for one entry, such as coordinates that do not parse, skips only that
				// entry's marker and the loop continues.
				try
				{
				setCityLocation(String.valueOf(List.get(i).getId()));
			    LatLng ltlg=new LatLng(Double.parseDouble(citylat),Double.parseDouble(citylong));
				
				
					  // Hue 0.0 gives the default pin in red; the title passes through
					  // PersianReshape.reshape before it is shown.
					  marker = map.addMarker(new MarkerOptions()
						   .position(ltlg)
						   .title(PersianReshape.reshape(List.get(i).getName()))
						   .icon(BitmapDescriptorFactory
								      .defaultMarker(0.0f)));
					  // Keyed by the id the map assigned, so the click handler can trace a tapped
					  // marker back to its entry.
					  markers.put(marker.getId(), List.get(i));
					
					
				}
		   
		   catch (Exception ex)
		   {
			  
		   }
				
		}
						
			// Tapping a marker's info window opens the province's site in the browser
			map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
				
				// Finds the tapped marker's entry and sends an ACTION_VIEW intent in the BROWSABLE
				// category for its link, so the system picks an app able to open it.
				@Override
				public void onInfoWindowClick(Marker marker) {
					
					
					// Every marker added above has an entry here, because each one is put right
					// after addMarker returns.
					CITY SelectedPlace = markers.get(marker.getId());
					
					
					String link=SelectedPlace.getLink();
					
					
					Intent intent = new Intent();
					
					intent.setAction(Intent.ACTION_VIEW);
	                intent.addCategory(Intent.CATEGORY_BROWSABLE);
	                
	                intent.setData(Uri.parse(link)); 
	   	            startActivity(intent); 
	                				
	   	         
					
				}
			});
    		}
		}
		
		/**
		 * Writes one id's coordinates into citylat and citylong as decimal-degree strings. Ids are
		 * compared as strings, so "05" would not match "5", and an id with no branch leaves both
		 * fields unchanged.
		 */
		public void setCityLocation(String id)
		{
			
			
			
			if(id.equals("1"))
			{
				citylat="35.695662";
				citylong="51.417904";
			}
			
			else if(id.equals("5"))
			{
				citylat="32.660766";
			    citylong="51.669662";
			}
			else if(id.equals("6"))
			{
				citylat="38.077825";
				citylong="46.298229";
			}
			else if(id.equals("7"))
			{
				citylat="37.553832";
				citylong="45.070312";
			}
			else if(id.equals("8"))
			{
				citylat="38.247887";
				citylong="48.300980";
			}
			else if(id.equals("9"))
			{
				citylat="35.837020";
				citylong="50.949577";
			}
			else if(id.equals("10"))
			{
				citylat="33.638531";
				citylong="46.422649";
			}
			else if(id.equals("11"))
			{
				citylat="28.915321";
				citylong="50.824608";
			}
			else if(id.equals("12"))
			{
				citylat="32.326597";
				citylong="50.858253";
			}
			else if(id.equals("13"))
			{
				citylat="32.871514";
				citylong="59.215210";
			}
			else if(id.equals("14"))
			{
				citylat="36.265314";
				citylong="59.609344";
			}
			else if(id.equals("15"))
			{
				citylat="37.475675";
				citylong="57.333321";
			}
			else if(id.equals("16"))
			{
				citylat="31.321381";
				citylong="48.670258";
			}
			else if(id.equals("17"))
			{
				citylat="36.67094";
				citylong="48.485111";
			}
			else if(id.equals("18"))
			{
				citylat="35.572269";

				citylong="53.396049";

			}
			else if(id.equals("19"))
			{
				citylat="29.501769";
				citylong="60.866592";
			}
			else if(id.equals("20"))
			{
				citylat="29.606297";
				citylong="52.536209";
			}
			else if(id.equals("21"))
			{
				citylat="36.266819";
				citylong="50.003811";
			}
			else if(id.equals("22"))
			{
				citylat="34.643377";
				citylong="50.876587";
			}
			else if(id.equals("23"))
			{
				citylat="35.320168";

				citylong="46.994980";

			}
			else if(id.equals("24"))
			{
				citylat="30.288125";
				citylong="57.080429";
			}
			else if(id.equals("25"))
			{
				citylat="34.317920";
				citylong="47.067764";
			}
			else if(id.equals("26"))
			{
				citylat="30.668313";

				citylong="51.588535";

			}
			else if(id.equals("27"))
			{
				citylat="36.847758";
				citylong="54.437531";
			}
			else if(id.equals("28"))
			{
				citylat="37.286073";
				citylong="49.588440";
			}
			else if(id.equals("29"))
			{
				citylat="33.487008";
				citylong="48.356598";

			}
			else if(id.equals("30"))
			{
				citylat="36.5658333";
				 citylong="53.0597222";
			}
			else if(id.equals("31"))
			{
				citylat="34.093610";

				citylong="49.695557";

			}
			else if(id.equals("32"))
			{
				citylat="27.1833333";
				 citylong="56.2666667";
			}
			else if(id.equals("33"))
			{
				citylat="34.8065";

				citylong="48.5162472";

			}
			else if(id.equals("34"))
			{
				citylat="31.89661";
				 citylong="54.36068";
			}
			
		}
		
		/**
		 * Any option item, including the home icon enabled in onCreate, is treated as a back press
		 * and reported as handled.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			onBackPressed(); 
			return true;
		}
}
