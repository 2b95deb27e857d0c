// Stand-in for the B4A runtime's Timer, written for this project: raises "eventName_tick" on the
// main looper every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String tick;
	private long interval;
	private Runnable next;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.tick = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public boolean getEnabled() {
		return next != null;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == getEnabled())
			return;
		if (!enabled) {
			BA.handler.removeCallbacks(next);
			next = null;
			return;
		}
		next = new Runnable() {
			public void run() {
				if (next != this)
					return;
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, tick);
			}
		};
		BA.handler.postDelayed(next, interval);
	}
}
