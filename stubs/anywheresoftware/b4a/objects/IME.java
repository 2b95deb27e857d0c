// Stand-in for the B4A runtime's IME, written for this project: the soft keyboard and its action
// key, raising "eventName_handleaction".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** The keyboard's height changes are not reported by this host. */
	public void AddHeightChangedEvent(BA ba) {
	}

	public void AddHandleActionEvent(TextView view, final BA ba) {
		final String action = eventName + "_handleaction";
		view.setOnEditorActionListener((v, actionId, event) -> Boolean.TRUE.equals(ba.raiseEvent(v, action)));
	}

	private static InputMethodManager manager(Context context) {
		return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public void ShowKeyboard(View view) {
		view.requestFocus();
		manager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public void HideKeyboard(BA ba) {
		View root = ba.activityBA().vg;
		manager(root.getContext()).hideSoftInputFromWindow(root.getWindowToken(), 0);
	}
}
