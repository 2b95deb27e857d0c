/*
 * Activity screen that searches pages by text, lists the results with thumbnails, and lets each
 * result be saved to or removed from a local page list. The lifecycle half keeps one process-wide
 * BA and a per-instance activity BA, waits for the first layout pass before raising
 * activity_create and activity_resume, and routes keys, menus and pauses to the handler routines
 * below. A search stores the request URL in home, starts the js_search service and enables the
 * first_load timer. That timer polls js_search's flags every 200 ms and on success builds rows
 * through _cus_listview2, then hands the thumbnail views to js_dwn for download. Saved pages live
 * in the mypages folder under the default external directory as a jpg and a dat file per page plus
 * list_pages.dat, whose in-memory copy is home._list_pages.
 */
package com.Syritro.fb.video.downloader30;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * mostCurrent points at the resumed instance and is cleared in onPause; the static handlers reach
 * views through it, so they only work while an instance is current.
 */
public class search extends Activity implements B4AActivity{
	public static search mostCurrent;
	/**
	 * Set false in onCreate and true by WaitForLayout once the layout has a non-zero width; once
	 * true, any further WaitForLayout run returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; onCreate uses it to
	 * choose between building processBA and finishing a stale earlier instance, and it is passed
	 * to activity_create as the first-time flag.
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
     * Weak reference to an instance that was paused without finishing, so the next onCreate can
     * finish it; cleared in onDestroy, and being weak it does not keep the old activity alive.
     */
    public static WeakReference<Activity> previousOne;
    public Common __c = null;
    public static Timer _inter = null;
public static String _cliked_item = "";
public static String _position_item = "";
public static Map _update_map = null;
public static Timer _first_load = null;
/**
 * Number of first_load ticks spent waiting for js_search; reset to 0 on success and on giving up,
 * and compared against 60.
 */
public static int _timeout = 0;
public static Map _param = null;
public static Timer _anim = null;
public static int _start_item = 0;
public static Phone _phone1 = null;
public static List _list_nam = null;
public static CanvasWrapper.BitmapWrapper _bmp_sc = null;
public static Map _mont_map = null;
public static int _index_chanel = 0;
public static String _news = "";
public static boolean _is_runing = false;
public static String[] _my_pubdate = null;
public static js_search._js_feed[] _newest_feed = null;
public static String _run = "";
public static String _methode = "";
public static String _typ_ch = "";
public static List _list_down = null;
public static List _list_pages = null;
public static String _ch_vid_titl = "";
/**
 * Text of search_key, copied on each change; _search_go_click rewrites its spaces in place before
 * building the request.
 */
public static String _my_query = "";
/**
 * Becomes true once the interstitial has been initialized and asked to load; _globals resets it,
 * so this happens once per activity creation.
 */
public static boolean _first_inter2 = false;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds _mwadinterstitial = null;
/**
 * Thumbnail URL to ImageView for the rows of the current list, rebuilt by _cus_listview2 and
 * passed to js_dwn's Download.
 */
public Map _iv_maps = null;
/**
 * Row index to that row's add button, so a click handler can find the button pair of the row whose
 * index is in the sender's tag.
 */
public Map _add_bx = null;
/**
 * Row index to that row's delete button, filled alongside add_bx.
 */
public Map _del_bx = null;
public anywheresoftware.b4a.objects.StringUtils _sut = null;
public customlistview _cus = null;
public ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _load0 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _load1 = null;
public static boolean _alter = false;
public anywheresoftware.b4a.objects.ProgressBarWrapper _prog = null;
/**
 * Start angle in degrees of the next spinner rotation; stepped by 180 and wrapped to 0 at 360 in
 * _anim_tick.
 */
public static int _n_prog = 0;
public anywheresoftware.b4a.objects.AnimationWrapper _rotate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnshow = null;
public anywheresoftware.b4a.objects.IME _ime1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _fake_mn = null;
public anywheresoftware.b4a.objects.LabelWrapper _baground = null;
public anywheresoftware.b4a.objects.LabelWrapper _lab_view = null;
public anywheresoftware.b4a.objects.ButtonWrapper _playlist_btn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _favorit_btn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _add = null;
public anywheresoftware.b4a.objects.ButtonWrapper _by_search = null;
public anywheresoftware.b4a.objects.ButtonWrapper _addpl = null;
public anywheresoftware.b4a.objects.ButtonWrapper _search_go = null;
public anywheresoftware.b4a.objects.EditTextWrapper _search_key = null;
public anywheresoftware.b4a.objects.LabelWrapper _mn_title = null;
public anywheresoftware.b4a.objects.ButtonWrapper _del_fav = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.Syritro.fb.video.downloader30.main _main = null;
public com.Syritro.fb.video.downloader30.home _home = null;
public com.Syritro.fb.video.downloader30.page_liked _page_liked = null;
public com.Syritro.fb.video.downloader30.page_video _page_video = null;
public com.Syritro.fb.video.downloader30.my_downld _my_downld = null;
public com.Syritro.fb.video.downloader30.my_favorite _my_favorite = null;
public com.Syritro.fb.video.downloader30.inapp_video _inapp_video = null;
public com.Syritro.fb.video.downloader30.inapp_web _inapp_web = null;
public com.Syritro.fb.video.downloader30.js_search _js_search = null;
public com.Syritro.fb.video.downloader30.js_dwn _js_dwn = null;
public com.Syritro.fb.video.downloader30.hlp _hlp = null;
public com.Syritro.fb.video.downloader30.albumbrowser _albumbrowser = null;

