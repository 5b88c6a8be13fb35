package com.pelvevio.vezarateghtesad;

import com.pelvevio.fragment.LawsuitFragment;

/**
 * Shows the lawsuit page as EservicesActivity shows the e-services list.
 */
public class LawsuitActivity extends EservicesActivity {

	public LawsuitActivity() {
		page = new LawsuitFragment();
	}
}
