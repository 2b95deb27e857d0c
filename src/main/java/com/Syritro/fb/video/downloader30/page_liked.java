/*
 * Runs one screen of the app on top of the B4A runtime: onCreate builds a shared process context
 * on first creation, WaitForLayout polls until the root layout is measured, and afterFirstLayout
 * then raises named events such as globals, activity_create and activity_resume, which land in the
 * matching underscore methods below. Lifecycle, key and menu callbacks are forwarded the same way
 * as named events. The static handlers fill a list view from the shared _myfeed array of
 * js_search. That array holds either a fixed set of pages or one loaded by starting the js_search
 * service and polling it with the first_load timer. Thumbnail urls go to js_dwn for download, and
 * tapping a row stores a video request in home's fields and opens page_video. The handlers share
 * state through static fields and reach every instance field through mostCurrent, so they only
 * work while an instance is current.
 */
package com.Syritro.fb.video.downloader30;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class page_liked extends  Activity implements B4AActivity{
	/**
	 * The instance in front, set in onCreate and onResume and cleared in onPause; every static
	 * handler below reads its views through it.
	 */
	public static page_liked mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a measured layout; each onCreate resets it so the new
	 * instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised; it decides whether processBA is
	 * built and is passed to the handler as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is still alive, so only one instance of this page stays open.
     */
    public static WeakReference<Activity> previousOne;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA and loads the handler subs of this
		// class; later creations reuse the static context.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.page_liked");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (page_liked).");
				p.finish();
			}
		}
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mostCurrent = this;
        // Stays null until afterFirstLayout stores a weak reference to the new activity context.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
		// Layout happens after onCreate returns, so the rest of startup is posted and keeps
		// retrying until the view has a size.
		BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the root layout's width is still 0. For example, at 5 ms the
	 * width is 0 and it retries; at 10 ms it reads 1080 and startup continues. It returns at once
	 * if startup already ran or if the instance was paused (mostCurrent null) before being
	 * measured.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixel size, so the views that the handlers
			// add later are placed against a fixed width and height.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; the stale one
        // then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.page_liked");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.Syritro.fb.video.downloader30.page_liked", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals come first and per-instance globals second, because _activity_create
        // calls methods on the wrapper objects that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (page_liked) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// The flag is cleared only after activity_create has seen it, so the handler can tell a
		// cold start from a recreation.
		isFirst = false;
		// If another instance became current during activity_create, the resume event is not
		// raised for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (page_liked) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu only exists from API 11, so it is called through reflection and
        // the menu is rebuilt with any items the handlers added.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are added in call order and the list is created on first use; adding the same item
	 * twice shows it twice.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning false when nothing was added keeps the options menu from showing.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is looked up by reflection for the same API 11 reason.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the runtime's culture, so a click raises
            // "<name>_click" in the same form as the loaded sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
	
		return true;
	}	 
