/*
 * Scales all views, then stretches panel1 from the top-left corner to cover the whole screen,
 * taking its width and height straight from the screen size.
 */
package com.Syritro.fb.video.downloader30.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_help {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int) (0));
views.get("panel1").vw.setWidth((int) (((width)*1.0-0.0)));
views.get("panel1").vw.setTop((int) (0));
views.get("panel1").vw.setHeight((int) (((height)*1.0-0.0)));
}
}
