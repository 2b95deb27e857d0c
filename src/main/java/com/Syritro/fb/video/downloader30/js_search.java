/*
 * Fetches one JSON query, stores the response in a file and parses it into fixed arrays of feed
 * records. _service_start resets state, checks the device IP for a network and hands the URL from
 * home._methode to _download_query. _jobdone writes the response to search/js_query.json under the
 * default external folder and sets _dwn_query_finished; the tm_query timer, ticking every second,
 * then runs the parser matching home._typ_ch and stops. Parsers fill _myfeed or _pg_myfeed and set
 * _data_count and _init_finish; the order start, download, tick, parse matters because parsers
 * only read the stored file.
 */
package com.Syritro.fb.video.downloader30;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class js_search extends Service {
	static js_search mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Ten slots filled with empty strings; only slot 0 is written in this file.
	 */
	public static String[] _query_urls = null;
	/**
	 * Enabled by _download_query and disabled by _tm_query_tick after one parse.
	 */
	public static anywheresoftware.b4a.objects.Timer _tm_query = null;
	public static anywheresoftware.b4a.objects.Timer _tm_jsonprs = null;
	public static anywheresoftware.b4a.objects.collections.Map _xcache = null;
	/**
	 * URL to value for every URL passed to _download_query.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _xtasks = null;
	/**
	 * URLs with a job in flight; empty again means the query download is complete.
	 */
	public static anywheresoftware.b4a.objects.collections.Map _xongoingtasks = null;
	public static anywheresoftware.b4a.objects.collections.Map _query_map = null;
	public static anywheresoftware.b4a.objects.collections.Map _extra_data = null;
	public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
	/**
	 * Set by _jobdone when the last job succeeds, then read and reset by _tm_query_tick.
	 */
	public static boolean _dwn_query_finished = false;
	public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in_json = null;
	public static anywheresoftware.b4a.objects.NotificationWrapper _notif_up = null;
	public static anywheresoftware.b4a.objects.collections.Map _root = null;
	public static anywheresoftware.b4a.objects.collections.List _results = null;
	/**
	 * One hundred records filled by the "tml", "pg_lk" and "srch" parsers.
	 */
	public static com.Syritro.fb.video.downloader30.js_search._js_feed[] _myfeed = null;
	/**
	 * One hundred records filled only by _pars_vid_pg.
	 */
	public static com.Syritro.fb.video.downloader30.js_search._js_feed[] _pg_myfeed = null;
	/**
	 * True when no network was found or the download failed.
	 */
	public static boolean _data_error = false;
	public static anywheresoftware.b4a.objects.collections.Map _list_bmp = null;
	/**
	 * False from each start until a parser has filled its array.
	 */
	public static boolean _init_finish = false;
	/**
	 * Records filled by the last parser, never more than the target array length.
	 */
	public static int _data_count = 0;
	public com.Syritro.fb.video.downloader30.main _main = null;
	public com.Syritro.fb.video.downloader30.home _home = null;
	public com.Syritro.fb.video.downloader30.search _search = null;
	public com.Syritro.fb.video.downloader30.page_liked _page_liked = null;
	public com.Syritro.fb.video.downloader30.page_video _page_video = null;
	public com.Syritro.fb.video.downloader30.my_downld _my_downld = null;
	public com.Syritro.fb.video.downloader30.my_favorite _my_favorite = null;
	public com.Syritro.fb.video.downloader30.inapp_video _inapp_video = null;
	public com.Syritro.fb.video.downloader30.inapp_web _inapp_web = null;
	public com.Syritro.fb.video.downloader30.js_dwn _js_dwn = null;
	public com.Syritro.fb.video.downloader30.hlp _hlp = null;
	public com.Syritro.fb.video.downloader30.albumbrowser _albumbrowser = null;

public static Class<?> getObject() {
		return js_search.class;
	}
@Override
	public void onCreate() {
		mostCurrent = this;
		// Built once per process; later creations reuse it.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.Syritro.fb.video.downloader30", "com.Syritro.fb.video.downloader30.js_search");
			try {
				// Initializes process globals before any event is raised; a failure aborts
				// creation.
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
			processBA.raiseEvent2(null, true, "CREATE", true, "com.Syritro.fb.video.downloader30.js_search", processBA, _service);
		}
        BA.LogInfo("** Service (js_search) Create **");
        processBA.raiseEvent(null, "service_create");
    }
@Override
	public void onStart(Intent intent, int startId) {
		handleStart(intent);
	}
    @Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleStart(intent);
		// Not restarted by the system after a kill, so parsed state lives only as long as the
		// process.
		return Service.START_NOT_STICKY;
	}
    /**
     * Unwraps an intent forwarded by js_search_BR so service_start sees the original broadcast; a
     * null intent gives an empty wrapper.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (js_search) Start **");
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
 * Starts the service for any broadcast, passing the received intent as the extra that handleStart
 * unwraps.
 */
