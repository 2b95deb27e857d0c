// Stand-in for the B4A runtime's PanelWrapper, written for this project: a BALayout that holds
// views and layouts, and raises "eventName_touch(action, x, y)" or "eventName_click".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	@Override
	public void hookEvents(final BA ba, String eventName) {
		final String touch = eventName.toLowerCase(BA.cul) + "_touch";
		if (ba.subExists(touch))
			getObject().setOnTouchListener((v, e) -> {
				ba.raiseEvent(v, touch, e.getAction(), e.getX(), e.getY());
				return true;
			});
		else
			super.hookEvents(ba, eventName);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject());
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> views = new ArrayList<View>();
		addViews(getObject(), views);
		return new BA.IterableList() {
			public int getSize() {
				return views.size();
			}

			public Object Get(int index) {
				return views.get(index);
			}
		};
	}

	private static void addViews(ViewGroup parent, ArrayList<View> views) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			views.add(child);
			if (child instanceof BALayout)
				addViews((ViewGroup) child, views);
		}
	}
}
