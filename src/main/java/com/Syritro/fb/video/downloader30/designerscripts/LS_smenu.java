/*
 * Pins fake_mn to the bottom 50 units at full width, and lays a row of small views near the top
 * where mn_title and btnshow each start 5 units after the previous view's right edge, so these
 * setters must stay in this order.
 */
package com.Syritro.fb.video.downloader30.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_smenu {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("fake_mn").vw.setLeft((int)(0));
views.get("fake_mn").vw.setWidth((int)((1d*width)-0));
views.get("fake_mn").vw.setTop((int)((1d*height)-50d*scale));
// The parent height minus the top set above comes to 50*scale apart from truncation, keeping the
// bottom edge on the parent's bottom.
views.get("fake_mn").vw.setHeight((int)((1d*height)-((1d*height)-50d*scale)));
views.get("btn_back").vw.setLeft((int)(5d*scale));
views.get("btn_back").vw.setWidth((int)(25d*scale));
views.get("btn_back").vw.setTop((int)(10d*scale));
views.get("btn_back").vw.setHeight((int)(30d*scale));
views.get("mn_logo").vw.setLeft((int)(10d*scale));
views.get("mn_logo").vw.setWidth((int)(40d*scale));
views.get("mn_logo").vw.setTop((int)(5d*scale));
views.get("mn_logo").vw.setHeight((int)(42d*scale));
views.get("mn_title").vw.setLeft((int)((views.get("mn_logo").vw.getLeft()+views.get("mn_logo").vw.getWidth())+5d*scale));
// At width 360 and scale 1, mn_title spans 55 to 315 and btnshow 320 to 350, leaving a 10-unit
// right margin.
views.get("mn_title").vw.setWidth((int)((1d*width)-100d*scale));
views.get("mn_title").vw.setTop((int)(10d*scale));
views.get("mn_title").vw.setHeight((int)(30d*scale));
views.get("btnshow").vw.setLeft((int)((views.get("mn_title").vw.getLeft()+views.get("mn_title").vw.getWidth())+5d*scale));
views.get("btnshow").vw.setWidth((int)(30d*scale));
views.get("btnshow").vw.setTop((int)(10d*scale));
views.get("btnshow").vw.setHeight((int)(30d*scale));
}
}