 /**
  * Polls every 5 ms until the root layout has been measured with a non-zero width, then pins its
  * layout params to the measured size and continues creation in afterFirstLayout.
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
			     // Copies the measured size into the layout params so the root keeps these pixel
			     // dimensions from here on.
			     mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			     mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			     afterFirstLayout = true;
			     mostCurrent.afterFirstLayout();
		     }
	     }
 }
 /**
  * Second half of creation: builds the per-activity BA, links it into the process BA, resets view
  * ids and message-box state, runs process and activity globals, raises activity_create then
  * activity_resume, and asks the platform to rebuild the options menu. It does nothing if another
  * instance became current while waiting.
  */
 private void afterFirstLayout() {
     if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.search");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
	ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
	anywheresoftware.b4a.Msgbox.isDismissing = false;
	// In shell mode the events go to an external runtime; SHELL is raised only for the first
	// instance of the process.
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "com.Syritro.fb.video.downloader30.search", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
	// Globals must exist before activity_create, because _activity_create initializes the timers,
	// maps and wrappers these routines create.
	initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (search) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create can start another activity or finish this one; if this instance is no longer
	// current, resume is not raised here.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (search) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is looked up by reflection since it exists only from API 11; a failure
    // is only printed.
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
	if (menuItems == null)
		return false;
	for (final B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
                if (bmi.addToBar) {
				    // Called by reflection because the method exists only from API 11.
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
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
 * Raises the stored event with the item's title as sender and reports every click as handled.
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
 * Passed with the prefix cus to customlistview's _initialize as the module whose routines receive
 * the list's events, such as cus_itemclick.
 */
public static Class<?> getObject() {
	return search.class;
}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Replaces the stored intent so later getIntent calls return the newest one.
		super.onNewIntent(intent);
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused but unfinished instance is remembered so a later onCreate can finish it.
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
		// Set before posting so ResumeMessage can check that this instance is still current when
		// it runs.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    /**
     * Raises activity_resume on a later handler turn and skips it if the activity has since paused
     * or been replaced.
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
	        BA.LogInfo("** Activity (search) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      processBA.onActivityResult(requestCode, resultCode, data);
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	/**
	 * Raises activity_keypress for one key. A null or true result consumes the key; false with the
	 * back key finishes the activity; false with any other key returns false so onKeyDown passes
	 * it to the platform.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
    /**
     * Runs the process globals by calling initializeProcessGlobals on the main class of the app
     * package through reflection; any failure, such as an absent class or method, is rethrown
     * unchecked.
     */
    public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
            	throw new RuntimeException(e);
            }
    }
/**
 * Raises the globals event, which runs _globals and gives this instance fresh wrappers for its
 * view fields.
 */
private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}

/**
 * First half of creation. The first instance of the process creates processBA, loads this class's
 * routines and records the display density; later instances finish a remembered earlier instance
 * instead. An empty BALayout becomes the content and WaitForLayout is started, leaving the rest to
 * afterFirstLayout.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isFirst) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.search");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
    }
    else if (previousOne != null) {
        Activity p = previousOne.get();
        if (p != null && p != this) {
		    BA.LogInfo("Killing previous instance (search).");
		    p.finish();
        }
    }
    // The title feature must be requested before content is set, as the platform rejects feature
    // requests after setContentView.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
	mostCurrent = this; 
	// The shared activity BA stays cleared until afterFirstLayout creates the new one.
	processBA.sharedProcessBA.activityBA = null; 
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    BA.handler.postDelayed(new WaitForLayout(), 5);
}

/**
 * Adds the result list below a 110 dip header with the activity height minus 160 dip; on an 800 px
 * tall activity at density 2 it starts at 220 px and is 480 px tall. A 50 dip banner goes at the
 * top only when main._type_ads is 0. first_load is enabled only in _go_searche and anim only in
 * _search_go_click.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("smenu",mostCurrent.activityBA);
mostCurrent._activity.LoadLayout("my_search",mostCurrent.activityBA);
_inter.Initialize(processBA,"inter",(long) (1000));
mostCurrent._btnshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._add_bx.Initialize();
mostCurrent._del_bx.Initialize();
mostCurrent._iv_maps.Initialize();
mostCurrent._cus._initialize(mostCurrent.activityBA,getObject(),"cus");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus._asview().getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))));
// Loaded after the list view, so its views are drawn over the list.
mostCurrent._activity.LoadLayout("alter",mostCurrent.activityBA);
mostCurrent._search_key.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (246),(int) (230),(int) (197)));
if (mostCurrent._main._type_ads==0) { 
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._adview1.LoadAd();
 };
_update_map.Initialize();
_param.Initialize();
_first_load.Initialize(processBA,"first_load",(long) (200));
_anim.Initialize(processBA,"anim",(long) (240));
mostCurrent._mn_title.setText("Search Videos");
mostCurrent._page_video._down_file = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * When the pause comes from the activity finishing, home is started and this activity finished; a
 * pause by the system does nothing here.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._home.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Re-registers the IME on each resume: keyboard height events, the action event of search_key,
 * and, through reflection, the search IME action so the keyboard's action key raises
 * ime1_handleaction. The keyboard is then opened on search_key.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
mostCurrent._ime1.Initialize("IME1");
mostCurrent._ime1.AddHeightChangedEvent(mostCurrent.activityBA);
mostCurrent._ime1.AddHandleActionEvent((android.widget.TextView)(mostCurrent._search_key.getObject()),mostCurrent.activityBA);
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(mostCurrent._search_key.getObject());
_reflection.RunMethod2("setImeOptions",BA.NumberToString(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH),"java.lang.int");
mostCurrent._ime1.ShowKeyboard((android.view.View)(mostCurrent._search_key.getObject()));
return "";
}
/**
 * Saves the tapped result: appends its page id to home._list_pages and rewrites list_pages.dat,
 * writes the downloaded thumbnail to <pg_id>.jpg at JPEG quality 100, writes a two-slot feed array
 * holding the entry to <pg_id>.dat, then swaps the row's add button for its delete button.
 */
public static String  _addpl_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
int _my_pos = 0;
com.Syritro.fb.video.downloader30.js_search._js_feed[] _pos_feed = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rand = null;
anywheresoftware.b4a.objects.ButtonWrapper _btadd = null;
anywheresoftware.b4a.objects.ButtonWrapper _delbt = null;
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bt.Initialize(mostCurrent.activityBA,"");
_bt.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag, set in _cus_listview2, indexes both js_search._myfeed and the button maps, so _myfeed
// must still match the shown list when the click comes.
_my_pos = (int)(BA.ObjectToNumber(_bt.getTag()));
// Taps are ignored until the row's thumbnail has come.
if (mostCurrent._home._new_bmp.ContainsKey((Object)(mostCurrent._js_search._myfeed[_my_pos].tmb_url))==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._home._list_pages.Add((Object)(mostCurrent._js_search._myfeed[_my_pos].pg_id));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/mypages/","list_pages.dat",mostCurrent._home._list_pages);
_bmp.Initialize3((android.graphics.Bitmap)(mostCurrent._home._new_bmp.Get((Object)(mostCurrent._js_search._myfeed[_my_pos].tmb_url))));
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/mypages/",mostCurrent._js_search._myfeed[_my_pos].pg_id+".jpg",anywheresoftware.b4a.keywords.Common.False);
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
// Only slot 0 carries the chosen entry; slot 1 stays the blank entry made by the loop below.
_pos_feed = new com.Syritro.fb.video.downloader30.js_search._js_feed[(int) (2)];
{
int d0 = _pos_feed.length;
for (int i0 = 0;i0 < d0;i0++) {
_pos_feed[i0] = new com.Syritro.fb.video.downloader30.js_search._js_feed();
}
}
;
_pos_feed[0] = mostCurrent._js_search._myfeed[_my_pos];
_rand = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_rand.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/mypages/",mostCurrent._js_search._myfeed[_my_pos].pg_id+".dat",anywheresoftware.b4a.keywords.Common.False);
// Written compressed at the handle's current position, which is 0 right after Initialize.
_rand.WriteObject((Object)(_pos_feed),anywheresoftware.b4a.keywords.Common.True,_rand.CurrentPosition);
_rand.Close();
_btadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_btadd.setObject((android.widget.Button)(mostCurrent._add_bx.Get((Object)(_my_pos))));
_btadd.setVisible(anywheresoftware.b4a.keywords.Common.False);
_delbt = new anywheresoftware.b4a.objects.ButtonWrapper();
_delbt.setObject((android.widget.Button)(mostCurrent._del_bx.Get((Object)(_my_pos))));
_delbt.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log("add siz "+BA.NumberToString(mostCurrent._home._list_pages.getSize()));
return "";
}
/**
 * Each 240 ms tick turns load1 half a turn over 250 ms. _n_prog goes to 180 (rotation 180 to 360),
 * then to 360 (rotation 360 to 540) and is reset to 0, so start angles alternate between 180 and
 * 360.
 */
public static String  _anim_tick() throws Exception{
_n_prog = (int) (_n_prog+180);
mostCurrent._rotate.InitializeRotateCenter(mostCurrent.activityBA,"",(float) (_n_prog),(float) (_n_prog+180),(android.view.View)(mostCurrent._load1.getObject()));
mostCurrent._rotate.setDuration((long) (250));
mostCurrent._rotate.Start((android.view.View)(mostCurrent._load1.getObject()));
if (_n_prog==360) { 
_n_prog = (int) (0);};
return "";
}
/**
 * The value is the row's page id given to cus._add. Clicks are ignored while js_dwn._img_dwn_fin
 * is false; otherwise the request type and the page's videos URL with the current access token go
 * into home's fields before page_video is started.
 */
public static String  _cus_itemclick(int _index,Object _value) throws Exception{
if (mostCurrent._js_dwn._img_dwn_fin==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._home._typ_ch = "vid_pg";
mostCurrent._home._methode = "https://graph.facebook.com/v2.3/"+BA.ObjectToString(_value)+"/videos?fields=source,id,description,picture&access_token="+mostCurrent._home._facebook.getAccessToken();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(mostCurrent._page_video.getObject()));
return "";
}
/**
 * Rebuilds the list: a fresh customlistview is added where activity_create put it and alter is
 * loaded over it again. Indices 0 to 19 are read, so the feed must hold at least 20 entries.
 * Afterwards home's bitmap cache is cleared and js_dwn's Download is queued with the
 * URL-to-ImageView map.
 */
public static String  _cus_listview2(com.Syritro.fb.video.downloader30.js_search._js_feed[] _feed) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pal = null;
String _pg_id = "";
int _h = 0;
mostCurrent._cus._initialize(mostCurrent.activityBA,getObject(),"cus");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus._asview().getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))));
mostCurrent._activity.LoadLayout("alter",mostCurrent.activityBA);
mostCurrent._iv_maps.Clear();
{
final int step5 = 1;
final int limit5 = (int) (19);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
// entries with pg_id "0" are empty slots
if ((_feed[_i].pg_id).equals("0")) { 
if (true) continue;};
_pal = new anywheresoftware.b4a.objects.PanelWrapper();
_pal.Initialize(mostCurrent.activityBA,"");
_pg_id = _feed[_i].pg_id;
// Loading feed rebinds the label, image and button fields to the new row's views, so the settings
// below touch only this row.
_pal.LoadLayout("feed",mostCurrent.activityBA);
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._label2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._label4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lab_view.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent._lab_view.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._label1.setText(_feed[_i].name);
// The title is at least 30 dip tall. Taking label1's top as 0 and a 50 dip title: label3 at 50,
// label4 at 50+30+5 = 85, row height 90, thumbnail 80 wide and 75 tall.
_h = mostCurrent._sut.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._label1.getObject()),mostCurrent._label1.getText());
mostCurrent._label1.setHeight((int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_h)));
mostCurrent._label3.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._label3.setTop((int) (mostCurrent._label1.getTop()+mostCurrent._label1.getHeight()));
mostCurrent._lab_view.setTop(mostCurrent._label3.getTop());
mostCurrent._label2.setTop(mostCurrent._label3.getTop());
mostCurrent._label4.setTop((int) (mostCurrent._label3.getTop()+mostCurrent._label3.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// The page id given as value here is what cus_itemclick receives.
mostCurrent._cus._add(_pal,(int) (mostCurrent._label4.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_pg_id);
mostCurrent._imageview1.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._imageview1.setWidth((int) (mostCurrent._label4.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._imageview1.setHeight((int) (mostCurrent._label4.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._lab_view.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Keyed by thumbnail URL, so rows sharing a URL leave only the later ImageView in the map.
mostCurrent._iv_maps.Put((Object)(_feed[_i].tmb_url),(Object)(mostCurrent._imageview1.getObject()));
// The row index as tag and as map key lets the click handlers find this row's feed entry and
// buttons.
mostCurrent._addpl.setTag((Object)(_i));
mostCurrent._add_bx.Put((Object)(_i),(Object)(mostCurrent._addpl.getObject()));
mostCurrent._addpl.setTop(mostCurrent._label3.getTop());
mostCurrent._del_fav.setTag((Object)(_i));
mostCurrent._del_bx.Put((Object)(_i),(Object)(mostCurrent._del_fav.getObject()));
mostCurrent._del_fav.setTop(mostCurrent._label3.getTop());
// An existing <pg_id>.jpg marks the page as saved, so the row starts with delete shown instead of
// add.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/mypages/",_feed[_i].pg_id+".jpg")) { 
mostCurrent._del_fav.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._addpl.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._del_fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._addpl.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }
};
// Clearing the cache keeps _addpl_click's guard closed for each row until its URL is present
// again; the Download call is queued and runs after this event ends.
mostCurrent._home._new_bmp.Clear();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(mostCurrent.activityBA,(Object)(mostCurrent._js_dwn.getObject()),"Download",(Object)(mostCurrent._iv_maps));
return "";
}
/**
 * Undoes _addpl_click for the row in the sender's tag: deletes both page files, removes the first
 * matching id from home._list_pages, rewrites list_pages.dat, then shows add and hides delete.
 * When the id is not in the list, list_pages.dat is not rewritten.
 */
public static String  _del_fav_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _bt = null;
int _my_pos = 0;
int _i = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btadd = null;
anywheresoftware.b4a.objects.ButtonWrapper _delbt = null;
_bt = new anywheresoftware.b4a.objects.ButtonWrapper();
_bt.Initialize(mostCurrent.activityBA,"");
_bt.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_my_pos = (int)(BA.ObjectToNumber(_bt.getTag()));
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/mypages/",mostCurrent._js_search._myfeed[_my_pos].pg_id+".jpg");
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/mypages/",mostCurrent._js_search._myfeed[_my_pos].pg_id+".dat");
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._home._list_pages.getSize()-1);
_i = (int) (0) ;
// Stops after the first match, so RemoveAt cannot shift entries under the running loop.
for (;_i <= limit6 ;_i = _i + step6 ) {
if (mostCurrent._home._list_pages.Get(_i).equals((Object)(mostCurrent._js_search._myfeed[_my_pos].pg_id))) { 
mostCurrent._home._list_pages.RemoveAt(_i);
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/mypages/","list_pages.dat",mostCurrent._home._list_pages);
if (true) break;
 };
 }
};
_btadd = new anywheresoftware.b4a.objects.ButtonWrapper();
_btadd.setObject((android.widget.Button)(mostCurrent._add_bx.Get((Object)(_my_pos))));
_btadd.setVisible(anywheresoftware.b4a.keywords.Common.True);
_delbt = new anywheresoftware.b4a.objects.ButtonWrapper();
_delbt.setObject((android.widget.Button)(mostCurrent._del_bx.Get((Object)(_my_pos))));
_delbt.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("del siz "+BA.NumberToString(mostCurrent._home._list_pages.getSize()));
return "";
}
public static String  _first_load_tick() throws Exception{
// polls the search service until its results are ready
if (mostCurrent._js_search._init_finish==anywheresoftware.b4a.keywords.Common.True) { 
_timeout = (int) (0);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._js_search._init_finish = anywheresoftware.b4a.keywords.Common.False;
_cus_listview2(mostCurrent._js_search._myfeed);
 };
// Polled every 200 ms by _first_load. On success, the flag is cleared before the list is built, so
// the next search waits for a fresh result instead of reusing this one. Without a result, it gives
// up after 61 ticks.
if (mostCurrent._js_search._init_finish==anywheresoftware.b4a.keywords.Common.False && _timeout<=60) { 
if (mostCurrent._js_search._data_error==anywheresoftware.b4a.keywords.Common.False) { 
_timeout = (int) (_timeout+1);
return "";
 };
 };
// Reached on a data error or when the wait runs out: spinner and both timers stop, js_search's
// flags are reset, js_dwn._img_dwn_fin is set true so row clicks work again, and a message is
// shown. At 200 ms a tick this happens after about 12 seconds.
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._js_search._init_finish = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._js_search._data_error = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._js_dwn._img_dwn_fin = anywheresoftware.b4a.keywords.Common.True;
_timeout = (int) (0);
anywheresoftware.b4a.keywords.Common.Msgbox("Data Error, Try again!!","",mostCurrent.activityBA);
return "";
}
/**
 * Creates new wrappers for the per-instance fields each time an instance is created, and resets
 * _first_inter2, so _show_inter loads the interstitial again after recreation.
 */
public static String  _globals() throws Exception{
_first_inter2 = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._adview1 = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._mwadinterstitial = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
mostCurrent._iv_maps = new Map();
mostCurrent._add_bx = new Map();
mostCurrent._del_bx = new Map();
mostCurrent._sut = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._cus = new customlistview();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._load0 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._load1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_alter = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._prog = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_n_prog = (int) (0);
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
mostCurrent._addpl = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._search_go = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._search_key = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._mn_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._del_fav = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * home receives the type srch and the URL, js_search is reset with _mizero before its service
 * starts, and first_load begins polling for the result.
 */
public static String  _go_searche(String _urll) throws Exception{
mostCurrent._home._typ_ch = "srch";
mostCurrent._home._methode = _urll;
mostCurrent._js_search._mizero();
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)("js_search"));
_first_load.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The keyboard's search action runs the same path as the search button.
 */
public static boolean  _ime1_handleaction() throws Exception{
_search_go_click();
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Registered in _activity_resume; keyboard height changes are received and ignored.
 */
public static String  _ime1_heightchanged(int _newheight,int _oldheight) throws Exception{
return "";
}
/**
 * Acts once: its first tick shows the interstitial and disables _inter.
 */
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
 * Raised for the mwadi prefix set in _show_inter; the interstitial is shown as soon as it has
 * loaded.
 */
public static String  _mwadi_adloaded() throws Exception{
mostCurrent._mwadinterstitial.Show(mostCurrent.activityBA);
return "";
}
/**
 * Creates the process-wide timers, maps and lists and blanks the strings. _my_pubdate and
 * _newest_feed get 100 slots, each filled with an empty string or a fresh feed entry, so no slot
 * is null.
 */
public static String  _process_globals() throws Exception{
_inter = new Timer();
_cliked_item = "";
_position_item = "";
_update_map = new Map();
_first_load = new Timer();
_timeout = (int) (0);
_param = new Map();
_anim = new Timer();
_start_item = (int) (0);
_phone1 = new Phone();
_list_nam = new List();
_bmp_sc = new CanvasWrapper.BitmapWrapper();
_mont_map = new Map();
_index_chanel = (int) (0);
_news = "";
_is_runing = anywheresoftware.b4a.keywords.Common.False;
_my_pubdate = new String[(int) (100)];
java.util.Arrays.fill(_my_pubdate,"");
_newest_feed = new js_search._js_feed[(int) (100)];
{
int d0 = _newest_feed.length;
for (int i0 = 0;i0 < d0;i0++) {
_newest_feed[i0] = new js_search._js_feed();
}
}
;
_run = "";
_methode = "";
_typ_ch = "";
_list_down = new List();
_list_pages = new List();
_ch_vid_titl = "";
_my_query = "";
return "";
}
/**
 * Spaces become %7C, the URL encoding of a vertical bar, so "funny cats" is sent as funny%7Ccats.
 * A non-empty query starts the search and spinner and clears a list that has rows, setting its
 * _raz flag; an empty one sends nothing. The keyboard is hidden either way.
 */
public static String  _search_go_click() throws Exception{
// The result is stored back, so pressing search again without typing sends the same text with no
// spaces left.
_my_query = _my_query.replace(" ","%7C");
if ((_my_query).equals("") == false) { 
_go_searche("https://graph.facebook.com/v2.3/search?q="+_my_query+"&type=page&access_token="+mostCurrent._home._facebook.getAccessToken());
_anim.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._load1.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._cus._getsize()!=0) { 
mostCurrent._cus._clear();
mostCurrent._cus._raz = anywheresoftware.b4a.keywords.Common.True;};
 };
mostCurrent._ime1.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _search_key_textchanged(String _old,String _new) throws Exception{
_my_query = mostCurrent._search_key.getText();
return "";
}
/**
 * On the first call after _globals, initializes the interstitial with prefix mwadi and starts
 * loading it; _mwadi_adloaded then shows it.
 */
public static String  _show_inter() throws Exception{
if (_first_inter2==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mwadinterstitial.Initialize(mostCurrent.activityBA,"mwadi","ca-app-pub-0000000000000000/1111111111");
mostCurrent._mwadinterstitial.LoadAd(mostCurrent.activityBA);
_first_inter2 = anywheresoftware.b4a.keywords.Common.True;
 };
if (_first_inter2==anywheresoftware.b4a.keywords.Common.False) { 
if ((mostCurrent._main._type_ads==1)) { 
_first_inter2 = anywheresoftware.b4a.keywords.Common.True;};
 };
return "";
}
}