public static class js_search_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            android.content.Intent in = new android.content.Intent(context, js_search.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            context.startService(in);
        }

    }
	@Override
	public void onDestroy() {
        BA.LogInfo("** Service (js_search) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
    }

/**
 * Enables the poll timer before starting jobs, so a tick is already scheduled when _jobdone sets
 * the finished flag. A URL is skipped if null, already in _xcache or already in flight.
 */
public static String  _download_query(anywheresoftware.b4a.objects.collections.Map _urls) throws Exception{
int _i = 0;
String _url = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
_tm_query.setEnabled(Common.True);
{
final int step2 = 1;
final int limit2 = (int) (_urls.getSize()-1);
_i = (int) (0) ;
// An empty map gives a limit of -1, so no job starts and the enabled timer waits on a flag that
// never gets set.
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2) ;_i = ((int)(0 + _i + step2))  ) {
_xtasks.Put(_urls.GetKeyAt(_i),_urls.GetValueAt(_i));
_url = BA.ObjectToString(_urls.GetKeyAt(_i));
// start a job only for urls that are neither cached nor already downloading
if ((_url!= null) && _xcache.ContainsKey((Object)(_url))==Common.False && _xongoingtasks.ContainsKey((Object)(_url))==Common.False) { 
_xongoingtasks.Put((Object)(_url),(Object)(""));
_job = new anywheresoftware.b4a.samples.httputils2.httpjob();
// The URL is the job name, and js_search is the target, so completion returns to _jobdone here.
_job._initialize(processBA,_url,js_search.getObject());
_job._download(_url);
 };
 }
};
return "";
}
/**
 * On failure the HTTP helper service and this service are stopped and _data_error is set;
 * _dwn_query_finished stays false, so the timer never parses.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _g = null;
// Removed first so the in-flight count below already excludes this job.
_xongoingtasks.Remove((Object)(_job._jobname));
if (_job._success==Common.True) { 
// store the response so the parsers can read it later
_in_json = _job._getinputstream();
_g = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The same folder and file name that all four parsers read; append is false, so each response
// replaces the previous one.
_g = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/search/","js_query.json",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in_json.getObject()),(java.io.OutputStream)(_g.getObject()));
_g.Close();
_job._release();
// Only the last finishing job raises the flag, so the timer parses once per batch.
if (_xongoingtasks.getSize()==0) { 
_dwn_query_finished = Common.True;
Common.StopService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
 };
 }else {
Common.StopService(processBA,(Object)(mostCurrent._httputils2service.getObject()));
_data_error = Common.True;
Common.StopService(processBA,"js_search");
 };
return "";
}
/**
 * Sets seven string fields of every _myfeed record to the string form of 0, leaving type_itm and
 * fl_nm as they were. The fixed bound 0..99 matches the 100 records made in _process_globals.
 */
public static String  _mizero() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (99);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1)) ) {
_myfeed[_i].description =BA.NumberToString(0);
_myfeed[_i].publishedAt =BA.NumberToString(0);
_myfeed[_i].link =BA.NumberToString(0);
_myfeed[_i].name =BA.NumberToString(0);
_myfeed[_i].tmb_url =BA.NumberToString(0);
_myfeed[_i].pg_id =BA.NumberToString(0);
_myfeed[_i].source =BA.NumberToString(0);
 }
};
return "";
}
/**
 * Expects a root object whose "likes" object holds a "data" list of maps with "id" and "name".
 * Example: 150 entries set _data_count to min(150, 100) = 100 and fill records 0..99; 3 entries
 * fill records 0..2 and leave 3..99 as the previous run set them.
 */
public static String  _pars_pglk() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _mlk = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// Reads the whole stored response as one string; NextObject requires a JSON object at the top
// level.
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/search/","js_query.json"));
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_m = new anywheresoftware.b4a.objects.collections.Map();
_l = new anywheresoftware.b4a.objects.collections.List();
_mlk = new anywheresoftware.b4a.objects.collections.Map();
// liked pages are nested under "likes" -> "data"
_m.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_root.Get((Object)("likes"))));
_l.setObject((java.util.List)(_m.Get((Object)("data"))));
// Capping at the array length keeps the index at or below 99 however long the list is.
_data_count = Math.min(_l.getSize(), _myfeed.length);
{
final int step9 = 1;
final int limit9 = (int) (_data_count-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9)) ) {
_mlk.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.Get(_i)));
_myfeed[_i].pg_id =BA.ObjectToString(_mlk.Get((Object)("id")));
_myfeed[_i].name =BA.ObjectToString(_mlk.Get((Object)("name")));
// The thumbnail URL is built from the page id rather than read from the response.
_myfeed[_i].tmb_url ="http://graph.facebook.com/"+_myfeed[_i].pg_id+"/picture?type=square";
 }
};
_init_finish = Common.True;
return "";
}
/**
 * Same record layout as _pars_pglk, but the list sits directly under the root "data" key.
 */
