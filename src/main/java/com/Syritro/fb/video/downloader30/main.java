/*
 * The launcher: once it is laid out, it runs the shared process-globals routine, and its
 * _activity_create then starts home and finishes itself, so it never stays on screen.
 * initializeProcessGlobals is the single entry point that the other activities reach by
 * reflection. Its flag makes the module initializers run once per process, whichever activity the
 * process starts in.
 */
package com.Syritro.fb.video.downloader30;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher activity. It runs every module's process globals once per process, then opens home
 * and finishes.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * 0 shows the banner on the list screens.
	 */
	public static int _type_ads = 0;
	public com.Syritro.fb.video.downloader30.home _home = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process BA is created by the first instance only.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this)
				p.finish();
		}
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// B4A creation waits for a laid-out view; WaitForLayout retries every 5 ms while the width
		// is 0.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// No globals event is raised here; activity_create follows straight after the process
		// globals.
		initializeProcessGlobals();
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create has already started home and this instance stopped being current, the
		// resume is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Kept unless finishing, so that a later onCreate can finish it.
		if (!isFinishing())
			previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// Only later resumes post activity_resume; the first one comes from afterFirstLayout.
		if (activityBA != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != main.this)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(_activity, "activity_resume");
				}
			});
		}
	}
	public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Every activity and service calls this by reflection; the process globals run only the first
	 * time.
	 */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		// Set before the calls, so a nested or repeated call returns at once even if one of the
		// calls throws.
		processGlobalsRun = true;
		try {
			// Called in this fixed order, so home's lists and map exist by the time any other
			// screen reads them.
			main._process_globals();
			home._process_globals();
			search._process_globals();
			page_liked._process_globals();
			page_video._process_globals();
			js_search._process_globals();
			js_dwn._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Starts home first and then finishes, so pressing back from home does not return to this empty
// screen.
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._home.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
// Reset on each process start, since the routine runs once per process.
_type_ads = (int) (0);
return "";
}
}
