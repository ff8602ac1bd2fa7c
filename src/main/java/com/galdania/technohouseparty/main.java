/*
 * Runs the app's home screen: an Android activity that hosts the B4A runtime, builds a five-button
 * menu with a bottom banner and a timed interstitial ad, and opens other screens on button clicks.
 * onCreate sets up the process-wide BA only on the first creation in the process. A WaitForLayout
 * poll then waits until the root layout has a size, and only after that does afterFirstLayout
 * create the activity BA, run the one-time process globals and the per-instance globals, and raise
 * activity_create and activity_resume. Static fields such as mostCurrent, isFirst and previousOne
 * are shared by every instance and record which one is live, so callbacks compare against
 * mostCurrent before acting. Ringtone and notification state lives in two static 31-entry string
 * arrays that are read from, or seeded into, list files on external storage.
 */
package com.galdania.technohouseparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in the foreground, or null between onPause and the next onResume or
	 * onCreate; the static subs below reach views and activityBA only through it.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width; reset to false in every onCreate so
	 * each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; afterwards onCreate
	 * reuses processBA instead of building a new one.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that every module's _process_globals runs at most once
     * per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static StringUtils _textutils = null;
    public static String[]  _ringtonelist = null;
    public static String[]  _notificationlist = null;
    public static Timer _intervaltimer = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _logoimage = null;
public anywheresoftware.b4a.objects.ButtonWrapper _ringtonesbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _notificationsbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _infobutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _creditbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _guitarringtonesbutton = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _basehome = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _interstitialad = null;
public com.galdania.technohouseparty.technoelectronic _ringtonesactivity = null;
public com.galdania.technohouseparty.info _infoactivity = null;
public com.galdania.technohouseparty.credit _creditactivity = null;
public com.galdania.technohouseparty.notif _notifactivity = null;
public com.galdania.technohouseparty.starter _starterservice = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galdania.technohouseparty", "com.galdania.technohouseparty.main");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
            
		}
		else if (previousOne != null) {
			// The previous instance may already have been collected, hence the null check, and it
			// is never finished if it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView, so the title and full-screen window
		// settings are applied here, ahead of installing the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Clears the process's link to any old activity BA until afterFirstLayout installs a fresh
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The 5 ms layout poll is posted only when startFromActivity returns true; the third
        // argument passes false.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the UI thread every 5 ms until the root layout has been measured. It stops early if
	 * layout already finished or if no instance is current, for example after a fast pause.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so the poll re-posts itself
			// rather than letting the create event see a zero-sized activity.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the root view keeps that size
			// from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation once the layout has a size. The order matters: the activity BA first, then
	 * process globals, then per-instance globals, and only then activity_create, because
	 * _activity_create relies on the wrapper fields that _globals builds.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll was waiting; the stale
        // instance then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galdania.technohouseparty", "com.galdania.technohouseparty.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter so views created for this instance are numbered from zero
        // again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galdania.technohouseparty.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Must precede initializeGlobals and activity_create: _fitbuttontext needs _textutils, and
        // the load subs need the two arrays, all of which _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // The isFirst value passed here reaches _activity_create as _firsttime; it is cleared
        // straight after, so later instances receive false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or finished this one, making another
		// instance current; in that case the resume event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// invalidateOptionsMenu is called through reflection and only from Honeycomb
				// onward. Any failure is printed and ignored, so menu refresh is best effort.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily on the first addition. While it stays null,
		// onCreateOptionsMenu returns false and no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists, so onOptionsItemSelected has a handler to raise.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely, and the items in menuItems are
        // then not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" in
			// lowercase, matching how subs are looked up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // Only the action bar home id is handled here; every other item goes to the listener set in
     // onCreateOptionsMenu or to the superclass.
     if (item.getItemId() == android.R.id.home) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
         return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists, so screens without one pay no event
       // cost on focus changes.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * These caches hold the result of subExists: null means not yet checked, and after the first
	 * key event each keeps its answer for the life of the instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
	        onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From Jelly Bean MR2 onward, the Back key is always consumed here and its handler is
            // posted to run later. The event's result then cannot change this return value, but
            // runDirectly can still finish the activity when the handler returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
		        BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys, and Back on older versions, run the handler immediately, and its
                // result decides whether the superclass also sees the key.
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event); 
        
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
	    if (onKeyUpSubExist == null)
	        onKeyUpSubExist = processBA.subExists("activity_keyup");
	    if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result, meaning the handler returned nothing, counts as consumed, just like
            // true; only an explicit false passes the key on to the superclass.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later calls to getIntent see the newest one rather than
		// the intent that created the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before afterFirstLayout ran. In that case no
        // pause event is raised and mostCurrent is not cleared.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage or WaitForLayout runs for this instance
        // do nothing, and makes isAnyActivityVisible stop counting it.
        mostCurrent = null;
        // Only an instance that is paused but not finishing is remembered, so a later onCreate can
        // finish it. Finishing instances need no cleanup.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the very first resume, activityBA is still null, and afterFirstLayout raises
        // activity_resume itself, so the message is skipped to avoid a double event.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after the current message finishes. It holds its activity weakly and
     * fires only if that same activity is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result goes to processBA first, then to the hook; only the request and result codes
		// reach the hook, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // Runs the _globals sub, which builds fresh view and ad wrappers for this instance; it
        // must run before activity_create uses those fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] res = new Object[2];
        // Only the first permission in the request is reported. With an empty array, the event
        // receives "" and false; otherwise, for example, CAMERA with grantResults[0] ==
        // PERMISSION_GRANTED gives {CAMERA, true}.
        res[0] = permissions.length > 0 ? permissions[0] : "";
        res[1] = permissions.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
        // The event is raised through raiseEventFromDifferentThread instead of directly.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, res);
        
    }
	/**
	 * Reports true if any of the five activity classes listed has a non-null mostCurrent, that is,
	 * one of them sits between its onResume or onCreate and its onPause.
	 */
	public static boolean isAnyActivityVisible() {
		boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (technoelectronic.mostCurrent != null);
vis = vis | (info.mostCurrent != null);
vis = vis | (credit.mostCurrent != null);
vis = vis | (notif.mostCurrent != null);
		return vis;}

