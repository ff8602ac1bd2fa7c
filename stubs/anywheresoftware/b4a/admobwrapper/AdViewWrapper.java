// Stand-in for the AdMob banner wrapper: ad services are not rebuilt here, and no ad ever arrives.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** A plain grey view that shows where the banner stands. */
public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
		TextView view = new TextView(ba.context);
		view.setBackgroundColor(Color.GRAY);
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setText("Banner");
		setObject(view);
	}

	/** The request goes nowhere: the banner says that one was made. */
	public void LoadAd() {
		getObject().setText("Ad requested");
	}
}
