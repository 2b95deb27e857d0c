// Stand-in for the B4A HttpUtils2 library (HttpUtils2Service), written for this project.
package anywheresoftware.b4a.samples.httputils2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Nothing starts this service: the downloads run on the static pool below, so stopping the service
 * (which the app does after its jobs end) has no effect on them.
 */
public class httputils2service extends Service {

	/** Daemon threads, so a pending download never keeps the JVM alive. */
	static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "httputils2");
		t.setDaemon(true);
		return t;
	});

	public static Class<?> getObject() {
		return httputils2service.class;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
