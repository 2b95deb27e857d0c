// Stand-in for an interstitial ads library, written for this project: no ad ever loads, so none is
// shown.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	public void Initialize(BA ba, String eventName, String adUnitId) {
	}

	public void LoadAd(BA ba) {
	}

	public void Show(BA ba) {
	}
}
