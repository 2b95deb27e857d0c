// Stand-in for the Dialogs library's InputDialog, written for this project: only its CustomDialog,
// a modal dialog around the views added to it.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.View;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class InputDialog {
	public static class CustomDialog {
		private BALayout content;
		private int response;
		private boolean answered;

		public void AddView(View view, int left, int top, int width, int height) {
			if (content == null)
				content = new BALayout(view.getContext());
			content.addView(view, new BALayout.LayoutParams(left, top, width, height));
		}

		/** Shows the dialog and returns the DialogResponse of the button pressed; "" gives no button. */
		public int Show(String title, String message, String positive, String negative, BA ba, Bitmap icon) throws Exception {
			if (content.getParent() != null)
				((android.view.ViewGroup) content.getParent()).removeView(content);
			AlertDialog.Builder b = new AlertDialog.Builder(ba.activityBA().context).setTitle(title).setMessage(message)
					.setView(content).setCancelable(false);
			DialogInterface.OnClickListener pressed = (d, which) -> {
				response = which;
				answered = true;
			};
			if (positive.length() > 0)
				b.setPositiveButton(positive, pressed);
			if (negative.length() > 0)
				b.setNegativeButton(negative, pressed);
			if (icon != null)
				b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
			answered = false;
			b.show();
			waitForAnswer();
			return response;
		}

		/**
		 * Runs the main thread's messages until a button is pressed. While none is due it lets time
		 * pass (under Robolectric only sleep moves the clock, so next() would wait forever for a
		 * delayed one: frames, timers).
		 */
		private void waitForAnswer() throws Exception {
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!answered) {
				if (queue.isIdle()) {
					SystemClock.sleep(10);
					continue;
				}
				Message m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
		}
	}
}
