// Stand-in for the B4A runtime's ServiceHelper, written for this project: puts a service in and out
// of the foreground.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}

	public void StopForeground(int id) {
		service.stopForeground(Service.STOP_FOREGROUND_DETACH);
	}
}
