// Stand-in for the toolkit's runtime class ServiceHelper (no registry serves it).
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** Starts the app's starter service. Returns true: the caller runs its create step itself. */
		public static boolean startFromActivity(BA processBA, Runnable onStarted, boolean shellMode) {
			processBA.context.startService(new Intent().setClassName(processBA.context, processBA.packageName + ".starter"));
			return true;
		}
	}
}
