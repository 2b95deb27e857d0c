/*
 * Shows one video full screen. The B4A lifecycle glue waits for the first layout, then
 * _activity_create loads the "vview" layout and starts playing the URL that page_video holds in
 * _myvideo_url. The lifecycle methods work as in the other activities: one process-wide BA, one
 * live instance, and activity_create raised only after the layout has a size.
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
 * Plays page_video._myvideo_url in a VideoView.
 */
public class inapp_video extends Activity implements B4AActivity{
	public static inapp_video mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.VideoViewWrapper _videoview1 = null;
	public com.Syritro.fb.video.downloader30.page_video _page_video = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first instance in the process builds the process BA; later ones finish the
		// previous instance instead.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.inapp_video");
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
		// Polls every 5 ms until the layout has a width, since the layout needs real dimensions
		// before the views are created.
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
			// The flag is set before the call, so any further queued run of this task returns at
			// once.
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.inapp_video");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// The process globals from main run before globals and activity_create, so page_video's
		// statics exist by the time the URL is read.
		initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (inapp_video) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips the resume if another instance became current during activity_create.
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
		// Remembered so that the next onCreate of this activity can finish it.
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
		// On the first resume activityBA is still null; afterFirstLayout raises activity_resume
		// itself in that case.
		if (activityBA != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != inapp_video.this)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(_activity, "activity_resume");
				}
			});
		}
	}
	public static Class<?> getObject() {
		return inapp_video.class;
	}
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("vview",mostCurrent.activityBA);
// The URL is read each time the activity is created, so it plays whatever page_video held at that
// moment.
mostCurrent._videoview1.LoadVideo("http",mostCurrent._page_video._myvideo_url);
mostCurrent._videoview1.Play();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Creates the wrapper that LoadLayout in _activity_create binds to the layout's video view.
mostCurrent._videoview1 = new anywheresoftware.b4a.objects.VideoViewWrapper();
return "";
}
}
