package com.Syritro.fb.video.downloader30;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import standin.GraphServer;

/**
 * The host's part under Robolectric, where startActivity and startService are only recorded: it
 * creates each activity and service that the app starts, pauses the activity it leaves, destroys a
 * stopped service, and runs the main looper while background downloads finish.
 */
final class Host {
	private static final Class<?>[] MODULES = {main.class, home.class, search.class, page_liked.class, page_video.class,
			my_downld.class, inapp_video.class, js_search.class, js_dwn.class};
	private static GraphServer graph;
	private final HashMap<String, ServiceController<? extends Service>> services = new HashMap<>();
	private ActivityController<? extends Activity> current;

	/** Starts the Graph stand-in once and points the Graph host at it. */
	static void useGraphStandIn() throws Exception {
		if (graph == null)
			graph = GraphServer.start("stubs/standin");
		System.setProperty("graph.url", graph.url());
	}

	interface Step {
		void run() throws Exception;
	}

	/**
	 * Takes the step while the Graph host is a server that takes each request and never answers;
	 * then that server closes, what was asked of it fails, and the Graph stand-in is back.
	 */
	static void unanswered(Step step) throws Exception {
		try (ServerSocket silent = new ServerSocket(0)) {
			System.setProperty("graph.url", "http://127.0.0.1:" + silent.getLocalPort());
			step.run();
		}
		useGraphStandIn();
	}

	/** A new process: every module's statics back to where a fresh process has them. */
	static void newProcess() throws Exception {
		for (Class<?> m : MODULES) {
			for (String name : new String[] {"isFirst", "processGlobalsRun", "processBA", "mostCurrent"}) {
				try {
					Field f = m.getDeclaredField(name);
					f.setAccessible(true);
					f.set(null, name.equals("isFirst") ? Boolean.TRUE : f.getType() == boolean.class ? Boolean.FALSE : null);
				} catch (NoSuchFieldException e) {
					// not every module has every one
				}
			}
		}
	}

	/** Launches the app's launcher activity and follows it until it settles. */
	static Host launch() {
		Host host = new Host();
		host.current = Robolectric.buildActivity(main.class).setup();
		host.run(200);
		return host;
	}

	/** Launches the app, then taps that item of home's slide menu. */
	static Host openFromMenu(int item) {
		Host host = launch();
		slidemenu sm = ((home) host.activity())._sm;
		host.click(host.activity().findViewById(R.id.btnshow));
		host.run(500);
		sm._mlistview.getObject().performItemClick(null, item, item);
		host.run(500);
		return host;
	}

	Activity activity() {
		return current.get();
	}

	@SuppressWarnings("unchecked")
	<T extends Service> T service(Class<T> cls) {
		ServiceController<? extends Service> c = services.get(cls.getName());
		return c == null ? null : (T) c.get();
	}

	/** Does what the host does for the starts and stops that the app has asked for. */
	private void follow() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		for (Intent i; (i = app.getNextStoppedService()) != null;) {
			ServiceController<? extends Service> c = services.remove(i.getComponent().getClassName());
			if (c != null)
				c.destroy();
		}
		for (Intent i; (i = app.getNextStartedService()) != null;) {
			ServiceController<? extends Service> c = services.get(i.getComponent().getClassName());
			if (c == null)
				services.put(i.getComponent().getClassName(), c = Robolectric.buildService(classOf(i, Service.class), i).create());
			c.withIntent(i).startCommand(0, 1);
		}
		for (Intent i; (i = app.getNextStartedActivity()) != null;) {
			ActivityController<? extends Activity> left = current;
			left.pause();
			current = Robolectric.buildActivity(classOf(i, Activity.class), i).setup();
			left.stop();
			if (left.get().isFinishing())
				left.destroy();
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> Class<? extends T> classOf(Intent i, Class<T> kind) {
		try {
			return (Class<? extends T>) Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the main looper for that many milliseconds of the app's time. */
	void run(long millis) {
		for (long t = 0; t < millis; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			follow();
		}
	}

	/** Runs the app's time on, at a few times the real pace, until the condition holds. */
	void runUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for the app");
			run(10);
			Thread.sleep(4);
		}
	}

	/** Runs the app until no fetch that it started is left, so that none ends in a later test. */
	void settle() throws InterruptedException {
		runUntil(() -> done(js_search._xongoingtasks) && done(js_dwn._ongoingtasks));
	}

	private static boolean done(anywheresoftware.b4a.objects.collections.Map jobs) {
		return jobs == null || !jobs.IsInitialized() || jobs.getSize() == 0;
	}

	/** What a tap on a notification does: its activity is started. */
	void open(android.app.PendingIntent intent) throws Exception {
		intent.send();
		run(200);
	}

	void click(View v) {
		v.performClick();
		run(50);
	}

	/** The visible views of the current screen, one a line. */
	String screen() {
		StringBuilder sb = new StringBuilder(activity().getClass().getSimpleName()).append('\n');
		dump(activity().getWindow().getDecorView(), "", sb);
		return sb.toString();
	}

	private static void dump(View v, String indent, StringBuilder sb) {
		View parent = v.getParent() instanceof View ? (View) v.getParent() : null;
		if (v.getVisibility() != View.VISIBLE || parent != null && v.getLeft() >= parent.getWidth())
			return;
		String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		if (!id.isEmpty() || v instanceof TextView)
			sb.append(indent).append(v.getClass().getSimpleName()).append(' ').append(id)
					.append(v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "").append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				dump(((ViewGroup) v).getChildAt(i), indent + "  ", sb);
	}
}
