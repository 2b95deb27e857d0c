/*
 * The first real screen: it loads the shared menu layout and fills a slide menu whose taps start
 * the other activities. On the first run of the process it also creates the storage folders and
 * loads the saved page and download lists into process-wide statics. The Android lifecycle methods
 * feed the B4A event subs: onCreate waits for the first layout, afterFirstLayout raises globals,
 * activity_create and activity_resume in that order, and onPause and onResume raise the matching
 * events. Statics such as _typ_ch, _methode and the two lists are set here and read by the screens
 * it opens.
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
 * The first screen: the title bar and the slide menu that opens the other screens. It also holds
 * the state that the other modules share.
 */
public class home extends Activity implements B4AActivity{
	public static home mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public static String _typ_ch = "";
	public static String _methode = "";
	public static anywheresoftware.b4a.objects.collections.Map _new_bmp = null;
	public static anywheresoftware.b4a.objects.collections.List _list_pages = null;
	public static anywheresoftware.b4a.objects.collections.List _list_down = null;
	public static standin.SignIn _facebook = null;
	public static boolean _anim_end = false;
	public com.Syritro.fb.video.downloader30.slidemenu _sm = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnshow = null;
	public anywheresoftware.b4a.objects.LabelWrapper _mn_title = null;
	public com.Syritro.fb.video.downloader30.search _search = null;
	public com.Syritro.fb.video.downloader30.page_liked _page_liked = null;
	public com.Syritro.fb.video.downloader30.my_downld _my_downld = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process-wide BA and its sub table are built only for the first instance in the
		// process. A later instance instead finishes the instance remembered by onPause, so only
		// one stays alive.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.home");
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
		// Views have no size until Android lays them out, so creation is deferred to
		// WaitForLayout.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so it retries every 5 ms until
			// one has.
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
		// A newer instance may have replaced this one while the layout wait ran; in that case this
		// one does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.home");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// Runs main's once-per-process initialization by reflection before any sub here reads the
		// statics.
		initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (home) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity, which would make this instance no
		// longer current, so the resume is skipped.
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
		// Kept only when not finishing, so that the next onCreate can finish this instance.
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
		// activityBA is null on the first resume, whose activity_resume comes from
		// afterFirstLayout instead.
		if (activityBA != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != home.this)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(_activity, "activity_resume");
				}
			});
		}
	}
	public static Class<?> getObject() {
		return home.class;
	}
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
String _dir = "";
mostCurrent._activity.LoadLayout("smenu",mostCurrent.activityBA);
mostCurrent._mn_title.setText((Object)("Home"));
if (_firsttime) { 
// This runs only on the first creation in the process; later creations keep the map and lists
// already in memory.
_new_bmp.Initialize();
_dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal();
// the folders that search, page_video and js_search write into
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dir,"search");
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dir,"mypages");
anywheresoftware.b4a.keywords.Common.File.MakeDir(_dir,"my_down");
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"FBZ_Vidown");
// With no saved file, the empty list created in _process_globals is initialized instead, so the
// other screens always find an initialized list.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir+"/mypages/","list_pages.dat")) { 
_list_pages = anywheresoftware.b4a.keywords.Common.File.ReadList(_dir+"/mypages/","list_pages.dat");
 }else {
_list_pages.Initialize();
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir+"/my_down/","list_down.dat")) { 
_list_down = anywheresoftware.b4a.keywords.Common.File.ReadList(_dir+"/my_down/","list_down.dat");
 }else {
_list_down.Initialize();
 };
 };
// The menu hangs below the 50dip banner and slides in from the right.
mostCurrent._sm._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"sm",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)));
// The fourth argument is the value passed back to _sm_click; the four values match the cases
// there, in order.
mostCurrent._sm._additem("Search","Find pages",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Object)("search"));
mostCurrent._sm._additem("Pages Liked","Your pages",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Object)("pg_lk"));
mostCurrent._sm._additem("Funny Videos","Pages of funny videos",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Object)("fun_vid"));
mostCurrent._sm._additem("My Downloads","Saved videos",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(Object)("my_downld"));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnshow_click() throws Exception{
mostCurrent._sm._show();
return "";
}
public static String  _globals() throws Exception{
// Must run before _activity_create, whose LoadLayout and menu calls use these objects;
// afterFirstLayout raises globals first to guarantee that.
mostCurrent._sm = new com.Syritro.fb.video.downloader30.slidemenu();
mostCurrent._btnshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mn_title = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_typ_ch = "";
_methode = "";
_new_bmp = new anywheresoftware.b4a.objects.collections.Map();
_list_pages = new anywheresoftware.b4a.objects.collections.List();
_list_down = new anywheresoftware.b4a.objects.collections.List();
_facebook = new standin.SignIn();
_anim_end = false;
return "";
}
/**
 * Raised by the slide menu with the value of the tapped item.
 */
public static String  _sm_click(Object _value) throws Exception{
// switchObjectToInt gives the 0-based position of the value among the listed strings. A value
// matching none of them falls through and starts nothing.
switch (BA.switchObjectToInt(_value,"search","pg_lk","fun_vid","my_downld")) {
case 0: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._search.getObject()));
 break; }
case 1: {
// page_liked is opened for both liked pages and funny videos; _typ_ch is what differs between the
// two starts.
_typ_ch = "pg_lk";
// Builds the request for the signed-in user's likes, appending the access token as it stands at
// tap time.
_methode = "https://graph.facebook.com/v2.3/me?fields=likes&access_token="+_facebook.getAccessToken();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._page_liked.getObject()));
 break; }
case 2: {
_typ_ch = "fun_vid";
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._page_liked.getObject()));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._my_downld.getObject()));
 break; }
}
;
return "";
}
}
