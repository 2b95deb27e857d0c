// Stand-in for the B4A runtime's EditTextWrapper, written for this project: raises
// "eventName_textchanged(old, new)".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) {
		return new EditText(context);
	}

	@Override
	public void hookEvents(final BA ba, String eventName) {
		super.hookEvents(ba, eventName);
		final String changed = eventName.toLowerCase(BA.cul) + "_textchanged";
		if (!ba.subExists(changed))
			return;
		getObject().addTextChangedListener(new TextWatcher() {
			private String old;

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				ba.raiseEvent(getObject(), changed, old, s.toString());
			}
		});
	}
}
