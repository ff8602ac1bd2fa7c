// Stand-in for the toolkit's runtime class ButtonWrapper (no registry serves it).
package anywheresoftware.b4a.objects;

import android.widget.Button;

/** Text sizes are in scaled pixels both ways, so a size reads back as it was set. */
public class ButtonWrapper extends ViewWrapper<Button> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	@SuppressWarnings("deprecation")
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity;
	}
}
