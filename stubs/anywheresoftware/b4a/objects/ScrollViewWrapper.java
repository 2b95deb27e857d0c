// Stand-in for the B4A runtime's ScrollViewWrapper, written for this project: a vertical scroll
// view around one inner panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	private BALayout panel;

	public void Initialize(BA ba, int height) {
		ScrollView sv = new ScrollView(ba.activityBA().context);
		panel = new BALayout(sv.getContext()) {
			@Override
			protected void onMeasure(int widthSpec, int heightSpec) {
				super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
			}
		};
		sv.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		setObject(sv);
	}

	public PanelWrapper getPanel() {
		PanelWrapper p = new PanelWrapper();
		p.setObject(panel);
		return p;
	}
}
