/*
 * Lays out a list row when B4A's layout builder calls LS_general with the views keyed by name, the
 * parent width and height, and the density scale. Views are first auto-scaled, then given explicit
 * bounds stacked top to bottom: a label, a 2-unit strip, a square image with a label and two
 * 30-unit squares beside it, and a second strip. Later views read the already-set bounds of
 * earlier ones, so the statement order must be kept.
 */
package com.Syritro.fb.video.downloader30.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_list_ch {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// scaleAll runs before these setters, so the fixed sizes here replace what scaling produced; a
// name missing from the map makes get return null and throws NullPointerException.
views.get("label1").vw.setHeight((int)(20d*scale));
views.get("label1").vw.setLeft((int)(5d*scale));
views.get("label1").vw.setWidth((int)((1d*width)-5d*scale-5d*scale));
views.get("label1").vw.setTop((int)(10d*scale));
views.get("label3").vw.setHeight((int)(2d*scale));
views.get("label3").vw.setLeft((int)(5d*scale));
views.get("label3").vw.setWidth((int)((1d*width)-5d*scale-5d*scale));
// Stacks below label1 with a 5-unit gap; at scale 1 this is 10+20+5 = 35, and imageview1 then
// starts at 35+2+5 = 42.
views.get("label3").vw.setTop((int)((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight())+5d*scale));
views.get("imageview1").vw.setTop((int)((views.get("label3").vw.getTop()+views.get("label3").vw.getHeight())+5d*scale));
views.get("imageview1").vw.setHeight((int)(40d*scale));
views.get("imageview1").vw.setLeft((int)(5d*scale));
views.get("imageview1").vw.setWidth((int)(40d*scale));
views.get("label2").vw.setHeight(views.get("imageview1").vw.getHeight());
views.get("label2").vw.setTop(views.get("imageview1").vw.getTop());
views.get("label2").vw.setLeft((int)((views.get("imageview1").vw.getLeft()+views.get("imageview1").vw.getWidth())+5d*scale));
// Subtracts 125 units for the margins, image and both squares: at width 360 and scale 1, label2
// spans 50 to 285, new_mis 285 to 315 with no gap, and remove_ch 320 to 350.
views.get("label2").vw.setWidth((int)((1d*width)-125d*scale));
views.get("new_mis").vw.setHeight((int)(30d*scale));
views.get("new_mis").vw.setTop(views.get("label2").vw.getTop());
views.get("new_mis").vw.setLeft((int)((views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())));
views.get("new_mis").vw.setWidth((int)(30d*scale));
views.get("remove_ch").vw.setHeight((int)(30d*scale));
views.get("remove_ch").vw.setTop(views.get("imageview1").vw.getTop());
views.get("remove_ch").vw.setLeft((int)((views.get("new_mis").vw.getLeft()+views.get("new_mis").vw.getWidth())+5d*scale));
views.get("remove_ch").vw.setWidth((int)(30d*scale));
views.get("label4").vw.setHeight((int)(2d*scale));
views.get("label4").vw.setLeft((int)(5d*scale));
views.get("label4").vw.setWidth((int)((1d*width)-5d*scale-5d*scale));
// Measured from label2's bottom; label2 copies the image's top and height, so at scale 1 this is
// 42+40+5 = 87.
views.get("label4").vw.setTop((int)((views.get("label2").vw.getTop()+views.get("label2").vw.getHeight())+5d*scale));
}
}
