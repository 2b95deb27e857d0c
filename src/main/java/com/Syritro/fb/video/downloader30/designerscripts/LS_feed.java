/*
 * Scales all views, then lays out a list row. A 90-unit column at the right edge holds imageview1
 * over a slightly taller baground. The left area carries label1 on top, with lab_view, label3 and
 * label2 in a row beneath it. addpl and del_fav get identical bounds just left of that column, and
 * label4 is a 2-unit line under them. Later positions read from views set earlier, so statement
 * order matters.
 */
package com.Syritro.fb.video.downloader30.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_feed {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("imageview1").vw.setTop((int) ((10.0*scale)));
views.get("imageview1").vw.setHeight((int) ((50.0*scale)));
views.get("imageview1").vw.setLeft((int) ((width*1.0-95.0*scale)));
// The width is the right edge less 5 minus the left edge, which is always 90*scale whatever the
// screen width.
views.get("imageview1").vw.setWidth((int) ((width*1.0-5.0*scale-(width*1.0-95.0*scale))));
views.get("baground").vw.setTop((int) ((5.0*scale)));
views.get("baground").vw.setHeight((int) ((60.0*scale)));
views.get("baground").vw.setLeft((int) ((width*1.0-95.0*scale)));
views.get("baground").vw.setWidth((int) ((width*1.0-5.0*scale-(width*1.0-95.0*scale))));
views.get("label1").vw.setHeight((int) ((30.0*scale)));
// The area runs from the 5-unit left margin to 5 units short of the right column, which starts at
// width-95.
views.get("label1").vw.setWidth((int) ((width*1.0-100.0*scale-5.0*scale)));
views.get("label1").vw.setLeft((int) ((5.0*scale)));
views.get("label1").vw.setTop((int) ((5.0*scale)));
views.get("lab_view").vw.setHeight((int) ((30.0*scale)));
views.get("lab_view").vw.setWidth((int) ((50.0*scale)));
views.get("lab_view").vw.setLeft((int) ((5.0*scale)));
views.get("lab_view").vw.setTop((int) ((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+10.0*scale)));
views.get("label3").vw.setHeight((int) ((30.0*scale)));
// label3 takes 3/8 and label2 takes 1/3 of the text-area width. With width 480 and scale 1 the
// area is 375, giving 140 and 125.
views.get("label3").vw.setWidth((int) (((width*1.0-100.0*scale-5.0*scale)*3/(double)8)));
views.get("label3").vw.setLeft((int) ((views.get("lab_view").vw.getLeft()+views.get("lab_view").vw.getWidth()+5.0*scale)));
views.get("label3").vw.setTop((int) ((views.get("lab_view").vw.getTop())));
views.get("label2").vw.setHeight((int) ((views.get("label3").vw.getHeight())));
views.get("label2").vw.setWidth((int) (((width*1.0-100.0*scale-5.0*scale)/(double)3)));
views.get("label2").vw.setLeft((int) ((views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth()+5.0*scale)));
views.get("label2").vw.setTop((int) ((views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()+10.0*scale)));
views.get("addpl").vw.setHeight((int) ((views.get("label3").vw.getHeight())));
views.get("addpl").vw.setTop((int) ((views.get("label2").vw.getTop())));
// addpl and del_fav end 5 units before baground and take the same bounds, so they occupy one spot.
views.get("addpl").vw.setLeft((int) ((views.get("baground").vw.getLeft()-35.0*scale)));
views.get("addpl").vw.setWidth((int) ((30.0*scale)));
views.get("del_fav").vw.setHeight((int) ((views.get("label3").vw.getHeight())));
views.get("del_fav").vw.setTop((int) ((views.get("label2").vw.getTop())));
views.get("del_fav").vw.setLeft((int) ((views.get("baground").vw.getLeft()-35.0*scale)));
views.get("del_fav").vw.setWidth((int) ((30.0*scale)));
views.get("label4").vw.setHeight((int) ((2.0*scale)));
views.get("label4").vw.setLeft((int) ((5.0*scale)));
views.get("label4").vw.setWidth((int) ((width*1.0-5.0*scale-5.0*scale)));
// The divider sits 5 units below the button row, so it moves with label1's height through the
// chain above.
views.get("label4").vw.setTop((int) ((views.get("addpl").vw.getTop()+views.get("addpl").vw.getHeight()+5.0*scale)));
}
}