/**
 * Builds the screen. It loads the "Main" layout, sets the logo, background and button images, fits
 * each button label, loads both stored lists, places the banner, loads the interstitial and starts
 * a one-shot 3-second timer. It relies on _globals having created the wrappers and on
 * _process_globals having created _textutils, the arrays and the timer.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
int _bannerheight;
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
// Images come from the APK assets folder, so they are read-only and bundled with the app.
mostCurrent._logoimage.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"titolo.png").getObject());
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _background = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_background.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"base-home.png");
mostCurrent._basehome.SetBackgroundImage(_background.getObject());
 //the same button bitmap is shared by all five buttons
_background.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bottone.png");
mostCurrent._ringtonesbutton.SetBackgroundImage(_background.getObject());
mostCurrent._notificationsbutton.SetBackgroundImage(_background.getObject());
mostCurrent._guitarringtonesbutton.SetBackgroundImage(_background.getObject());
mostCurrent._infobutton.SetBackgroundImage(_background.getObject());
mostCurrent._creditbutton.SetBackgroundImage(_background.getObject());
// Labels are fitted only after LoadLayout, because _fitbuttontext compares measured text height
// with getHeight, which needs the buttons' layout sizes.
_fitbuttontext(mostCurrent._ringtonesbutton,"Ringtones");
_fitbuttontext(mostCurrent._notificationsbutton,"Notifications");
_fitbuttontext(mostCurrent._guitarringtonesbutton,"Guitar Ringtones");
_fitbuttontext(mostCurrent._infobutton,"AcmeApps");
_fitbuttontext(mostCurrent._creditbutton,"Credits");
_loadringtones();
_loadnotifications();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"Ad","YOUR_BANNER_AD_UNIT_ID",mostCurrent._bannerad.SIZE_SMART_BANNER);
 //banner height: 32dip for small screens in landscape, 50dip in portrait, 90dip on large screens
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) {
// 100%x greater than 100%y means the device is in landscape. For example, a 5-inch phone at
// 1920x1080 in landscape gets DipToCurrent(32), while the same phone in portrait gets 50.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)) {
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(32);
 }else {
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
 };
 }else {
_bannerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent(90);
 };
// Places the banner at the bottom across the full width. For example, with 100%y = 1600 px and a
// 50-dip banner at density 2 (100 px), it spans from y = 1500 to the bottom edge.
mostCurrent._activity.AddView(mostCurrent._bannerad.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent(0),anywheresoftware.b4a.keywords.Common.PerYToCurrent(100,mostCurrent.activityBA)-_bannerheight,anywheresoftware.b4a.keywords.Common.PerXToCurrent(100,mostCurrent.activityBA),_bannerheight);
mostCurrent._bannerad.LoadAd();
mostCurrent._interstitialad.Initialize(mostCurrent.activityBA,"mwadi","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
// "TimerInter" makes the ticks call _timerinter_tick. The 3000 ms interval means the first tick,
// and the interstitial check, come about 3 seconds after creation.
_intervaltimer.Initialize(processBA,"TimerInter",3000);
_intervaltimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Acts only on two status codes: status 2 leads to Show, and status 5 leads to a fresh LoadAd. Any
 * other status does nothing.
 */
