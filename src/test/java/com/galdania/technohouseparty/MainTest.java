package com.galdania.technohouseparty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	/** Each test starts as a new process would: main's static state as the class loader leaves it. */
	@Before
	public void newProcess() throws Exception {
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
	}

	static ActivityController<main> start() {
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return c;
	}

	@Test
	public void startShowsHomeScreen() {
		main m = start().get();
		assertSame(m, main.mostCurrent);
		for (Button b : new Button[] {m._ringtonesbutton.getObject(), m._notificationsbutton.getObject()})
			System.out.println(b.getText() + " " + b.getTextSize() + " " + b.getLayoutParams().height);
	}
}
