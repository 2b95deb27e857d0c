// Stand-in for the B4A runtime's Common keywords, written for this project: units, colours, files,
// starting and stopping components, and calling subs in other modules.
package anywheresoftware.b4a.keywords;

import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final File File = new File();
	public static final Regex Regex = new Regex();

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.activityBA().vg.getWidth());
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.activityBA().vg.getHeight());
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void Log(String text) {
		BA.LogInfo(text);
	}

	/**
	 * The colour argument is ignored in this stub and the text is logged plainly, unlike B4A,
	 * whose LogColor shows the text in that colour in the IDE's logs.
	 */
	public static void LogColor(String text, int color) {
		BA.LogInfo(text);
	}

	/**
	 * This stub returns as soon as the dialog is shown, unlike B4A's Msgbox, which is modal and
	 * returns only once the dialog is closed.
	 */
	public static void Msgbox(String message, String title, BA ba) {
		Msgbox.show(ba, message, title);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
			bw.Initialize3(BitmapFactory.decodeStream(in));
		}
		return bw;
	}

	/** A module given as its class, or by name ("" is the calling module itself). */
	private static Class<?> componentClass(BA ba, Object component) {
		if (component instanceof Class)
			return (Class<?>) component;
		String name = (String) component;
		try {
			return Class.forName(name.length() == 0 ? ba.className : ba.packageName + "." + name.toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	private static Intent intentFor(BA ba, Object component) {
		Intent i = new Intent(BA.applicationContext, componentClass(ba, component));
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return i;
	}

	public static void StartActivity(BA ba, Object activity) {
		BA.applicationContext.startActivity(intentFor(ba, activity));
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(intentFor(ba, service));
	}

	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(intentFor(ba, service));
	}

	/** The process BA of a module, null while the module has never run. */
	private static BA moduleBA(Class<?> module) {
		try {
			return (BA) module.getField("processBA").get(null);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private static Object callSub(BA ba, Object component, String sub, Object... args) {
		BA target = moduleBA(componentClass(ba, component));
		return target == null ? null : target.raiseEvent(null, sub, args);
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA target = moduleBA(componentClass(ba, component));
		return target != null && target.subExists(sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(ba, component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(ba, component, sub, arg1, arg2);
	}

	/** Calls the sub later; a service that is not running is started first and called after its service_start. */
	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		Class<?> module = componentClass(ba, component);
		Runnable call = () -> callSub(ba, module, sub, arg);
		BA target = moduleBA(module);
		if (Service.class.isAssignableFrom(module) && (target == null || target.isActivityPaused())) {
			BA.waitForStart(module, call);
			StartService(ba, module);
		} else {
			BA.handler.post(call);
		}
	}
}
