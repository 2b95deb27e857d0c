/*
 * Shows a scrollable list of videos taken from the js_search service, and lets the user download
 * or play one of them. On create it loads the layouts, starts js_search and runs two timers:
 * first_load polls js_search's _init_finish and _data_error flags every 200 ms, while anim spins a
 * loading image. When data is ready, _cus_listview3 builds one row per feed entry and passes a map
 * of thumbnail URL to ImageView to js_dwn's Download. Tapping a row opens a dialog: download saves
 * the thumbnail, a record file and the id list, then queues the video URL with js_dwn, and play
 * hands the URL to inapp_video. Event handlers are static and reach the live instance through
 * mostCurrent, which is null while the activity is paused.
 */
package com.Syritro.fb.video.downloader30;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

import mobi.mindware.admob.interstitial.AdmobInterstitialsAds;

public class page_video extends Activity implements B4AActivity{
	/**
	 * The instance that is being created or is resumed; onPause sets it to null, and every static
	 * handler below reads its views through it.
	 */
	public static page_video mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero layout width; it stops any further
	 * polling after that.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; later creations reuse
	 * processBA instead of building it again.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * An instance that was paused without finishing; the next onCreate finishes it so only one
     * instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
public AdViewWrapper _adview1 = null;
public AdmobInterstitialsAds _mwadinterstitial = null;
/**
 * Guards _show_inter so the interstitial is created and loaded only once per _globals run.
 */
public static boolean _first_inter2 = false;
public customlistview _cus3 = null;
public httputils2service _httputils2service = null;
public com.Syritro.fb.video.downloader30.main _main = null;
public com.Syritro.fb.video.downloader30.home _home = null;
public com.Syritro.fb.video.downloader30.search _search = null;
public com.Syritro.fb.video.downloader30.page_liked _page_liked = null;
public com.Syritro.fb.video.downloader30.my_downld _my_downld = null;
public com.Syritro.fb.video.downloader30.my_favorite _my_favorite = null;
public com.Syritro.fb.video.downloader30.js_search _js_search = null;
public com.Syritro.fb.video.downloader30.js_dwn _js_dwn = null;
public StringUtils _sut = null;
public ImageViewWrapper _imageview1 = null;
public LabelWrapper _label1 = null;
public LabelWrapper _label2 = null;
public LabelWrapper _label4 = null;
public LabelWrapper _label3 = null;
public LabelWrapper _lab_view = null;
public LabelWrapper _mn_title = null;
/**
 * Work map handed to js_dwn's Download: thumbnail URL to ImageView while the list is built, then
 * just the video URL with an empty value after a download starts.
 */
public Map _iv_maps = null;
public ImageViewWrapper _load1 = null;
public static boolean _alter = false;
public ProgressBarWrapper _prog = null;
/**
 * Rotation angle of the loading image in degrees, stepped by 180 per anim tick and wrapped to 0 at
 * 360.
 */
public static int _n_prog = 0;
public AnimationWrapper _rotate = null;
public Timer _first_load = null;
public Timer _anim = null;
/**
 * Counts first_load ticks without data; past 60 ticks (about 12 seconds at 200 ms each) the load
 * is reported as failed.
 */
public static int _timeout = 0;
public ButtonWrapper _addpl = null;
public PanelWrapper _dwn_dial = null;
public LabelWrapper _path_lab = null;
public LabelWrapper _file_nam_lab = null;
public LabelWrapper _file_nam = null;
public ButtonWrapper _let_dwn = null;
public ButtonWrapper _let_play = null;
public ButtonWrapper _let_cancel = null;
/**
 * Source URL of the chosen feed entry, set by the download and play buttons before the URL is
 * used.
 */
public static String _myvideo_url = "";
public static boolean _down_file = false;
/**
 * Index into js_search._pg_myfeed of the row last tapped; all the dialog buttons act on this
 * entry.
 */
public static int _dwn_items = 0;
public ButtonWrapper _del_fav = null;
public static String _fl_nm = "";
/**
 * Keyed by thumbnail URL; _down_list expects it to hold a Bitmap for the chosen entry's thumbnail.
 */
public static Map _vid_bmp = null;
public com.Syritro.fb.video.downloader30.inapp_video _inapp_video = null;
public com.Syritro.fb.video.downloader30.inapp_web _inapp_web = null;
public PanelWrapper _rido = null;
public ButtonWrapper _btnshow = null;
public com.Syritro.fb.video.downloader30.hlp _hlp = null;
public com.Syritro.fb.video.downloader30.albumbrowser _albumbrowser = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// Built once per process on the application context, so it survives the activity being
			// recreated; loadHtSubs registers this class's event subs.
			processBA = new BA(this.getApplicationContext(), null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.page_video");
			processBA.loadHtSubs(this.getClass());
			// Sets the scale that the dip and percent conversions in the handlers rely on.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (page_video).");
				previous.finish();
			}
		}
		// The title feature must be requested before setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		mostCurrent = this;
		// Drops the old activity BA until afterFirstLayout sets the new one, so no event reaches a
		// stale activity.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has no size yet, so WaitForLayout checks again every 5 ms.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
