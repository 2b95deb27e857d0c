// Stand-in for the B4A runtime's ViewWrapper, written for this project: a view with its B4A events
// and its absolute position in a BALayout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Creates the view, then hooks the events whose subs exist. */
	public void Initialize(BA ba, String eventName) {
		setObject(createView(ba.activityBA().context));
		hookEvents(ba, eventName);
	}

	@SuppressWarnings("unchecked")
	protected T createView(Context context) {
		return (T) new View(context);
	}

	/** Raises "eventName_click" with the view as Sender, if that sub exists. */
	public void hookEvents(BA ba, String eventName) {
		final String click = eventName.toLowerCase(BA.cul) + "_click";
		final View v = getObject();
		if (ba.subExists(click))
			v.setOnClickListener(view -> ba.raiseEvent(view, click));
	}

	/** The view's layout params; a view not added anywhere yet gets BALayout ones. */
	protected ViewGroup.LayoutParams params() {
		View v = getObject();
		if (v.getLayoutParams() == null)
			v.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		return v.getLayoutParams();
	}

	private BALayout.LayoutParams position() {
		return (BALayout.LayoutParams) params();
	}

	private void relayout() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return position().left;
	}

	public void setLeft(int left) {
		position().left = left;
		relayout();
	}

	public int getTop() {
		return position().top;
	}

	public void setTop(int top) {
		position().top = top;
		relayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		relayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		relayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = position();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		relayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}
}
