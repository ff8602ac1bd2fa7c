/*
 * Robolectric checks of main, the home screen: every test resets main's statics, starts it through
 * start, then inspects views, list files, started intents, banner placement, interstitial status
 * after timer ticks and lifecycle events. Events are observed by swapping entries in
 * processBA.htSubs for MainTest's own static subs, which append to the shared events list.
 */
package com.galdania.technohouseparty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import anywheresoftware.b4a.objects.ButtonWrapper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {
	/**
	 * Static because raiseEvent2 invokes subs with no instance; newProcess clears it so that no
	 * test sees another test's events.
	 */
	static final List<String> events = new ArrayList<String>();

	/** Each test starts as a new process would: main's static state as the class loader leaves it. */
	@Before
	public void newProcess() throws Exception {
		main.isFirst = true;
		main.mostCurrent = null;
		main.previousOne = null;
		// processGlobalsRun is private, so only reflection can set it back to false; the null
		// target fits because it is one of main's statics.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.setBoolean(null, false);
		events.clear();
	}

	/** Starts main as Android does and runs the main looper past its layout wait. */
	static ActivityController<main> start() {
		// setup runs create, start, postCreate and resume and makes the window visible; the idle
		// then runs messages due in the next 50 ms.
		ActivityController<main> c = Robolectric.buildActivity(main.class).setup();
		idle(50);
		return c;
	}

	static void idle(long ms) {
		// idleFor moves the paused main looper's clock forward and runs every message due within
		// that span, delayed timer posts included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Subs that record the events they get, put beside main's for the events a test watches. */
	public static void _pause(boolean userClosed) {
		events.add("pause " + userClosed);
	}

	public static void _resume() {
		events.add("resume");
	}

	public static void _permission(String permission, boolean granted) {
		events.add(permission + " " + granted);
	}

	static void watch(String event, String sub, Class<?>... types) throws Exception {
		// The event key must be lowercase, because raiseEvent2 lowercases the name before its
		// lookup; getMethod needs the exact parameter types, or it throws NoSuchMethodException.
		main.processBA.htSubs.put(event, MainTest.class.getMethod(sub, types));
	}

	static File listFile(String name) {
		// An empty name gives the THP folder itself, which the list test creates with mkdirs.
		return new File(Environment.getExternalStorageDirectory(), "AcmeApps/THP/" + name);
	}

	static Intent tap(ButtonWrapper button) {
		// performClick runs the listener that LoadLayout attached, which raises <id>_click;
		// getNextStartedActivity then takes the oldest unread started intent, or null if none was
		// started.
		button.getObject().performClick();
		return shadowOf(main.mostCurrent).getNextStartedActivity();
	}

	static View banner(main m) {
		// The banner is taken to be the layout's last child, so this holds only while nothing is
		// added after it.
		AbsoluteLayout layout = m._activity.getObject();
		return layout.getChildAt(layout.getChildCount() - 1);
	}

	static void assertBanner(main m, int dip) {
		AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) banner(m).getLayoutParams();
		// The int cast truncates as Common.DipToCurrent does: 50 dip at xhdpi, where density is 2,
		// gives 100 px, so y must be the layout height minus 100.
		int height = (int) (dip * m.getResources().getDisplayMetrics().density);
		assertEquals(height, at.height);
		assertEquals(0, at.x);
		assertEquals(m._activity.getObject().getHeight() - height, at.y);
		assertEquals(m._activity.getObject().getWidth(), at.width);
	}

	@Test
	public void startShowsTheHomeScreenAndTheStarterService() {
		main m = start().get();
		assertSame(m, main.mostCurrent);
		assertEquals(starter.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		// A BitmapDrawable background shows that SetBackgroundImage ran on the home panel.
		assertTrue(m._basehome.getObject().getBackground() instanceof BitmapDrawable);
		assertNotNull(m._logoimage.getObject().getDrawable());
		ButtonWrapper[] buttons = {m._ringtonesbutton, m._notificationsbutton, m._guitarringtonesbutton, m._infobutton, m._creditbutton};
		String[] labels = {"Ringtones", "Notifications", "Guitar Ringtones", "AcmeApps", "Credits"};
		for (int i = 0; i < buttons.length; i++) {
			Button b = buttons[i].getObject();
			assertSame(m._activity.getObject(), b.getParent());
			assertEquals(labels[i], b.getText().toString());
			assertTrue(b.getBackground() instanceof BitmapDrawable);
		}
	}

	@Test
	public void labelsAreFittedWithinTheirButtons() {
		main m = start().get();
		for (ButtonWrapper b : new ButtonWrapper[] {m._ringtonesbutton, m._notificationsbutton, m._guitarringtonesbutton, m._infobutton, m._creditbutton}) {
			// 72 is a ceiling, and the label's wrapped height at the button's width must fit
			// within the height from its layout params.
			assertTrue(b.getTextSize() < 72);
			assertTrue(main._textutils.MeasureMultilineTextHeight(b.getObject(), b.getObject().getText()) <= b.getHeight());
		}
		// The longest label must end up smaller than the shortest, so sizes are fitted per button
		// rather than shared.
		assertTrue(m._guitarringtonesbutton.getTextSize() < m._creditbutton.getTextSize());
	}

	@Test
	public void savedListIsReadAndMissingListIsWrittenWithZeros() throws Exception {
		// 32 lines, tone0 to tone31, are saved; main keeps only 31, so tone31 is dropped, and the
		// deleted notifications file comes back as 31 zeros, both in memory and on disk.
		List<String> saved = new ArrayList<String>();
		for (int i = 0; i < 32; i++)
			saved.add("tone" + i);
		// Files.write does not create missing folders, so the THP folder is made first.
		listFile("").mkdirs();
		Files.write(listFile("ListRingtones.txt").toPath(), saved);
		listFile("ListNotifications.txt").delete();
		start();
		assertEquals(saved.subList(0, 31), Arrays.asList(main._ringtonelist));
		List<String> zeros = Collections.nCopies(31, "0");
		assertEquals(zeros, Arrays.asList(main._notificationlist));
		assertEquals(zeros, Files.readAllLines(listFile("ListNotifications.txt").toPath()));
	}

	@Test
	public void ringtonesButtonStartsTheRingtonesScreen() {
		assertEquals(technoelectronic.class.getName(), tap(start().get()._ringtonesbutton).getComponent().getClassName());
	}

	@Test
	public void notificationsButtonStartsTheNotificationsScreen() {
		assertEquals(notif.class.getName(), tap(start().get()._notificationsbutton).getComponent().getClassName());
	}

	@Test
	public void infoButtonStartsTheInfoScreen() {
		assertEquals(info.class.getName(), tap(start().get()._infobutton).getComponent().getClassName());
	}

	@Test
	public void creditButtonStartsTheCreditsScreen() {
		assertEquals(credit.class.getName(), tap(start().get()._creditbutton).getComponent().getClassName());
	}

	@Test
	public void guitarRingtonesButtonOpensTheStorePage() {
		Intent intent = tap(start().get()._guitarringtonesbutton);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The store page opens as a view intent instead of one of the app's own screens.
		assertEquals("https://play.google.com/store/apps/details?id=com.galdania.guitarringtones", intent.getDataString());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void bannerIs50DipAtTheBottomInPortraitAndAnAdIsRequested() {
		main m = start().get();
		assertBanner(m, 50);
		// The stub's LoadAd sets this text, so seeing it shows that main made the request.
		assertEquals("Ad requested", ((TextView) banner(m)).getText().toString());
	}

	@Test
	@Config(qualifiers = "land")
	public void bannerIs32DipInLandscape() {
		// With only the land qualifier, at the default density, the banner switches to 32 dip.
		assertBanner(start().get(), 32);
	}

	@Test
	@Config(qualifiers = "w800dp-h1280dp")
	public void bannerIs90DipOnLargeScreens() {
		// An 800 by 1280 dp screen counts as large here and gets a 90 dip banner.
		assertBanner(start().get(), 90);
	}

	@Test
	public void interstitialThatIsReadyIsShownAfter3000ms() {
		main m = start().get();
		// Status 2 means ready; the tick due at 3000 ms shows the ad, which the stub records as 3.
		m._interstitialad.Status = 2;
		idle(3000);
		assertEquals(3, m._interstitialad.Status);
	}

	@Test
	public void interstitialTickLoadsStatus5AgainLeavesOthersAndTicksOnce() {
		main m = start().get();
		// Status 5 is loaded again on the first tick, and the stub's LoadAd sets 1; the ready
		// status 2 then stays through 10000 ms, so no second tick ran.
		m._interstitialad.Status = 5;
		idle(3000);
		assertEquals(1, m._interstitialad.Status);
		m._interstitialad.Status = 2;
		idle(10000);
		assertEquals(2, m._interstitialad.Status);
		m = start().get();
		// A fresh main with status 4 is left as it is by the tick.
		m._interstitialad.Status = 4;
		idle(3000);
		assertEquals(4, m._interstitialad.Status);
	}

	@Test
	public void pauseAndResumeRaiseTheirEventsAndSetVisibility() throws Exception {
		ActivityController<main> c = start();
		// The subs are swapped in after start, so the resume raised at creation is not recorded;
		// the list holds only the pause and resume done here.
		watch("activity_pause", "_pause", boolean.class);
		watch("activity_resume", "_resume");
		assertTrue(main.isAnyActivityVisible());
		c.pause();
		assertFalse(main.isAnyActivityVisible());
		c.resume();
		// idle lets any posted event run before visibility and the list are checked.
		idle(10);
		assertTrue(main.isAnyActivityVisible());
		assertEquals(Arrays.asList("pause false", "resume"), events);
		c.pause();
		// With main paused, a resumed credit screen alone makes an activity count as visible.
		Robolectric.buildActivity(credit.class).setup();
		assertTrue(main.isAnyActivityVisible());
	}

	@Test
	public void newCreateFinishesTheKeptEarlierInstance() {
		ActivityController<main> first = start();
		// The first main is paused but not destroyed when the second one is created.
		first.pause();
		start();
		assertTrue(first.get().isFinishing());
	}

	@Test
	public void backFinishesTheHomeScreen() {
		main m = start().get();
		// A full press, down and then up, is sent, and isFinishing shows that finish was called.
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(m.isFinishing());
	}

	@Test
	public void noOptionsMenuWithoutItems() {
		main m = start().get();
		// RoboMenu is an empty menu; false means main added no items, so no options menu is shown.
		assertFalse(m.onCreateOptionsMenu(new RoboMenu(m)));
	}

	@Test
	public void permissionResultReachesItsEvent() throws Exception {
		main m = start().get();
		watch("activity_permissionresult", "_permission", String.class, boolean.class);
		// Request 1 has no permissions and arrives as an empty name with false; request 2 has a
		// result of 0, PERMISSION_GRANTED, which arrives as true.
		m.onRequestPermissionsResult(1, new String[0], new int[0]);
		m.onRequestPermissionsResult(2, new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[] {0});
		idle(10);
		assertEquals(Arrays.asList(" false", "android.permission.WRITE_EXTERNAL_STORAGE true"), events);
	}
}