/**
 * Reposts itself until the layout has a width, then pins the layout params to the measured size
 * and runs afterFirstLayout once.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
		}
		else {
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
private void afterFirstLayout() {
    // A newer instance may have become current while this one waited for layout.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.page_video");
        
	// Held weakly so the process-wide BA does not keep this activity alive.
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Restarts view id numbering for the views this activity creates.
    ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.Syritro.fb.video.downloader30.page_video", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
    // Process globals go first, through main, and then the per-activity globals; activity_create
    // then gets isFirst, which is cleared right after.
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (page_video) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// The create handler may have started another activity, so the resume is skipped if this
	// instance is no longer current.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (page_video) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Called by reflection on Honeycomb and later so that menu items added during activity_create
    // get built; any failure is only printed.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
try {
    		Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
}

/**
 * Collects items before onCreateOptionsMenu runs; the list is created on first use.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	super.onCreateOptionsMenu(menu);
	// With no items, returning false shows no menu.
	if (menuItems == null)
		return false;
    for (final B4AMenuItem bmi : menuItems) {
        android.view.MenuItem mi = menu.add(bmi.title);
        if (bmi.drawable != null)
        	mi.setIcon(bmi.drawable);
            
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
                // Only items flagged addToBar are asked to show in the action bar, and only when
                // there is room.
                if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        // The event name is lowercased with BA.cul so the raised "<name>_click" matches the
        // registered sub.
        mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
    }
	return true;
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only if a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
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
    public static Class<?> getObject() {
		return page_video.class;
	}
    /**
     * Cached results of subExists, null until the first key event asks.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is handled in a posted runnable and reported as
            // consumed right away.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Below API 18, and for keys other than back, the handler runs at once and its
                // result decides whether super sees the key.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        

		return super.onKeyDown(keyCode, event);
	}
    /**
     * A null or true result from activity_keypress means the key is consumed; false for the back
     * key finishes the activity; any other false lets the system handle the key.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
    	public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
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
    		// Same rule for key up: null or true consumes the key.
    		if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the newest one.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before afterFirstLayout ran, so there is
        // nothing to report.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (page_video) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, static handlers must not reach this paused instance.
        mostCurrent = null;
        // Kept only when the activity is not finishing, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip on first activity create
            // The resume event is posted so it runs after onResume returns.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
	}
    
     /**
      * Drops the resume event if this activity paused again or another instance became current
      * before the post ran.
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
            BA.LogInfo("** Activity (page_video) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hands results to processBA, which passes them to whatever started the request.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
private static void initializeGlobals() {
 // The globals event runs _globals, which puts fresh wrapper objects on mostCurrent.
 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * Finds the main class by package name and runs its initializeProcessGlobals; any failure is
 * rethrown as a RuntimeException, which stops the creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class<?> mainClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
        Method processGlobals = mainClass.getMethod("initializeProcessGlobals");
        processGlobals.invoke(null, (Object[])null);
    } catch(Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Order matters: the list view goes below a 50 dip top band with height 100%y minus 100 dip,
 * leaving 50 dip at the bottom too. For example, on an 800 px screen at density 1 it spans 50 to
 * 750 px. Title and button settings are applied only after both layouts are loaded.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("smenu",mostCurrent.activityBA);
mostCurrent._cus3._initialize(mostCurrent.activityBA,getObject(),"cus3");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus3._asview().getObject()),(int) (0),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100))));
mostCurrent._cus3._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._activity.LoadLayout("alter",mostCurrent.activityBA);
mostCurrent._btnshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mn_title.setText((Object)("List Videos"));
mostCurrent._iv_maps.Initialize();
// first_load polls every 200 ms and anim turns every 240 ms; both are enabled below while the
// loading image is shown.
mostCurrent._first_load.Initialize(processBA,"first_load",(long) (200));
mostCurrent._anim.Initialize(processBA,"anim",(long) (240));
// Re-initialized on every creation, which drops any stored bitmaps.
_vid_bmp.Initialize();
mostCurrent._anim.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._first_load.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_down_file = anywheresoftware.b4a.keywords.Common.False;
// js_search fetches the feed and sets the _init_finish or _data_error flag that _first_load_tick
// polls.
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._js_search.getObject()));
// The banner is added only when main._type_ads is 0, in the top 50 dip band above the list.
if (mostCurrent._main._type_ads==0) { 
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
 };
// Only requests the interstitial; _mwadi_adloaded shows it once it has loaded.
_show_inter();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Each tick turns load1 by 180 degrees from the current angle over 250 ms. Trace from 0: 180
 * (turns 180 to 360), then 360 (turns 360 to 540, then resets to 0), then 180 again.
 */
