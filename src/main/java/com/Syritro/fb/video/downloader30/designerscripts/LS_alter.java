/*
 * Scales all views, then centres the load1 view on the screen both horizontally and vertically.
 */
package com.Syritro.fb.video.downloader30.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_alter {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// The vertical centre ignores 50 scaled units: with height 800, scale 1 and a 100-high view, top
// is (800-50-100)/2 = 325.
views.get("load1").vw.setTop((int) ((height*1.0-50.0*scale-views.get("load1").vw.getHeight())/(double)2));
views.get("load1").vw.setLeft((int) ((width*1.0-views.get("load1").vw.getWidth())/(double)2));
}
}