@Override
 public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Raises the click event with the menu item's title as the sender, and always reports the click as
 * handled.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
    	this.eventName = eventName;
    }
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEvent(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * Used as the owner module when the list view is initialized, so its events, prefixed "cus",
     * call back into this class.
     */
    public static Class<?> getObject() {
		return page_liked.class;
	}
	/**
	 * Null means not looked up yet; each lookup runs once per instance, on the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and the handler runs from the message
			// queue after onKeyDown returns; its result then decides whether the activity
			// finishes.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result with Back
		 * calls finish(). A false result with any other key returns false, so onKeyDown passes the
		 * key to the framework.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
        	onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As for key down, a missing (null) or true result consumes the key, and only an
			// explicit false lets the framework see it.
			if (res == null || res == true)
		    		return true;
        	
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null if the instance is paused before afterFirstLayout ran, and then
        // there is nothing to report.
        if (_activity == null)
            return;
		// Closes any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (page_liked) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the handler's userClosed argument; for example, Back leading to
        // finish() reports true.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs skip this
        // instance.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * current when the message runs; if it was paused or replaced in between, nothing happens.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (page_liked) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Every result is handed to processBA.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Raises the globals event, which _globals handles by allocating fresh view and helper
	 * wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}


/**
 * Instance fields hold views and helpers that _globals recreates for each activity instance; the
 * static fields keep their values across instances and are set once per process by
 * _process_globals.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinterstitial = null;
public anywheresoftware.b4a.objects.collections.Map _iv_maps = null;
/**
 * One-second timer whose tick calls _show_inter once and then disables itself.
 */
public static Timer _inter = null;
public anywheresoftware.b4a.objects.collections.Map _add_bx = null;
public anywheresoftware.b4a.objects.StringUtils _sut = null;
public com.Syritro.fb.video.downloader30.customlistview _cus = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _load0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _load1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prog = null;
public anywheresoftware.b4a.objects.AnimationWrapper _rotate = null;
public static String _cliked_item = "";
public static String _position_item = "";
public static anywheresoftware.b4a.objects.collections.Map _update_map = null;
public static anywheresoftware.b4a.objects.Timer _first_load = null;
/**
 * Counts first_load ticks without a result; at 200 ms per tick it measures the wait for js_search.
 */
public static int _timeout = 0;
public static anywheresoftware.b4a.objects.collections.Map _param = null;
public static anywheresoftware.b4a.objects.Timer _anim = null;
public static int _start_item = 0;
public static anywheresoftware.b4a.phone.Phone _phone1 = null;
public static anywheresoftware.b4a.objects.collections.List _list_nam = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp_sc = null;
public static anywheresoftware.b4a.objects.collections.Map _mont_map = null;
public static int _index_chanel = 0;
public static String _news = "";
public static boolean _is_runing = false;
public static String[] _my_pubdate = null;
public static com.Syritro.fb.video.downloader30.js_search._js_feed[] _newest_feed = null;
public static String _run = "";
public static String _methode = "";
public static String _typ_ch = "";
public static anywheresoftware.b4a.objects.collections.List _list_channels = null;
public static anywheresoftware.b4a.objects.collections.List _list_video = null;
public static String _ch_vid_titl = "";
public static String _my_query = "";
public anywheresoftware.b4a.objects.ButtonWrapper _btnshow = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _fake_mn = null;
public anywheresoftware.b4a.objects.LabelWrapper _baground = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_view = null;
public anywheresoftware.b4a.objects.ButtonWrapper _playlist_btn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _favorit_btn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _add = null;
public anywheresoftware.b4a.objects.ButtonWrapper _by_search = null;
public anywheresoftware.b4a.objects.ButtonWrapper _search_go = null;
public anywheresoftware.b4a.objects.EditTextWrapper _search_key = null;
public anywheresoftware.b4a.objects.LabelWrapper _mn_title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _addpl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _del_fav = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.Syritro.fb.video.downloader30.main _main = null;
public com.Syritro.fb.video.downloader30.home _home = null;
public static boolean _first_inter2 = false;
public com.Syritro.fb.video.downloader30.search _search = null;
public com.Syritro.fb.video.downloader30.page_video _page_video = null;
public static boolean _alter = false;
/**
 * Current rotation angle of the loading image, in degrees.
 */
public static int _n_prog = 0;
public com.Syritro.fb.video.downloader30.my_downld _my_downld = null;
public com.Syritro.fb.video.downloader30.my_favorite _my_favorite = null;
public com.Syritro.fb.video.downloader30.inapp_video _inapp_video = null;
public com.Syritro.fb.video.downloader30.inapp_web _inapp_web = null;
public com.Syritro.fb.video.downloader30.js_search _js_search = null;
public com.Syritro.fb.video.downloader30.js_dwn _js_dwn = null;
public com.Syritro.fb.video.downloader30.hlp _hlp = null;
public com.Syritro.fb.video.downloader30.albumbrowser _albumbrowser = null;

/**
 * Process globals are set up through main's initializeProcessGlobals, found by reflection from the
 * package name; any failure is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
/**
 * Loads the "smenu" layout, adds the list view under a 50 dip top strip, and loads "alter" over
 * it. A banner ad is added only when main._type_ads is 0. home._typ_ch then selects the content:
 * "fun_vid" shows the fixed list at once, and "pg_lk" shows a spinner, clears the feed, starts the
 * js_search service and lets first_load poll for the result. Any other value selects neither
 * branch and leaves the list empty.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("smenu",mostCurrent.activityBA);
_inter.Initialize(processBA,"inter",(long) (1000));
mostCurrent._btnshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._add_bx.Initialize();
mostCurrent._iv_maps.Initialize();
_list_video.Initialize();
_list_channels.Initialize();
mostCurrent._cus._initialize(mostCurrent.activityBA,page_liked.getObject(),"cus");
// The list is 100%x wide and 100%y minus 100 dip tall, starting 50 dip down; for example, on an
// 800 px tall screen at density 2 it starts at 100 px and is 600 px tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus._asview().getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
mostCurrent._cus._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._activity.LoadLayout("alter",mostCurrent.activityBA);
if (mostCurrent._main._type_ads==0) { 
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
 };
_update_map.Initialize();
_param.Initialize();
_first_load.Initialize(processBA,"first_load",(long) (200));
_anim.Initialize(processBA,"anim",(long) (240));
// switchObjectToInt returns the index of the matching string, 0 or 1, and -1 for no match.
switch (BA.switchObjectToInt(mostCurrent._home._typ_ch,"fun_vid","pg_lk")) {
case 0: {
mostCurrent._mn_title.setText("Funny Videos");
_funnylist();
_cus_listview2(mostCurrent._js_search._myfeed);
 break; }
case 1: {
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mn_title.setText("Pages Liked");
mostCurrent._js_search._mizero();
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)("js_search"));
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
mostCurrent._page_video._down_file = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// When the user closes the page, home is started and this activity finishes; a pause caused by the
// system does nothing here.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._home.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _anim_tick() throws Exception{
// spins the loading image by half a turn on each tick
_n_prog = (int) (_n_prog+180);
// Each 250 ms animation turns from the stored angle to 180 degrees past it, while the timer fires
// every 240 ms. For example, the first tick sets 180 and animates 180 to 360. The second sets 360,
// animates 360 to 540 and resets to 0, so the next tick again runs 180 to 360.
mostCurrent._rotate.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (_n_prog),(float) (_n_prog+180),(android.view.View)(mostCurrent._load1.getObject()));
mostCurrent._rotate.setDuration((long) (250));
mostCurrent._rotate.Start((android.widget.ImageView)(mostCurrent._load1.getObject()));
// 0 and 360 give the same orientation, so the reset keeps the angle small without a visible jump.
if (_n_prog==360) { 
_n_prog = (int) (0);
 };
return "";
}
public static String  _cus_itemclick(int _itemposition,Object _value) throws Exception{
// Clicks are ignored until js_dwn reports its thumbnail downloads finished; the error path in
// _first_load_tick also sets this flag, so a failed load does not block clicks.
if (mostCurrent._js_dwn._img_dwn_fin==anywheresoftware.b4a.keywords.Common.True) { 
// Stores the request mode and the videos URL for the tapped page in home's fields, then opens
// page_video.
mostCurrent._home._typ_ch = "vid_pg";
// _value is the page id that _cus_listview2 gave the row, so "0" slots skipped before it do not
// matter.
mostCurrent._home._methode = "https://graph.facebook.com/v2.3/"+BA.ObjectToString(_value)+"/videos?fields=source,id,description,picture&access_token="+mostCurrent._home._facebook.getAccessToken();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._page_video.getObject()));
 };
return "";
}
/**
 * Rebuilds the list view, reloads "alter", and reads only slots 0 to 19 of the feed array. A slot
 * whose page id is "0" is skipped, and the rows keep the order of the slots that remain. The
 * collected thumbnail map is then handed to js_dwn.
 */
public static String  _cus_listview2(com.Syritro.fb.video.downloader30.js_search._js_feed[] _arr) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
String _pg_id = "";
int _h = 0;
int _i = 0;
mostCurrent._cus._initialize(mostCurrent.activityBA,page_liked.getObject(),"cus");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus._asview().getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))));
mostCurrent._cus._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._activity.LoadLayout("alter",mostCurrent.activityBA);
mostCurrent._iv_maps.Clear();
// one list entry per feed item that is still set; "0" marks an empty slot
{
final int step7 = 1;
final int limit7 = (int) (19);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
if ((_arr[_i].pg_id).equals("0") == false) { 
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
_pg_id = _arr[_i].pg_id;
// Loading "feed" into the new panel rebinds the label and image fields to that panel's views, so
// the styling and sizing that follow apply only to the current row.
_p1.LoadLayout("feed",mostCurrent.activityBA);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lab_view.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._label1.setText(_arr[_i].name);
_h = mostCurrent._sut.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._label1.getObject()),mostCurrent._label1.getText());
// The title label is at least 30 dip tall and grows with its text. For example, at density 2 with
// a label top of 10 px, a title measuring 40 px gets max(60, 40) = 60 px. Label3 then sits at top
// 70, label4 at 140, and the row is 150 px tall.
mostCurrent._label1.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_h)));
mostCurrent._label3.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._label3.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
mostCurrent._lab_view.setTop(mostCurrent._label3.getTop());
mostCurrent._label2.setTop(mostCurrent._label3.getTop());
mostCurrent._label4.setTop((int) (mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The row's value is the page id, which comes back as _value in _cus_itemclick.
mostCurrent._cus._add(_p1,(int) (mostCurrent._label4.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(Object)(_pg_id));
mostCurrent._imageview1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The image is sized from label4's top, so it fills the row's height less the margins; with label4
// at 140 px and density 2 it is 130 px wide and 120 px tall.
mostCurrent._imageview1.setWidth((int) (mostCurrent._label4.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._imageview1.setHeight((int) (mostCurrent._label4.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Maps each thumbnail url to its image view; two rows with the same url share one key, and only
// the later view is kept.
mostCurrent._iv_maps.Put(_arr[_i].tmb_url,(Object)(mostCurrent._imageview1.getObject()));
mostCurrent._addpl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._del_fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
mostCurrent._home._new_bmp.Clear();
// CallSubDelayed2 runs js_dwn's Download after the current event finishes, after the previous
// bitmaps in home have been cleared.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._js_dwn.getObject()),"Download",(Object)(mostCurrent._iv_maps));
return "";
}
public static String  _first_load_tick() throws Exception{
// polls js_search until its data is ready, an error is reported or the wait times out
if (mostCurrent._js_search._init_finish==anywheresoftware.b4a.keywords.Common.True) { 
// On success the second check below still runs, and with init_finish just reset and no data error
// it raises _timeout from 0 to 1.
_timeout = (int) (0);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Resetting the ready flag makes the next search start from "not ready".
mostCurrent._js_search._init_finish = anywheresoftware.b4a.keywords.Common.False;
_cus_listview2(mostCurrent._js_search._myfeed);
 };
// _timeout starts at 0 and rises by one per tick without a result, so the error is shown on the
// 62nd tick, about 12.4 seconds after polling starts, unless js_search reports a data error
// sooner.
if ((mostCurrent._js_search._init_finish==anywheresoftware.b4a.keywords.Common.False && _timeout>60) || (mostCurrent._js_search._data_error==anywheresoftware.b4a.keywords.Common.True)) { 
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._js_search._init_finish = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._js_search._data_error = anywheresoftware.b4a.keywords.Common.False;
// Marks downloads as finished so that a failed load does not leave row clicks disabled.
mostCurrent._js_dwn._img_dwn_fin = anywheresoftware.b4a.keywords.Common.True;
_timeout = (int) (0);
anywheresoftware.b4a.keywords.Common.Msgbox("Data Error, Try again!!","",mostCurrent.activityBA);
if (true) return "";
 }else {
_timeout = (int) (_timeout+1);
 };
return "";
}
/**
 * Clears all 100 feed slots, then fills slots 0 to 6 with fixed page ids and names; each thumbnail
 * url is built from its slot's page id. The other slots stay "0", so _cus_listview2 shows seven
 * rows.
 */
public static String  _funnylist() throws Exception{
_mizero();
mostCurrent._js_search._myfeed[(int) (0)].pg_id = "573031789435462";
mostCurrent._js_search._myfeed[(int) (0)].name = "Funny Videos";
mostCurrent._js_search._myfeed[(int) (0)].tmb_url = "http://graph.facebook.com/"+mostCurrent._js_search._myfeed[(int) (0)].pg_id+"/picture?type=square";
mostCurrent._js_search._myfeed[(int) (1)].pg_id = "491750840875537";
mostCurrent._js_search._myfeed[(int) (1)].name = "Best Funny Videos";
mostCurrent._js_search._myfeed[(int) (1)].tmb_url = "http://graph.facebook.com/"+mostCurrent._js_search._myfeed[(int) (1)].pg_id+"/picture?type=square";
mostCurrent._js_search._myfeed[(int) (2)].pg_id = "552479714780967";
mostCurrent._js_search._myfeed[(int) (2)].name = "The Funniest Videos";
mostCurrent._js_search._myfeed[(int) (2)].tmb_url = "http://graph.facebook.com/"+mostCurrent._js_search._myfeed[(int) (2)].pg_id+"/picture?type=square";
mostCurrent._js_search._myfeed[(int) (3)].pg_id = "1386421804964507";
mostCurrent._js_search._myfeed[(int) (3)].name = "Funny Videos";
mostCurrent._js_search._myfeed[(int) (3)].tmb_url = "http://graph.facebook.com/"+mostCurrent._js_search._myfeed[(int) (3)].pg_id+"/picture?type=square";
mostCurrent._js_search._myfeed[(int) (4)].pg_id = "451367291584805";
mostCurrent._js_search._myfeed[(int) (4)].name = "Hilarious Videos Page";
mostCurrent._js_search._myfeed[(int) (4)].tmb_url = "http://graph.facebook.com/"+mostCurrent._js_search._myfeed[(int) (4)].pg_id+"/picture?type=square";
mostCurrent._js_search._myfeed[(int) (5)].pg_id = "508630052563603";
mostCurrent._js_search._myfeed[(int) (5)].name = "Unlimited Pranks";
mostCurrent._js_search._myfeed[(int) (5)].tmb_url = "http://graph.facebook.com/"+mostCurrent._js_search._myfeed[(int) (5)].pg_id+"/picture?type=square";
mostCurrent._js_search._myfeed[(int) (6)].pg_id = "519106648164475";
mostCurrent._js_search._myfeed[(int) (6)].name = "The Best Football Videos";
mostCurrent._js_search._myfeed[(int) (6)].tmb_url = "http://graph.facebook.com/"+mostCurrent._js_search._myfeed[(int) (6)].pg_id+"/picture?type=square";
return "";
}
/**
 * Must run before _activity_create, which calls methods on the list view, labels and timers
 * created here; _first_inter2 is reset for each new instance.
 */
public static String  _globals() throws Exception{
_first_inter2 = false;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._mwadinterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._iv_maps = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._add_bx = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._sut = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._cus = new com.Syritro.fb.video.downloader30.customlistview();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._load0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._load1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_alter = false;
mostCurrent._prog = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_n_prog = 0;
mostCurrent._rotate = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._btnshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._ime1 = new anywheresoftware.b4a.objects.IME();
mostCurrent._fake_mn = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._baground = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_view = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._playlist_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._favorit_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._add = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._by_search = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._search_go = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._search_key = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._mn_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._addpl = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._del_fav = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _inter_tick() throws Exception{
_show_inter();
_inter.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _interstitial_mopub_interstitial_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("Interstitial Loaded",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * Needs _myfeed to hold at least 100 created entries; every string field of slots 0 to 99 is set
 * to "0", the value that _cus_listview2 treats as an empty slot.
 */
public static String  _mizero() throws Exception{
int _i = 0;
// resets every feed slot to the "0" placeholder
{
final int step2 = 1;
final int limit2 = (int) (99);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
mostCurrent._js_search._myfeed[_i].description = "0";
mostCurrent._js_search._myfeed[_i].publishedAt = "0";
mostCurrent._js_search._myfeed[_i].link = "0";
mostCurrent._js_search._myfeed[_i].name = "0";
mostCurrent._js_search._myfeed[_i].tmb_url = "0";
mostCurrent._js_search._myfeed[_i].pg_id = "0";
mostCurrent._js_search._myfeed[_i].source = "0";
 }
};
return "";
}
/**
 * Shows the interstitial as soon as it reports that it has loaded.
 */
public static String  _mwadi_adloaded() throws Exception{
mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
return "";
}
/**
 * Runs once per process. Both 100-entry arrays are filled (empty strings and fresh feed objects),
 * so no entry is null when it is read.
 */
public static String  _process_globals() throws Exception{
_inter = new anywheresoftware.b4a.objects.Timer();
_cliked_item = "";
_position_item = "";
_update_map = new anywheresoftware.b4a.objects.collections.Map();
_first_load = new anywheresoftware.b4a.objects.Timer();
_timeout = 0;
_param = new anywheresoftware.b4a.objects.collections.Map();
_anim = new anywheresoftware.b4a.objects.Timer();
_start_item = 0;
_phone1 = new anywheresoftware.b4a.phone.Phone();
_list_nam = new anywheresoftware.b4a.objects.collections.List();
_bmp_sc = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_mont_map = new anywheresoftware.b4a.objects.collections.Map();
_index_chanel = 0;
_news = "";
_is_runing = false;
_my_pubdate = new String[(int) (100)];
java.util.Arrays.fill(_my_pubdate,"");
_newest_feed = new com.Syritro.fb.video.downloader30.js_search._js_feed[(int) (100)];
{
int d0 = _newest_feed.length;
for (int i0 = 0;i0 < d0;i0++) {
_newest_feed[i0] = new com.Syritro.fb.video.downloader30.js_search._js_feed();
}
}
;
_run = "";
_methode = "";
_typ_ch = "";
_list_channels = new anywheresoftware.b4a.objects.collections.List();
_list_video = new anywheresoftware.b4a.objects.collections.List();
_ch_vid_titl = "";
_my_query = "";
return "";
}
/**
 * Shows the spinner, stores "srch" mode and a page-search URL in home, starts js_search and polls
 * with first_load as in the "pg_lk" path. The query is URL-encoded as UTF-8, so "cat videos"
 * becomes "cat+videos".
 */
public static String  _search_go_click() throws Exception{
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._home._typ_ch = "srch";
mostCurrent._home._methode = "https://graph.facebook.com/v2.3/search?q="+java.net.URLEncoder.encode(String.valueOf(_my_query),"UTF-8")+"&type=page&access_token="+mostCurrent._home._facebook.getAccessToken();
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)("js_search"));
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Sets _first_inter2 only when main._type_ads is 1 and it is not yet set; because _globals resets
 * it, this happens at most once per instance.
 */
public static String  _show_inter() throws Exception{
if (_first_inter2==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._main._type_ads==1) { 
_first_inter2 = anywheresoftware.b4a.keywords.Common.True;
 };
 };
return "";
}
}
