/*
 * Run by hand rather than as a check: it asserts nothing and fails only if main cannot start or
 * the image cannot be written. It reuses MainTest.start, so the drawn screen is exactly the one
 * those tests inspect.
 */
package com.galdania.technohouseparty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: `mvn test -Dtest=Launch` starts main in Robolectric as Android does, writes the home
 * screen to target/home.png and prints each view on screen with its text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		View root = MainTest.start().get().getWindow().getDecorView();
		// createBitmap throws on a zero width or height, so this relies on start having already
		// laid out the window.
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			// PNG is lossless, so the quality of 100 is ignored.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		print(root, "");
		System.out.println("Home screen written to target/home.png");
	}

	/**
	 * Walks the tree depth first and indents each level by two more spaces; Buttons are TextViews,
	 * so their labels print too.
	 */
	private static void print(View view, String indent) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		System.out.println(indent + view.getClass().getSimpleName() + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight()
				+ (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
