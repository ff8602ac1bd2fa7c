/*
 * Keeps the static mostCurrent pointing at this screen while it is resumed and clears it on pause;
 * getObject returns info.class rather than any instance.
 */
package com.galdania.technohouseparty;

import android.app.Activity;

/** The AcmeApps screen, started from main. */
public class info extends Activity {
	public static info mostCurrent;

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
		return info.class;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
