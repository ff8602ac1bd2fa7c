// Stand-in for the toolkit's runtime class ActivityWrapper (no registry serves it).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's own view group, as the module's "Activity". */
@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/**
	 * Adds the layout resource of that name (lowercased) to the activity. Each view with an id goes into the
	 * module's wrapper field "_<id>", and a tap on it raises "<id>_click".
	 */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, final BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		int first = getObject().getChildCount();
		android.view.LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", ba.packageName), getObject(), true);
		for (int i = first; i < getObject().getChildCount(); i++) {
			View view = getObject().getChildAt(i);
			if (view.getId() == View.NO_ID)
				continue;
			final String id = ba.context.getResources().getResourceEntryName(view.getId());
			final ViewWrapper<View> wrapper = (ViewWrapper<View>) ba.activity.getClass().getField("_" + id).get(ba.activity);
			wrapper.setObject(view);
			view.setOnClickListener(v -> ba.raiseEvent(wrapper, id + "_click"));
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	/** This runtime has no shell mode, so there is nothing to set again. */
	public void reinitializeForShell(BA ba, String eventName) {
	}
}
