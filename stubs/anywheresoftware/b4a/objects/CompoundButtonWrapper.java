// Stand-in for the B4A runtime's CompoundButtonWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class CompoundButtonWrapper {
	public static class RadioButtonWrapper extends TextViewWrapper<RadioButton> {
		/** As in B4A, the radio buttons of one parent are one group: checking one unchecks the others. */
		@Override
		protected RadioButton createView(Context context) {
			RadioButton rb = new RadioButton(context);
			rb.setOnCheckedChangeListener((b, checked) -> {
				if (checked && b.getParent() instanceof ViewGroup) {
					ViewGroup parent = (ViewGroup) b.getParent();
					for (int i = 0; i < parent.getChildCount(); i++)
						if (parent.getChildAt(i) instanceof RadioButton && parent.getChildAt(i) != b)
							((RadioButton) parent.getChildAt(i)).setChecked(false);
				}
			});
			return rb;
		}

		public boolean getChecked() {
			return getObject().isChecked();
		}
	}
}
