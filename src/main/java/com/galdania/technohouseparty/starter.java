/*
 * Service that cannot be bound: onBind always returns null, and _process_globals returns an empty
 * string.
 */
package com.galdania.technohouseparty;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's starter service, started when main is created. */
public class starter extends Service {
	public static String _process_globals() throws Exception {
		return "";
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
