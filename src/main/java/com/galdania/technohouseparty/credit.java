/*
 * Static mostCurrent is set to the instance on every resume and back to null on every pause;
 * getObject hands out the class, not an instance.
 */
package com.galdania.technohouseparty;

import android.app.Activity;

/** The Credits screen, started from main. */
public class credit extends Activity {
	public static credit mostCurrent;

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
		return credit.class;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
