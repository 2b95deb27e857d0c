// Stand-in for the B4A runtime's LayoutBuilder, written for this project: loads res/layout/<name>.xml
// into an activity or panel, binds each view to the module's field "_<id>" with the id as its
// event name, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int layoutWidth, layoutHeight;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view by how far the layout's size is from the 320 x 480 dip that designs start from. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * ((layoutWidth + layoutHeight) / (Common.Density * (320 + 480)) - 1);
		// Only each view's left, top, width and height are scaled in this stub, unlike B4A's
		// AutoScaleAll, which also scales each view's text size.
		for (ViewWrapperAndAnchor v : views.values())
			v.vw.SetLayout((int) (v.vw.getLeft() * factor), (int) (v.vw.getTop() * factor),
					(int) (v.vw.getWidth() * factor), (int) (v.vw.getHeight() * factor));
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		BA activityBA = ba.activityBA();
		Context context = activityBA.context;
		int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
		if (id == 0)
			throw new RuntimeException("Layout not found: " + name);
		ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		while (root.getChildCount() > 0) {
			View child = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(child, child.getLayoutParams());
			bind(activityBA, child, views);
		}
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		layoutWidth = parent.getWidth();
		layoutHeight = parent.getHeight();
		if (parent != activityBA.vg && lp != null && lp.width > 0 && lp.height > 0) {
			layoutWidth = lp.width;
			layoutHeight = lp.height;
		}
		if (layoutWidth <= 0 || layoutHeight <= 0) {
			layoutWidth = activityBA.vg.getWidth();
			layoutHeight = activityBA.vg.getHeight();
		}
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, layoutWidth, layoutHeight, Common.Density);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void bind(BA ba, View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		String name = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
		Field field = null;
		try {
			field = ba.activity.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			// a view that the module does not name keeps a plain wrapper
		}
		boolean bound = field != null && ViewWrapper.class.isAssignableFrom(field.getType());
		ViewWrapper wrapper = bound ? (ViewWrapper) field.getType().getDeclaredConstructor().newInstance() : new ViewWrapper<View>();
		wrapper.setObject(view);
		wrapper.hookEvents(ba, name);
		if (bound)
			field.set(Modifier.isStatic(field.getModifiers()) ? null : ba.activity, wrapper);
		views.put(name, new ViewWrapperAndAnchor(wrapper));
		if (view instanceof BALayout) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				bind(ba, group.getChildAt(i), views);
		}
	}
}
