// Stand-in for the B4A runtime's ProgressBarWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
}