public static String  _anim_tick() throws Exception{
_n_prog = (int) (_n_prog+180);
mostCurrent._rotate.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (_n_prog),(float) (_n_prog+180),(android.view.View)(mostCurrent._load1.getObject()));
mostCurrent._rotate.setDuration((long) (250));
mostCurrent._rotate.Start((android.view.View)(mostCurrent._load1.getObject()));
// The reset comes after the animation starts, so the angle stays between 0 and 360.
if (_n_prog==360) { 
_n_prog = (int) (0);};
return "";
}
/**
 * Opens the download dialog for the tapped row, disables the list and builds a file name from the
 * entry. Example: "My dog, 42!" becomes "My_dog_.mp4", since each run of non-letters becomes one
 * underscore.
 */
public static String  _cus_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _mc = null;
mostCurrent._activity.LoadLayout("dwn_pl_shr_video",mostCurrent.activityBA);
_dwn_items = _position;
mostCurrent._cus3._disable();
mostCurrent._path_lab.setText((Object)("Path : /storage/sdcard0/FBZ_Vidown"));
if (mostCurrent._js_search._pg_myfeed[_dwn_items].description.length()>25) { 
_fl_nm = mostCurrent._js_search._pg_myfeed[_dwn_items].description.substring((int) (0),(int) (24));
 }else {
// A literal "null" text means the entry has no description, so the pg_id is used instead.
if (mostCurrent._js_search._pg_myfeed[_dwn_items].description.equals("null")) { 
_fl_nm = mostCurrent._js_search._pg_myfeed[_dwn_items].pg_id;
 }else {
_fl_nm = mostCurrent._js_search._pg_myfeed[_dwn_items].description;
 };};
_mc = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_mc = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[^a-zA-Z]+",_fl_nm);
// Find is true when there is at least one run of non-letters to replace.
if (_mc.Find()) { 
 // replace every run of non-letters in the name with an underscore
Reflection _ref = new Reflection();
// Runs replaceAll on the underlying java.util.regex.Matcher; replaceAll resets the matcher, so it
// also replaces the run that Find located.
_ref.Target = _mc.getObject();
_fl_nm = BA.ObjectToString(_ref.RunMethod2("replaceAll","_","java.lang.String"))+".mp4";
 }else {
_fl_nm = _fl_nm+".mp4";
 };
// A name under 6 characters, such as "a.mp4", is replaced by the entry's pg_id as it stands.
if (_fl_nm.length()<6) { 
_fl_nm = mostCurrent._js_search._pg_myfeed[_dwn_items].pg_id;};
mostCurrent._file_nam.setText((Object)(_fl_nm));
// Stored on the feed entry so the entry carries its chosen file name.
mostCurrent._js_search._pg_myfeed[_dwn_items].fl_nm = _fl_nm;
return "";
}
/**
 * Re-initializes cus3 with event prefix "cus", so taps reach _cus_itemclick, and adds it with the
 * same geometry as in create. Each LoadLayout call rebinds label1 through imageview1 to the row
 * just loaded, so the styling lines act on that row.
 */
