/*
 * Builds the downloads screen from files under the app's default external folder. list_down.dat
 * holds the ids in order, and each id has a <id>.dat file with a serialized js_search._js_feed
 * array and a <id>.jpg thumbnail. _activity_create loads the shared menu layout, hides the menu
 * button, puts a customlistview below it and calls _cus_listdown, which loads the "feed" layout
 * into one panel per id and adds each panel as a row. The lifecycle methods follow the same
 * pattern as the other activities, raising globals, activity_create and activity_resume after the
 * first layout.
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
 * Lists the downloaded videos recorded in my_down/list_down.dat, each with its thumbnail and file
 * name.
 */
public class my_downld extends Activity implements B4AActivity{
	public static my_downld mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _btnshow = null;
	public anywheresoftware.b4a.objects.LabelWrapper _mn_title = null;
	public com.Syritro.fb.video.downloader30.customlistview _cus = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
	public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _addpl = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _del_fav = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the first instance builds the process BA; later ones finish the previously paused
		// instance.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.my_downld");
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
		// Creation is postponed until the layout has a nonzero width.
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
		activityBA = new BA(this, layout, processBA, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.my_downld");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		// The process globals, including home's lists, exist before the subs here run.
		initializeProcessGlobals();
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (my_downld) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Skips the resume if another instance became current in the meantime.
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
		// The first resume is raised from afterFirstLayout, so this only handles later ones.
		if (activityBA != null) {
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != my_downld.this)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(_activity, "activity_resume");
				}
			});
		}
	}
	public static Class<?> getObject() {
		return my_downld.class;
	}
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("smenu",mostCurrent.activityBA);
mostCurrent._mn_title.setText((Object)("My Downloads"));
// The layout is shared with home, but this screen offers no menu, so the button that opens it is
// hidden.
mostCurrent._btnshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Passing this class and "cus" means a row tap calls cus_ItemClick in this module.
mostCurrent._cus._initialize(mostCurrent.activityBA,getObject(),"cus");
// The list takes the full width and the full height minus 50dip. On a 1280 px tall screen at
// density 2, it is 1280 - 100 = 1180 px high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cus._asview().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_cus_listdown();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * One row per id in list_down.dat: the thumbnail <id>.jpg and the file name kept in <id>.dat.
 */
public static String  _cus_listdown() throws Exception{
String _dir = "";
anywheresoftware.b4a.objects.collections.List _ids = null;
anywheresoftware.b4a.objects.PanelWrapper _p1 = null;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _rndacs = null;
com.Syritro.fb.video.downloader30.js_search._js_feed[] _fd = null;
String _id = "";
int _i = 0;
_dir = anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/my_down/";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dir,"list_down.dat")==anywheresoftware.b4a.keywords.Common.False) { 
// With no list file there is nothing to show, and the list stays empty.
if (true) return "";};
_ids = anywheresoftware.b4a.keywords.Common.File.ReadList(_dir,"list_down.dat");
{
final int step1 = 1;
// An empty id list gives a limit of -1, so the loop does not run.
final int limit1 = (int) (_ids.getSize()-1);
for (_i = (int) (0) ; _i <= limit1 ;_i = _i + step1 ) {
_id = BA.ObjectToString(_ids.Get(_i));
_rndacs = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// The file is opened read-only. The first stored object is read from position 0 and must be a
// js_search._js_feed array; only the first entry's fl_nm is shown.
_rndacs.Initialize(_dir,_id+".dat",anywheresoftware.b4a.keywords.Common.True);
_fd = (com.Syritro.fb.video.downloader30.js_search._js_feed[])(_rndacs.ReadObject((long) (0)));
_rndacs.Close();
_p1 = new anywheresoftware.b4a.objects.PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
// Each LoadLayout rebinds label1, imageview1, label4, addpl and del_fav to the views of this new
// panel, so the settings below touch only this row.
_p1.LoadLayout("feed",mostCurrent.activityBA);
mostCurrent._label1.setText((Object)(_fd[(int) (0)].fl_nm));
mostCurrent._imageview1.SetBackgroundImage((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_id+".jpg").getObject()));
// The add and delete buttons from the shared feed layout are hidden on this screen.
mostCurrent._addpl.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._del_fav.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The row height is label4's top plus 5dip, so the row ends just below where label4 begins. The id
// is the row's value, so an item tap carries both the index and the id.
mostCurrent._cus._add(_p1,(int) (mostCurrent._label4.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(Object)(_id));
 }
};
return "";
}
public static String  _globals() throws Exception{
// These wrappers must exist before LoadLayout binds views to them in _activity_create.
mostCurrent._btnshow = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mn_title = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cus = new com.Syritro.fb.video.downloader30.customlistview();
mostCurrent._imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._addpl = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._del_fav = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
}
