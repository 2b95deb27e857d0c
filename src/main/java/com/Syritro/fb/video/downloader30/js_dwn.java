/*
 * Downloads images and video files through HTTP jobs and routes each result back by its URL.
 * _service_start prepares the maps and the notification. _download takes a map of URL to image
 * view and starts one job per new URL, and _jobdone, the handler those jobs report to, caches and
 * shows a bitmap or writes a video file. _cache, _tasks and _ongoingtasks are shared static state;
 * when _ongoingtasks empties, the batch is flagged done and, in file mode, a completion
 * notification replaces the foreground one.
 */
package com.Syritro.fb.video.downloader30;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class js_dwn extends Service {
	/**
	 * Set to the running instance in onCreate and cleared in onDestroy; _jobdone and
	 * _service_start reach sibling modules through it.
	 */
	static js_dwn mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
	/**
	 * URLs whose thumbnail job succeeded, mapped to the job tag; a URL found here is never
	 * downloaded again until _service_start reinitializes the map.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _cache = null;
	/**
	 * URL to image view for the current batch only; _download clears it before filling it.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _tasks = null;
	/**
	 * URLs with a job in flight, each mapped to an unused empty string; its size dropping to zero
	 * marks the end of a batch.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _ongoingtasks = null;
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
	/**
	 * False while a batch started by _download still has jobs running, set true by _jobdone once
	 * _ongoingtasks is empty.
	 */
	public static boolean _img_dwn_fin = false;
	public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _inputstrm = null;
	public static anywheresoftware.b4a.objects.NotificationWrapper _notif = null;
	public com.Syritro.fb.video.downloader30.main _main = null;
	public com.Syritro.fb.video.downloader30.home _home = null;
	public com.Syritro.fb.video.downloader30.search _search = null;
	public com.Syritro.fb.video.downloader30.page_liked _page_liked = null;
	public com.Syritro.fb.video.downloader30.page_video _page_video = null;
	public com.Syritro.fb.video.downloader30.my_downld _my_downld = null;
	public com.Syritro.fb.video.downloader30.my_favorite _my_favorite = null;
	public com.Syritro.fb.video.downloader30.inapp_video _inapp_video = null;
	public com.Syritro.fb.video.downloader30.inapp_web _inapp_web = null;
	public com.Syritro.fb.video.downloader30.js_search _js_search = null;
	public com.Syritro.fb.video.downloader30.hlp _hlp = null;
	public com.Syritro.fb.video.downloader30.albumbrowser _albumbrowser = null;

public static Class<?> getObject() {
		return js_dwn.class;
	}
@Override
	public void onCreate() {
		mostCurrent = this;
		// processBA is static, so it is built only on the first creation in a process; later
		// creations reuse it and its loaded event table.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.js_dwn");
			try {
				// Runs main's initializeProcessGlobals by reflection so process globals exist
				// before any event is raised; any failure aborts creation.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.Syritro.fb.video.downloader30.js_dwn", processBA, _service);
		}
        BA.LogInfo("** Service (js_dwn) Create **");
        processBA.raiseEvent(null, "service_create");
    }
@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleStart(intent);
		// START_NOT_STICKY means the system does not recreate the service after killing it, so the
		// static maps are lost with it.
		return Service.START_NOT_STICKY;
	}
    /**
     * Raises service_start with an intent wrapper when the handler takes a parameter; an intent
     * forwarded by js_dwn_BR is unwrapped so the handler sees the original broadcast, and a null
     * intent leaves the wrapper empty.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (js_dwn) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
    			if (intent != null) {
    				if (intent.hasExtra("b4a_internal_intent"))
    					iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
    				else 
    					iw.setObject(intent);
   				}
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
/**
 * Forwards any broadcast to this service by starting it with the received intent stored under the
 * extra key that handleStart unwraps.
 */
public static class js_dwn_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            android.content.Intent in = new android.content.Intent(context, js_dwn.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (js_dwn) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
    }

