// Stand-in for the B4A runtime's CompoundButtonWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.RadioButton;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			return new RadioButton(context);
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