public static String  _showinterstitialifready() throws Exception{
if (mostCurrent._interstitialad.Status==2) { 
mostCurrent._interstitialad.Show(mostCurrent.activityBA);
 };
if (mostCurrent._interstitialad.Status==5) { 
mostCurrent._interstitialad.LoadAd(mostCurrent.activityBA);
 };
return "";
}
/**
 * Fills _notificationlist from ListNotifications.txt under the external root. If the file is
 * missing, it seeds all 31 entries with "0" and writes them out, so the next run takes the read
 * branch.
 */
public static String  _loadnotifications() throws Exception{
anywheresoftware.b4a.objects.collections.List _savednotifications = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps/THP/ListNotifications.txt")) { 
// The list is read by position into indices 0 to 30, so the file must hold at least 31 lines; any
// lines past the 31st are ignored.
_savednotifications = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps/THP/ListNotifications.txt");
_notificationlist[(int) (0)] = BA.ObjectToString(_savednotifications.Get((int) (0)));
_notificationlist[(int) (1)] = BA.ObjectToString(_savednotifications.Get((int) (1)));
_notificationlist[(int) (2)] = BA.ObjectToString(_savednotifications.Get((int) (2)));
_notificationlist[(int) (3)] = BA.ObjectToString(_savednotifications.Get((int) (3)));
_notificationlist[(int) (4)] = BA.ObjectToString(_savednotifications.Get((int) (4)));
_notificationlist[(int) (5)] = BA.ObjectToString(_savednotifications.Get((int) (5)));
_notificationlist[(int) (6)] = BA.ObjectToString(_savednotifications.Get((int) (6)));
_notificationlist[(int) (7)] = BA.ObjectToString(_savednotifications.Get((int) (7)));
_notificationlist[(int) (8)] = BA.ObjectToString(_savednotifications.Get((int) (8)));
_notificationlist[(int) (9)] = BA.ObjectToString(_savednotifications.Get((int) (9)));
_notificationlist[(int) (10)] = BA.ObjectToString(_savednotifications.Get((int) (10)));
_notificationlist[(int) (11)] = BA.ObjectToString(_savednotifications.Get((int) (11)));
_notificationlist[(int) (12)] = BA.ObjectToString(_savednotifications.Get((int) (12)));
_notificationlist[(int) (13)] = BA.ObjectToString(_savednotifications.Get((int) (13)));
_notificationlist[(int) (14)] = BA.ObjectToString(_savednotifications.Get((int) (14)));
_notificationlist[(int) (15)] = BA.ObjectToString(_savednotifications.Get((int) (15)));
_notificationlist[(int) (16)] = BA.ObjectToString(_savednotifications.Get((int) (16)));
_notificationlist[(int) (17)] = BA.ObjectToString(_savednotifications.Get((int) (17)));
_notificationlist[(int) (18)] = BA.ObjectToString(_savednotifications.Get((int) (18)));
_notificationlist[(int) (19)] = BA.ObjectToString(_savednotifications.Get((int) (19)));
_notificationlist[(int) (20)] = BA.ObjectToString(_savednotifications.Get((int) (20)));
_notificationlist[(int) (21)] = BA.ObjectToString(_savednotifications.Get((int) (21)));
_notificationlist[(int) (22)] = BA.ObjectToString(_savednotifications.Get((int) (22)));
_notificationlist[(int) (23)] = BA.ObjectToString(_savednotifications.Get((int) (23)));
_notificationlist[(int) (24)] = BA.ObjectToString(_savednotifications.Get((int) (24)));
_notificationlist[(int) (25)] = BA.ObjectToString(_savednotifications.Get((int) (25)));
_notificationlist[(int) (26)] = BA.ObjectToString(_savednotifications.Get((int) (26)));
_notificationlist[(int) (27)] = BA.ObjectToString(_savednotifications.Get((int) (27)));
_notificationlist[(int) (28)] = BA.ObjectToString(_savednotifications.Get((int) (28)));
_notificationlist[(int) (29)] = BA.ObjectToString(_savednotifications.Get((int) (29)));
_notificationlist[(int) (30)] = BA.ObjectToString(_savednotifications.Get((int) (30)));
 } else {
_notificationlist[(int) (0)] = "0";
_notificationlist[(int) (1)] = "0";
_notificationlist[(int) (2)] = "0";
_notificationlist[(int) (3)] = "0";
_notificationlist[(int) (4)] = "0";
_notificationlist[(int) (5)] = "0";
_notificationlist[(int) (6)] = "0";
_notificationlist[(int) (7)] = "0";
_notificationlist[(int) (8)] = "0";
_notificationlist[(int) (9)] = "0";
_notificationlist[(int) (10)] = "0";
_notificationlist[(int) (11)] = "0";
_notificationlist[(int) (12)] = "0";
_notificationlist[(int) (13)] = "0";
_notificationlist[(int) (14)] = "0";
_notificationlist[(int) (15)] = "0";
_notificationlist[(int) (16)] = "0";
_notificationlist[(int) (17)] = "0";
_notificationlist[(int) (18)] = "0";
_notificationlist[(int) (19)] = "0";
_notificationlist[(int) (20)] = "0";
_notificationlist[(int) (21)] = "0";
_notificationlist[(int) (22)] = "0";
_notificationlist[(int) (23)] = "0";
_notificationlist[(int) (24)] = "0";
_notificationlist[(int) (25)] = "0";
_notificationlist[(int) (26)] = "0";
_notificationlist[(int) (27)] = "0";
_notificationlist[(int) (28)] = "0";
_notificationlist[(int) (29)] = "0";
_notificationlist[(int) (30)] = "0";
// Both directory levels are made one after the other before writing, so the nested folder exists
// when WriteList runs.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps/THP");
// ArrayToList writes the 31 "0" entries that were just set, one per line.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps/THP/ListNotifications.txt",anywheresoftware.b4a.keywords.Common.ArrayToList(_notificationlist));
 };
