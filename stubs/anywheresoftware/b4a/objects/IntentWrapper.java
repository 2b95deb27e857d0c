// Stand-in for the B4A runtime's IntentWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
}
