/*
 * Stretches webview1 across the full width between two empty 50-unit strips at top and bottom; at
 * height 640 and scale 2 it starts at 100 and is 440 tall.
 */
package com.Syritro.fb.video.downloader30.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_pageweb {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("webview1").vw.setLeft((int)(0));
views.get("webview1").vw.setWidth((int)((1d*width)-0));
views.get("webview1").vw.setTop((int)(scale*50d));
views.get("webview1").vw.setHeight((int)((1d*height)-(scale*50d)-(scale*50d)));
}
}
