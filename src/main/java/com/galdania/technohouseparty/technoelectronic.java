/*
 * Each resume stores the instance in static mostCurrent and each pause nulls it, so it reads null
 * once the screen has paused; getObject returns the class.
 */
package com.galdania.technohouseparty;

import android.app.Activity;

/** The Ringtones screen, started from main. */
public class technoelectronic extends Activity {
	public static technoelectronic mostCurrent;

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
		return technoelectronic.class;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
