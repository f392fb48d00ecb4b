/*
 * Preference screen filled from R.xml.notifications_prefs and opened from the main activity's
 * dialog, with its enter and exit animations suppressed.
 */
package ru.quarezo;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;

public class ANotificationPrefs extends PreferenceActivity {

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		overridePendingTransition(0, 0);
		
		// The action bar feature must be requested before super.onCreate, which installs the
		// content view.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		}
		
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.notifications_prefs);
	}

	
}