public static String  _pars_srch() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _mlk = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/search/","js_query.json"));
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_m = new anywheresoftware.b4a.objects.collections.Map();
_l = new anywheresoftware.b4a.objects.collections.List();
_mlk = new anywheresoftware.b4a.objects.collections.Map();
_l.setObject((java.util.List)(_root.Get((Object)("data"))));
// Example: 40 entries give _data_count = min(40, 100) = 40.
_data_count = Math.min(_l.getSize(), _myfeed.length);
{
final int step7 = 1;
final int limit7 = (int) (_data_count-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7)) ) {
_mlk.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.Get(_i)));
_myfeed[_i].pg_id =BA.ObjectToString(_mlk.Get((Object)("id")));
_myfeed[_i].name =BA.ObjectToString(_mlk.Get((Object)("name")));
_myfeed[_i].tmb_url ="http://graph.facebook.com/"+_myfeed[_i].pg_id+"/picture?type=square";
 }
};
_init_finish = Common.True;
return "";
}
/**
 * Maps "picture", "name", "link", "type", "created_time" and "source" into _myfeed; pg_id and
 * description keep their earlier values.
 */
public static String  _pars_tml() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _mlk = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/search/","js_query.json"));
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_l = new anywheresoftware.b4a.objects.collections.List();
_mlk = new anywheresoftware.b4a.objects.collections.Map();
_l.setObject((java.util.List)(_root.Get((Object)("data"))));
_data_count = Math.min(_l.getSize(), _myfeed.length);
{
final int step7 = 1;
final int limit7 = (int) (_data_count-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7)) ) {
_mlk.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.Get(_i)));
_myfeed[_i].tmb_url =BA.ObjectToString(_mlk.Get((Object)("picture")));
_myfeed[_i].name =BA.ObjectToString(_mlk.Get((Object)("name")));
_myfeed[_i].link =BA.ObjectToString(_mlk.Get((Object)("link")));
_myfeed[_i].type_itm =BA.ObjectToString(_mlk.Get((Object)("type")));
_myfeed[_i].publishedAt =BA.ObjectToString(_mlk.Get((Object)("created_time")));
_myfeed[_i].source =BA.ObjectToString(_mlk.Get((Object)("source")));
 }
};
_init_finish = Common.True;
return "";
}
/**
 * Fills _pg_myfeed instead of _myfeed; "source" feeds both link and source, "updated_time" becomes
 * publishedAt, and name is not set.
 */
public static String  _pars_vid_pg() throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.Map _mlk = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/search/","js_query.json"));
_root = new anywheresoftware.b4a.objects.collections.Map();
_root = _parser.NextObject();
_l = new anywheresoftware.b4a.objects.collections.List();
_mlk = new anywheresoftware.b4a.objects.collections.Map();
_l.setObject((java.util.List)(_root.Get((Object)("data"))));
_data_count = Math.min(_l.getSize(), _pg_myfeed.length);
{
final int step7 = 1;
final int limit7 = (int) (_data_count-1);
_i = (int) (0) ;
for (;(step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ;_i = ((int)(0 + _i + step7)) ) {
_mlk.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_l.Get(_i)));
_pg_myfeed[_i].tmb_url =BA.ObjectToString(_mlk.Get((Object)("picture")));
_pg_myfeed[_i].pg_id =BA.ObjectToString(_mlk.Get((Object)("id")));
_pg_myfeed[_i].link =BA.ObjectToString(_mlk.Get((Object)("source")));
_pg_myfeed[_i].description =BA.ObjectToString(_mlk.Get((Object)("description")));
_pg_myfeed[_i].publishedAt =BA.ObjectToString(_mlk.Get((Object)("updated_time")));
_pg_myfeed[_i].source =BA.ObjectToString(_mlk.Get((Object)("source")));
 }
};
_init_finish = Common.True;
return "";
}
/**
 * Each array gets 100 new records whose Initialize is not called here, so their string fields stay
 * null until a parser or _mizero writes them.
 */