return "";
}
/**
 * Does the same for _ringtonelist with ListRingtones.txt: it reads entries 0 to 30 if the file
 * exists, and otherwise seeds 31 "0" entries and writes them to disk.
 */
public static String  _loadringtones() throws Exception{
anywheresoftware.b4a.objects.collections.List _savedringtones = new anywheresoftware.b4a.objects.collections.List();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps/THP/ListRingtones.txt")) { 
// The same positional read is used, so the file needs at least 31 entries for indices 0 through
// 30.
_savedringtones = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps/THP/ListRingtones.txt");
_ringtonelist[(int) (0)] = BA.ObjectToString(_savedringtones.Get((int) (0)));
_ringtonelist[(int) (1)] = BA.ObjectToString(_savedringtones.Get((int) (1)));
_ringtonelist[(int) (2)] = BA.ObjectToString(_savedringtones.Get((int) (2)));
_ringtonelist[(int) (3)] = BA.ObjectToString(_savedringtones.Get((int) (3)));
_ringtonelist[(int) (4)] = BA.ObjectToString(_savedringtones.Get((int) (4)));
_ringtonelist[(int) (5)] = BA.ObjectToString(_savedringtones.Get((int) (5)));
_ringtonelist[(int) (6)] = BA.ObjectToString(_savedringtones.Get((int) (6)));
_ringtonelist[(int) (7)] = BA.ObjectToString(_savedringtones.Get((int) (7)));
_ringtonelist[(int) (8)] = BA.ObjectToString(_savedringtones.Get((int) (8)));
_ringtonelist[(int) (9)] = BA.ObjectToString(_savedringtones.Get((int) (9)));
_ringtonelist[(int) (10)] = BA.ObjectToString(_savedringtones.Get((int) (10)));
_ringtonelist[(int) (11)] = BA.ObjectToString(_savedringtones.Get((int) (11)));
_ringtonelist[(int) (12)] = BA.ObjectToString(_savedringtones.Get((int) (12)));
_ringtonelist[(int) (13)] = BA.ObjectToString(_savedringtones.Get((int) (13)));
_ringtonelist[(int) (14)] = BA.ObjectToString(_savedringtones.Get((int) (14)));
_ringtonelist[(int) (15)] = BA.ObjectToString(_savedringtones.Get((int) (15)));
_ringtonelist[(int) (16)] = BA.ObjectToString(_savedringtones.Get((int) (16)));
_ringtonelist[(int) (17)] = BA.ObjectToString(_savedringtones.Get((int) (17)));
_ringtonelist[(int) (18)] = BA.ObjectToString(_savedringtones.Get((int) (18)));
_ringtonelist[(int) (19)] = BA.ObjectToString(_savedringtones.Get((int) (19)));
_ringtonelist[(int) (20)] = BA.ObjectToString(_savedringtones.Get((int) (20)));
_ringtonelist[(int) (21)] = BA.ObjectToString(_savedringtones.Get((int) (21)));
_ringtonelist[(int) (22)] = BA.ObjectToString(_savedringtones.Get((int) (22)));
_ringtonelist[(int) (23)] = BA.ObjectToString(_savedringtones.Get((int) (23)));
_ringtonelist[(int) (24)] = BA.ObjectToString(_savedringtones.Get((int) (24)));
_ringtonelist[(int) (25)] = BA.ObjectToString(_savedringtones.Get((int) (25)));
_ringtonelist[(int) (26)] = BA.ObjectToString(_savedringtones.Get((int) (26)));
_ringtonelist[(int) (27)] = BA.ObjectToString(_savedringtones.Get((int) (27)));
_ringtonelist[(int) (28)] = BA.ObjectToString(_savedringtones.Get((int) (28)));
_ringtonelist[(int) (29)] = BA.ObjectToString(_savedringtones.Get((int) (29)));
_ringtonelist[(int) (30)] = BA.ObjectToString(_savedringtones.Get((int) (30)));
 } else {
_ringtonelist[(int) (0)] = "0";
_ringtonelist[(int) (1)] = "0";
_ringtonelist[(int) (2)] = "0";
_ringtonelist[(int) (3)] = "0";
_ringtonelist[(int) (4)] = "0";
_ringtonelist[(int) (5)] = "0";
_ringtonelist[(int) (6)] = "0";
_ringtonelist[(int) (7)] = "0";
_ringtonelist[(int) (8)] = "0";
_ringtonelist[(int) (9)] = "0";
_ringtonelist[(int) (10)] = "0";
_ringtonelist[(int) (11)] = "0";
_ringtonelist[(int) (12)] = "0";
_ringtonelist[(int) (13)] = "0";
_ringtonelist[(int) (14)] = "0";
_ringtonelist[(int) (15)] = "0";
_ringtonelist[(int) (16)] = "0";
_ringtonelist[(int) (17)] = "0";
_ringtonelist[(int) (18)] = "0";
_ringtonelist[(int) (19)] = "0";
_ringtonelist[(int) (20)] = "0";
_ringtonelist[(int) (21)] = "0";
_ringtonelist[(int) (22)] = "0";
_ringtonelist[(int) (23)] = "0";
_ringtonelist[(int) (24)] = "0";
_ringtonelist[(int) (25)] = "0";
_ringtonelist[(int) (26)] = "0";
_ringtonelist[(int) (27)] = "0";
_ringtonelist[(int) (28)] = "0";
_ringtonelist[(int) (29)] = "0";
_ringtonelist[(int) (30)] = "0";
// The directory chain is created here as well, because either load sub may be the first to find
// its file missing.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps/THP");
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"AcmeApps/THP/ListRingtones.txt",anywheresoftware.b4a.keywords.Common.ArrayToList(_ringtonelist));
 };
