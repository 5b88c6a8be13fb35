package com.pelvevio.vezarateghtesad;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.pelvevio.fragment.EservicesFragment;

/**
 * Shows one page fragment, the e-services list, under an action bar whose home button goes back.
 * LawsuitActivity shows the lawsuit page the same way.
 */
public class EservicesActivity extends FragmentActivity {

	Fragment page = new EservicesFragment();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_frame);
		ActionBar ab = getActionBar();
		ab.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP, ActionBar.DISPLAY_SHOW_TITLE);
		ab.setHomeButtonEnabled(true);
		// After recreation the fragment manager has already restored the page.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.content_frame, page).commit();
		}
	}

	/**
	 * Every menu item, including the home button, acts as back.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		onBackPressed();
		return true;
	}
}
