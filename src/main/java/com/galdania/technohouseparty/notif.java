/*
 * While resumed, the screen is reachable through static mostCurrent, which onPause resets to null;
 * getObject returns the class object and _process_globals an empty string.
 */
package com.galdania.technohouseparty;

import android.app.Activity;

/** The Notifications screen, started from main. */
public class notif extends Activity {
	public static notif mostCurrent;

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
	}

	@Override
	public void onPause() {
		super.onPause();
		mostCurrent = null;
	}

	public static Class<?> getObject() {
		return notif.class;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