return "";
}
/**
 * Each click sub below starts the target activity with the current instance's activityBA, so
 * clicks depend on mostCurrent being set.
 */
public static String  _creditbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._creditactivity.getObject());
return "";
}
/**
 * Creates empty wrappers for every view and ad field on the current instance. It runs once per
 * activity instance, so each new instance gets its own objects rather than reusing views that
 * belonged to an old one.
 */
public static String  _globals() throws Exception{
mostCurrent._logoimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ringtonesbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._notificationsbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._infobutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._creditbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._guitarringtonesbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._basehome = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._interstitialad = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
return "";
}
public static String  _guitarringtonesbutton_click() throws Exception{
// Opens a browser intent for a fixed store page URL rather than starting one of the app's own
// activities.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser("https://play.google.com/store/apps/details?id=com.galdania.guitarringtones"));
return "";
}
public static String  _infobutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._infoactivity.getObject());
return "";
}
public static String  _notificationsbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._notifactivity.getObject());
return "";
}
/**
 * Runs each listed module's _process_globals once per process, main first. Any exception is
 * rethrown unchecked, and processGlobalsRun is already true at that point, so a failed run is not
 * retried.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        		main._process_globals();
technoelectronic._process_globals();
info._process_globals();
credit._process_globals();
notif._process_globals();
starter._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}public static String  _process_globals() throws Exception{
// _textutils, both 31-entry arrays and the timer are process-wide and survive activity recreation.
// The arrays start as "" until a load sub fills them.
_textutils = new anywheresoftware.b4a.objects.StringUtils();
_ringtonelist = new String[31];
java.util.Arrays.fill(_ringtonelist,"");
_notificationlist = new String[31];
java.util.Arrays.fill(_notificationlist,"");
_intervaltimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
public static String  _ringtonesbutton_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,mostCurrent._ringtonesactivity.getObject());
return "";
}
 //adjusts the text size step by step, shrinking while the text is taller than the button and growing otherwise
public static String  _fitbuttontext(anywheresoftware.b4a.objects.ButtonWrapper _thebutton,String _txt) throws Exception{
float _currentfontsize = 0f;
int _textheight = 0;
_thebutton.setText(_txt);
_thebutton.setTextSize(72);
_currentfontsize = _thebutton.getTextSize();
_textheight = _textutils.MeasureMultilineTextHeight(_thebutton.getObject(),_txt);
// The loop keeps going while the step is still above 0.5 or while the text is still taller than
// the button, so a fit that is already found is still refined until the step is small.
while (_currentfontsize>0.5 || _textheight>_thebutton.getHeight()) {
_currentfontsize = _currentfontsize/2;
// The height is measured before this pass changes the size, so each decision is based on the size
// set in the previous pass.
_textheight = _textutils.MeasureMultilineTextHeight(_thebutton.getObject(),_txt);
if (_textheight>_thebutton.getHeight()) { 
_thebutton.setTextSize(_thebutton.getTextSize()-_currentfontsize);
// The extra 3 is subtracted in both branches, which biases every pass toward a slightly smaller
// size.
_thebutton.setTextSize(_thebutton.getTextSize()-3);
 }else {
_thebutton.setTextSize(_thebutton.getTextSize()+_currentfontsize);
_thebutton.setTextSize(_thebutton.getTextSize()-3);
 };
 }
;
return "";
}
/**
 * Shows the interstitial if it is ready, then disables the timer, so this runs once per enable, 3
 * seconds after _activity_create started it.
 */
public static String  _timerinter_tick() throws Exception{
_showinterstitialifready();
_intervaltimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}

/**
 * Turns a native menu click into "<eventName>_click" on processBA, passing the item title as the
 * sender, and always reports the click as handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Runs the activity_keypress handler, either straight away through runDirectly or later
	 * through run. When posted, kc carries the key code because run takes no arguments.
	 */
	private class HandleKeyDelayed implements Runnable {
        int kc;

		@Override
		public void run() {
            runDirectly(kc);
		}
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// As in onKeyUp, a null result counts as handled. Only an explicit false goes on to
			// the Back check or back to the caller.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		
        }
    }
}