/**
 * Every entry is registered in _tasks, even one that starts no job. Example: with a in _cache and
 * b in _ongoingtasks, {a→v1, b→v2} starts nothing, but b's earlier job will paint v2 when it
 * finishes because _tasks now holds it.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _urls) throws Exception{
int _i = 0;
String _url = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_tasks.Clear();
{
final int step2 = 1;
// An empty map gives a limit of -1, so the loop body never runs.
final int limit2 = (int) (_urls.getSize()-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_tasks.Put(_urls.GetKeyAt(_i),_urls.GetValueAt(_i));
_url = BA.ObjectToString(_urls.GetKeyAt(_i));
// start a job only for urls that are neither cached nor already downloading
if ((_url).equals("") == false && _cache.ContainsKey((Object)(_url)) == false && _ongoingtasks.ContainsKey((Object)(_url)) == false) { 
// Marking the URL before the job starts keeps a later call with the same URL from starting a
// second job.
_ongoingtasks.Put((Object)(_url),(Object)(""));
// Lists ignore taps until this batch is done too.
_img_dwn_fin = Common.False;
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The URL doubles as the job name; _jobdone uses _jobname as the key into every map.
_job._initialize(processBA,_url,js_dwn.getObject());
_job._download(_url);
 };
 }
};
return "";
}
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _w = null;
// Removing the URL first makes the batch-end check below count this job as finished in all
// branches.
_ongoingtasks.Remove((Object)(_job._jobname));
if (_job._success==Common.True) { 
// The mode is read when the job finishes, not when it started.
if (mostCurrent._page_video._down_file==Common.False) { 
// thumbnail: cache it and show it on the image view registered for this url
_bmp = _job._getbitmap();
// Only the job tag is cached; the bitmap itself goes into a view-type map below.
_cache.Put((Object)(_job._jobname),_job._tag);
// The "vid_pg" view keeps its bitmaps in page_video's map; every other view type uses home's map.
if ((mostCurrent._home._typ_ch).equals("vid_pg")) { 
mostCurrent._page_video._vid_bmp.Put((Object)(_job._jobname),(Object)(_bmp.getObject()));
 }else {
mostCurrent._home._new_bmp.Put((Object)(_job._jobname),(Object)(_bmp.getObject()));
 };
// A url of an earlier batch has no view left in _tasks.
if (_tasks.ContainsKey((Object)(_job._jobname))) { 
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_tasks.Get((Object)(_job._jobname))));
_img.SetBackgroundImage((android.graphics.Bitmap)(_bmp.getObject()));
 };
 }else {
// video file: save the downloaded stream to external storage
_w = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Writes into the FBZ_Vidown folder under the external root with the name currently in
// _page_video._fl_nm, overwriting any existing file because append is false.
_w = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/FBZ_Vidown/",mostCurrent._page_video._fl_nm,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_job._getinputstream().getObject()),(java.io.OutputStream)(_w.getObject()));
_w.Close();
 };
 }else {
// failed download: use a placeholder image
_bmp = Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ic_empty.png");
// The placeholder goes into home's map whatever the view type, and no registered view is painted.
mostCurrent._home._new_bmp.Put((Object)(_job._jobname),(Object)(_bmp.getObject()));
 };
// Released only after the bitmap or stream has been read.
_job._release();
if (_ongoingtasks.getSize()==0) { 
_img_dwn_fin = Common.True;
Common.StopService(processBA,"js_search");
Common.StopService(processBA,"");
if (mostCurrent._page_video._down_file==Common.True) { 
// Leaves the foreground state entered in _service_start and replaces that notification, same id 1,
// with a vibrating notice that opens my_downld.
mostCurrent._service.StopForeground((int) (1));
_notif.setVibrate(Common.True);
_notif.SetInfo(processBA,"Fb video downloader "," Download terminated!",mostCurrent._my_downld.getObject());
_notif.Notify((int) (1));
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_cache = new anywheresoftware.b4a.objects.collections.Map();
_tasks = new anywheresoftware.b4a.objects.collections.Map();
_ongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_img_dwn_fin = false;
_inputstrm = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_notif = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Jobs of an earlier start may still run, so their views and pending entries are kept.
if (_tasks.IsInitialized()==Common.False) { 
_tasks.Initialize();};
// Reinitialized on every start, so URLs cached earlier are fetched again.
_cache.Initialize();
if (_ongoingtasks.IsInitialized()==Common.False) { 
_ongoingtasks.Initialize();};
_notif.Initialize();
_notif.setIcon("icon");
_notif.setVibrate(Common.False);
_notif.setSound(Common.True);
_notif.setAutoCancel(Common.True);
// In file mode the service goes to the foreground with notification id 1, the id _jobdone later
// reuses to post the finished notice.
if (mostCurrent._page_video._down_file==Common.True) { 
_notif.SetInfo(processBA,"Fb video downloader "," Downloading video!","");
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_notif.getObject()));
_notif.Notify((int) (1));
 };
return "";
}
}
