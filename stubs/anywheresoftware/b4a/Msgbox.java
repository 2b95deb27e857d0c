// Stand-in for the B4A runtime's Msgbox, written for this project: shows a message dialog and
// dismisses the open ones when an activity pauses.
package anywheresoftware.b4a;

import android.app.AlertDialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<AlertDialog> open = new ArrayList<AlertDialog>();

	public static void show(BA ba, String message, String title) {
		AlertDialog dialog = new AlertDialog.Builder(ba.activityBA().context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create();
		open.add(dialog);
		dialog.setOnDismissListener(d -> open.remove(d));
		dialog.show();
	}

	public static void dismiss(boolean onlyMessages) {
		isDismissing = true;
		for (AlertDialog d : new ArrayList<AlertDialog>(open))
			d.dismiss();
	}
}
