// Stand-in for the toolkit's runtime class ViewWrapper (no registry serves it).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/** Wraps one view; LoadLayout or Initialize sets it. */
public class ViewWrapper<T extends View> {
	public static int lastId;
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	/** The height in pixels that the layout gave the view, read before any layout pass too. */
	public int getHeight() {
		return object.getLayoutParams().height;
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		object.setBackground(new BitmapDrawable(object.getResources(), bitmap));
	}
}
