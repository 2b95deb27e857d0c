// Stand-in for the B4A runtime's BA, written for this project: it finds a module's subs by their
// lower-case name without the leading "_" and raises events on them.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Calls waiting for a service's service_start, by the service's class name. */
	private static final HashMap<String, ArrayList<Runnable>> waitingForStart = new HashMap<String, ArrayList<Runnable>>();

	public final Context context;
	public final Activity activity;
	public final String packageName;
	public final String className;
	public final ViewGroup vg;
	public Service service;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	private final BA processBA;
	private final BA parentBA;
	private final Object classInstance;
	private boolean paused = true;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	/** A process BA (processBA null) or an activity BA that dispatches through its process BA. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.parentBA = null;
		this.classInstance = null;
		this.packageName = packageName;
		this.className = className;
		if (processBA == null) {
			applicationContext = context.getApplicationContext();
			if (handler.getLooper() != Looper.getMainLooper())
				handler = new Handler(Looper.getMainLooper());
			htSubs = new HashMap<String, Method>();
			sharedProcessBA = new SharedProcessBA();
		} else {
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
		}
	}

	/** The BA of a class instance: its subs are the instance's methods. */
	public BA(BA parentBA, Object classInstance, HashMap<String, Method> htSubs, String className) {
		this.context = parentBA.context;
		this.activity = parentBA.activity;
		this.vg = parentBA.vg;
		this.processBA = null;
		this.parentBA = parentBA;
		this.classInstance = classInstance;
		this.packageName = parentBA.packageName;
		this.className = className;
		this.htSubs = htSubs == null ? new HashMap<String, Method>() : htSubs;
		this.sharedProcessBA = parentBA.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public boolean isActivityPaused() {
		if (processBA != null)
			return processBA.isActivityPaused();
		if (parentBA != null)
			return parentBA.isActivityPaused();
		return paused;
	}

	/** The activity BA that views, sizes and dialogs belong to. */
	public BA activityBA() {
		if (activity != null || sharedProcessBA.activityBA == null)
			return this;
		BA ba = sharedProcessBA.activityBA.get();
		return ba == null ? this : ba;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		if (processBA != null)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		String sub = event.toLowerCase(cul);
		Method m = htSubs.get(sub);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + sub + " was not found.");
			return null;
		}
		if (!allowDuringPause && isActivityPaused()) {
			LogInfo("ignoring event: " + sub + " (" + className + " is paused)");
			return null;
		}
		senderHolder.set(sender);
		try {
			Object result = m.invoke(classInstance, params == null ? new Object[0] : params);
			if (sub.equals("service_start"))
				runWaitingCalls(className);
			return result;
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException)
				throw (RuntimeException) cause;
			throw new RuntimeException(cause);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Keeps a call until the service of that class has run its service_start. */
	public static void waitForStart(Class<?> service, Runnable call) {
		waitingForStart.computeIfAbsent(service.getName(), k -> new ArrayList<Runnable>()).add(call);
	}

	private static void runWaitingCalls(String className) {
		ArrayList<Runnable> calls = waitingForStart.remove(className);
		if (calls != null)
			for (Runnable r : calls)
				handler.post(r);
	}

	/**
	 * The body is empty here; the B4A runtime's BA hands the result on to the callback that was
	 * registered when the activity was started for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Always false in this stub, whereas the B4A runtime reports whether the app is running in its
	 * rapid debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o));
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(test))
				return i;
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
