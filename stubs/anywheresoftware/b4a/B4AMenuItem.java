// Stand-in for the toolkit's runtime class B4AMenuItem (no registry serves it).
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** An options menu item; a tap raises "<eventName>_click". */
public class B4AMenuItem {
	public CharSequence title;
	public Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