public static String  _cus_listview3(com.Syritro.fb.video.downloader30.js_search._js_feed[] _feed) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pl1 = null;
String _pg_id = "";
int _i = 0;
mostCurrent._cus3._initialize(mostCurrent.activityBA,getObject(),"cus");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus3._asview().getObject()),(int) (0),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100))));
mostCurrent._cus3._defaulttextbackgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
mostCurrent._activity.LoadLayout("alter",mostCurrent.activityBA);
mostCurrent._iv_maps.Clear();
if (mostCurrent._js_search._data_count!=0) { 
{
final double step24 = 1;
// Rows are built for indexes 0 to _data_count minus 1, so the feed array must hold at least
// _data_count entries.
final double limit24 = (double) (mostCurrent._js_search._data_count-1);
_i = (int) (0) ;
for (;(step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24) ;_i += step24) {
_pl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pl1.Initialize(mostCurrent.activityBA,"");
_pg_id = _feed[_i].pg_id;
_pl1.LoadLayout("feed",mostCurrent.activityBA);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lab_view.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent._lab_view.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if ((_feed[_i].description.length()>25)) { 
mostCurrent._label1.setText((Object)(_feed[_i].description.substring((int) (0),(int) (24))+"..."));
 }else {
if (!(_feed[_i].description.equals("null"))) { 
mostCurrent._label1.setText((Object)(_feed[_i].description));
 };};
// Shows the first 10 characters of publishedAt in parentheses.
mostCurrent._lab_view.setText((Object)("("+_feed[_i].publishedAt.substring((int) (0),(int) (10))+")"));
// The measured height is not used; label1 is fixed at 30 dip on the next line.
mostCurrent._sut.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._label1.getObject()),mostCurrent._label1.getText());
mostCurrent._label1.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._label3.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._label3.setTop(mostCurrent._label1.getTop()+mostCurrent._label1.getHeight());
mostCurrent._lab_view.setTop(mostCurrent._label3.getTop());
mostCurrent._label2.setTop(mostCurrent._label3.getTop());
// Example at density 1 with label1 at top 0: label3 goes at 30, label4 at 65, the row height
// passed to _add is 70, and the image becomes 60 wide and 55 high.
mostCurrent._label4.setTop(mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._cus3._add(_pl1,(int) (mostCurrent._label4.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(Object)(_pg_id));
mostCurrent._imageview1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imageview1.setWidth((int) (mostCurrent._label4.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._imageview1.setHeight((int) (mostCurrent._label4.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// Keyed by thumbnail URL, so if two rows share a URL only the last ImageView is kept.
mostCurrent._iv_maps.Put((Object)(_feed[_i].tmb_url),mostCurrent._imageview1.getObject());
mostCurrent._addpl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._del_fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
 }else {
// With no data a message is shown, but Download below still runs with the empty map.
anywheresoftware.b4a.keywords.Common.Msgbox("No videos found!","",mostCurrent.activityBA);
 };
// CallSubDelayed2 runs js_dwn's Download after the current event finishes, with the thumbnail map.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._js_dwn.getObject()),"Download",(Object)(mostCurrent._iv_maps));
return "";
}
/**
 * Saves the chosen entry: its thumbnail as <pg_id>.jpg at quality 100 and a two-slot array as
 * <pg_id>.dat, both in my_down under the default external folder. It then adds the id to home's
 * list_down, queues the video with js_dwn and hides the dialog.
 */
public static String  _down_list() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rndacs = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _cvs = null;
com.Syritro.fb.video.downloader30.js_search._js_feed[] _fd = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Needs a Bitmap stored in _vid_bmp under this entry's thumbnail URL.
_cvs.Initialize3((android.graphics.Bitmap)(_vid_bmp.Get((Object)(mostCurrent._js_search._pg_myfeed[_dwn_items].tmb_url))));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/my_down/",mostCurrent._js_search._pg_myfeed[_dwn_items].pg_id+".jpg",anywheresoftware.b4a.keywords.Common.False);
_cvs.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
_rndacs = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_fd = new com.Syritro.fb.video.downloader30.js_search._js_feed[(int) (2)];
{
int d1 = _fd.length;
for (int i1 = 0;i1 < d1;i1++) {
// Each slot gets a new entry; slot 0 is then set to the chosen entry and slot 1 stays empty.
_fd[i1] = new com.Syritro.fb.video.downloader30.js_search._js_feed();
}
}
;
_fd[(int) (0)] = mostCurrent._js_search._pg_myfeed[_dwn_items];
_rndacs.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/my_down/",mostCurrent._js_search._pg_myfeed[_dwn_items].pg_id+".dat",anywheresoftware.b4a.keywords.Common.False);
_rndacs.WriteObject((Object)(_fd),anywheresoftware.b4a.keywords.Common.True,_rndacs.CurrentPosition);
_rndacs.Close();
mostCurrent._home._list_down.Add((Object)(mostCurrent._js_search._pg_myfeed[_dwn_items].pg_id));
// The whole list is rewritten each time, so list_down.dat always matches the list in memory.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/my_down/","list_down.dat",mostCurrent._home._list_down);
// The thumbnail map is reused as the job for the video: its only key is the video URL, with an
// empty value.
mostCurrent._iv_maps.Clear();
mostCurrent._iv_maps.Put((Object)(_myvideo_url),(Object)(""));
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._js_dwn.getObject()),"Download",(Object)(mostCurrent._iv_maps));
mostCurrent._dwn_dial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rido.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Success path: it stops both timers, hides the loading image, clears _init_finish and builds the
 * list. On that same tick the else branch below still runs, which leaves _timeout at 1.
 */
public static String  _first_load_tick() throws Exception{
if (mostCurrent._js_search._init_finish==anywheresoftware.b4a.keywords.Common.True) { 
_timeout = (int) (0);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._js_search._init_finish = anywheresoftware.b4a.keywords.Common.False;
_cus_listview3(mostCurrent._js_search._pg_myfeed);
 };
// Failure comes when the data is still missing after 60 ticks, or when js_search flags an error.
// Both flags are then cleared and js_dwn._img_dwn_fin is set before the message is shown.
if ((mostCurrent._js_search._init_finish==anywheresoftware.b4a.keywords.Common.False && _timeout>60) || mostCurrent._js_search._data_error==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._js_search._init_finish = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._js_search._data_error = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._js_dwn._img_dwn_fin = anywheresoftware.b4a.keywords.Common.True;
_timeout = (int) (0);
anywheresoftware.b4a.keywords.Common.Msgbox("Data Error, Try again!!","",mostCurrent.activityBA);
 }else {
_timeout = (int) (_timeout+1);
 };
return "";
}
/**
 * Runs through the globals event on each creation, giving the new instance fresh view wrappers and
 * clearing _first_inter2 so it requests the interstitial once.
 */
public static String  _globals() throws Exception{
_first_inter2 = false;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._mwadinterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._cus3 = new com.Syritro.fb.video.downloader30.customlistview();
mostCurrent._sut = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lab_view = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mn_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._iv_maps = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._load1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_alter = false;
mostCurrent._prog = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_n_prog = 0;
mostCurrent._rotate = new anywheresoftware.b4a.objects.AnimationWrapper();
mostCurrent._first_load = new anywheresoftware.b4a.objects.Timer();
mostCurrent._anim = new anywheresoftware.b4a.objects.Timer();
mostCurrent._addpl = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._dwn_dial = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._path_lab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._file_nam_lab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._file_nam = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._let_dwn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._let_play = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._let_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_dwn_items = 0;
mostCurrent._del_fav = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._rido = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnshow = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Only logs the load; nothing is shown here.
 */
public static String  _interstitial_mopub_interstitial_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("Interstitial Loaded",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * Hides the dialog panel and the rido panel.
 */
public static String  _let_cancel_click() throws Exception{
mostCurrent._dwn_dial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rido.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Checks home's list_down for the entry's pg_id; a match shows a message and stops with nothing
 * downloaded. With an empty list the limit is -1, so the loop body never runs.
 */
public static String  _let_dwn_click() throws Exception{
int _i = 0;
{
final double step1 = 1;
final double limit1 = (double) (mostCurrent._home._list_down.getSize()-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i += step1) {
if ((mostCurrent._home._list_down.Get(_i).equals((Object)(mostCurrent._js_search._pg_myfeed[_dwn_items].pg_id)))) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Video already downloaded","",mostCurrent.activityBA);
if (true) return "";
 };
 }
};
// The URL and flag are set before _down_list, which queues _myvideo_url with js_dwn.
_myvideo_url = mostCurrent._js_search._pg_myfeed[_dwn_items].source;
_down_file = anywheresoftware.b4a.keywords.Common.True;
_down_list();
return "";
}
public static String  _let_play_click() throws Exception{
// _myvideo_url is set before inapp_video is started.
_myvideo_url = mostCurrent._js_search._pg_myfeed[_dwn_items].source;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._inapp_video.getObject()));
mostCurrent._dwn_dial.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rido.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows the interstitial as soon as it has loaded.
 */
public static String  _mwadi_adloaded() throws Exception{
mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
return "";
}
/**
 * Resets the static state; _vid_bmp is created here and initialized in _activity_create.
 */
public static String  _process_globals() throws Exception{
_timeout = 0;
_myvideo_url = "";
_down_file = false;
_fl_nm = "";
_vid_bmp = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
public static String  _rido_click() throws Exception{
return "";
}
/**
 * Initializes and loads the interstitial only on the first call after _globals; later calls do
 * nothing.
 */
public static String  _show_inter() throws Exception{
if (_first_inter2==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mwadinterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
mostCurrent._mwadinterstitial.LoadAd(mostCurrent.activityBA);
_first_inter2 = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
}