public static String  _process_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.collections.Map();
_results = new anywheresoftware.b4a.objects.collections.List();
_extra_data = new anywheresoftware.b4a.objects.collections.Map();
_myfeed = new com.Syritro.fb.video.downloader30.js_search._js_feed[(int) (100)];
{
int d0 = _myfeed.length;
for (int i0 = 0;i0 < d0;i0++) {
_myfeed[i0] = new com.Syritro.fb.video.downloader30.js_search._js_feed();
}
}
;
_pg_myfeed = new com.Syritro.fb.video.downloader30.js_search._js_feed[(int) (100)];
{
int d0 = _pg_myfeed.length;
for (int i0 = 0;i0 < d0;i0++) {
_pg_myfeed[i0] = new com.Syritro.fb.video.downloader30.js_search._js_feed();
}
}
;
_query_urls = new String[(int) (10)];
// Filling with empty strings leaves no null slot in the array.
java.util.Arrays.fill(_query_urls,"");
_tm_query = new anywheresoftware.b4a.objects.Timer();
_tm_jsonprs = new anywheresoftware.b4a.objects.Timer();
_xcache = new anywheresoftware.b4a.objects.collections.Map();
_xtasks = new anywheresoftware.b4a.objects.collections.Map();
_xongoingtasks = new anywheresoftware.b4a.objects.collections.Map();
_query_map = new anywheresoftware.b4a.objects.collections.Map();
_dwn_query_finished = false;
_in_json = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_notif_up = new anywheresoftware.b4a.objects.NotificationWrapper();
_data_error = false;
_list_bmp = new anywheresoftware.b4a.objects.collections.Map();
_init_finish = false;
_data_count = (int) (0);
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Resets the per-run maps, _data_count, _init_finish and _data_error. It leaves _myfeed contents as
 * the previous run set them.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ssocket = null;
_init_finish = Common.False;
_data_error = Common.False;
_xcache.Initialize();
_xtasks.Initialize();
_xongoingtasks.Initialize();
_query_map.Initialize();
_extra_data.Initialize();
_list_bmp.Initialize();
_data_count = (int) (0);
// checks every second whether the download has finished
_tm_query.Initialize(processBA,"tm_query",(long) (1000));
// Set up with the same one-second interval as _tm_query.
_tm_jsonprs.Initialize(processBA,"tm_jsonprs",(long) (1000));
_query_map.Clear();
// The query URL comes from home._methode and becomes the single key of the map passed to
// _download_query.
_query_urls[(int) (0)] = mostCurrent._home._methode;
_query_map.Put((Object)(_query_urls[(int) (0)]),(Object)(""));
// A fresh wrapper is never initialized, so it is always opened on port 8080 and closed at once;
// the check below then reads the device IP through it.
_ssocket = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
if (!_ssocket.IsInitialized()) { 
_ssocket.Initialize(processBA,(int) (8080),"sSocket");
_ssocket.Close();
 };
// a loopback address means there is no network connection
if ((_ssocket.GetMyIP()).equals("127.0.0.1")) { 
// No download starts and the timer stays disabled, so nothing is parsed after this error.
Common.StopService(processBA,"");
_data_error = Common.True;
 }else {
_download_query(_query_map);
 };
return "";
}
/**
 * Runs every second while enabled and does nothing until the finished flag is set. "tml", "pg_lk",
 * "vid_pg" and "srch" select cases 0 to 3; any other view type selects no case, yet the timer is
 * still stopped and the flag reset.
 */
public static String  _tm_query_tick() throws Exception{
if (_dwn_query_finished==Common.True) { 
// parse the stored response according to the current view type
switch (BA.switchObjectToInt(mostCurrent._home._typ_ch,"tml","pg_lk","vid_pg","srch")) {
case 0: {
_pars_tml();
 break; }
case 1: {
_pars_pglk();
 break; }
case 2: {
_pars_vid_pg();
 break; }
case 3: {
_pars_srch();
 break; }
}
;
// Stopping the timer and clearing the flag means each stored response is parsed exactly once.
_tm_query.setEnabled(Common.False);
_dwn_query_finished = Common.False;
 };
return "";
}
/**
 * One feed entry; every field is a string, and Initialize sets them all to empty and IsInitialized
 * to true.
 */
public static class _js_feed{
public boolean IsInitialized;
public String publishedAt;
public String description;
public String name;
public String tmb_url;
public String pg_id;
public String type_itm;
public String link;
public String source;
public String fl_nm;
public void Initialize() {
IsInitialized = true;
publishedAt = "";
description = "";
name = "";
tmb_url = "";
pg_id = "";
type_itm = "";
link = "";
source = "";
fl_nm = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
