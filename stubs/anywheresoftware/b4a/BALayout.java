// Stand-in for the toolkit's runtime class BALayout (no registry serves it).
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

/** The activity's view group: each child stands at an absolute left and top with its own width and height. */
@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
	public BALayout(Context context) {
		super(context);
	}

	/** The scale that sizes in dip are multiplied by. */
	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}
}
