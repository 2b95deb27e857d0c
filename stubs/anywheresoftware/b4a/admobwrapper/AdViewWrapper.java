// Stand-in for the AdMob library's AdViewWrapper, written for this project: an empty banner view;
// no ad ever loads.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	public void Initialize(BA ba, String eventName, String adUnitId) {
		Initialize(ba, eventName);
	}

	public void LoadAd() {
	}
}
