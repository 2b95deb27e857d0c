// Stand-in for the AnimationPlus library's AnimationPlusWrapper, written for this project: a
// translation that raises "eventName_animationend" once its duration has passed.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
	private BA ba;
	private String end;
	private TranslateAnimation animation;

	public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
		this.ba = ba;
		this.end = eventName.toLowerCase(BA.cul) + "_animationend";
		animation = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
	}

	public void setDuration(long duration) {
		animation.setDuration(duration);
	}

	public void Start(View view) {
		view.startAnimation(animation);
		BA.handler.postDelayed(() -> ba.raiseEvent(this, end), animation.getDuration());
	}
}
