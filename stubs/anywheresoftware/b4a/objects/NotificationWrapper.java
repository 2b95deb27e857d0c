// Stand-in for the B4A runtime's NotificationWrapper, written for this project: a status bar
// notification that opens an activity when tapped.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private static final String CHANNEL = "default";
	private Notification.Builder builder;
	private boolean vibrate;
	private boolean sound;

	public void Initialize() {
		Context context = BA.applicationContext;
		manager().createNotificationChannel(new NotificationChannel(CHANNEL, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		builder = new Notification.Builder(context, CHANNEL);
		setObject(builder.build());
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void setIcon(String drawableName) {
		Context context = BA.applicationContext;
		builder.setSmallIcon(context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()));
	}

	public void setVibrate(boolean value) {
		vibrate = value;
	}

	public void setSound(boolean value) {
		sound = value;
	}

	public void setAutoCancel(boolean value) {
		builder.setAutoCancel(value);
	}

	/** The activity opened by a tap is given as its class; "" opens none. */
	public void SetInfo(BA ba, String title, String body, Object activity) {
		Context context = BA.applicationContext;
		builder.setContentTitle(title).setContentText(body)
				.setDefaults((vibrate ? Notification.DEFAULT_VIBRATE : 0) | (sound ? Notification.DEFAULT_SOUND : 0));
		if (activity instanceof Class)
			builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, (Class<?>) activity), PendingIntent.FLAG_IMMUTABLE));
		setObject(builder.build());
	}

	public void Notify(int id) {
		manager().notify(id, getObject());
	}
}
