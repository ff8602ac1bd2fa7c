// Stand-in for the toolkit's runtime class StringUtils (no registry serves it).
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height in pixels that the text takes in the view's text width, at the view's current text size. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		int width = Math.max(view.getWidth(), view.getLayoutParams().width) - view.getCompoundPaddingLeft() - view.getCompoundPaddingRight();
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), Math.max(width, 1)).build().getHeight();
	}
}
