// Stand-in for the toolkit's runtime keywords (no registry serves it): the members this app calls.
package anywheresoftware.b4a.keywords;

import android.content.Intent;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	/** The device scale: pixels per dip. */
	public static float Density = 1;

	public static class File {
		private static final String ASSETS = "AssetsDir";

		/** Names the app's assets, which LoadBitmap reads from the package. */
		public static String getDirAssets() {
			return ASSETS;
		}

		@SuppressWarnings("deprecation")
		public static String getDirRootExternal() {
			return Environment.getExternalStorageDirectory().toString();
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}

		/** One item a line. */
		public static List ReadList(String dir, String fileName) throws IOException {
			List list = new List();
			try (BufferedReader in = new BufferedReader(new InputStreamReader(new java.io.FileInputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8))) {
				list.setObject(new ArrayList<Object>(Arrays.asList(in.lines().toArray())));
			}
			return list;
		}

		public static void WriteList(String dir, String fileName, List list) throws IOException {
			try (Writer out = new OutputStreamWriter(new java.io.FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
				for (Object item : list.getObject())
					out.write(item + "\n");
			}
		}
	}

	public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		BitmapWrapper b = new BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(Arrays.asList(array));
		return list;
	}

	/** Starts a module's activity, given its class, or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	/** A percentage of the activity's width in pixels. */
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	/** A percentage of the activity's height in pixels. */
	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		return new LayoutValues(ba.context.getResources().getDisplayMetrics());
	}

	public static class LayoutValues {
		private final DisplayMetrics metrics;

		LayoutValues(DisplayMetrics metrics) {
			this.metrics = metrics;
		}

		/** The screen's diagonal in inches. */
		public double getApproximateScreenSize() {
			return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
		}
	}
}
