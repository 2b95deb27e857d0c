/*
 * Positions a full-width 60-unit band 50 units from the top, then a text field and a 50-unit
 * square beside it, overriding the auto-scaled sizes; search_go reads search_key's bounds, so
 * search_key must be set first.
 */
package com.Syritro.fb.video.downloader30.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_my_search {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("back_srch").vw.setHeight((int)(60d*scale));
views.get("back_srch").vw.setTop((int)(50d*scale));
views.get("back_srch").vw.setLeft((int)(0d*scale));
views.get("back_srch").vw.setWidth((int)(1d*width));
views.get("search_key").vw.setLeft((int)(5d*scale));
views.get("search_key").vw.setTop((int)(6d*scale));
// Subtracts left margin 5, gap 5, button 50 and right margin 5; at width 360 and scale 1
// search_key is 295 wide and search_go spans 305 to 355.
views.get("search_key").vw.setWidth((int)((1d*width)-65d*scale));
views.get("search_key").vw.setHeight((int)(48d*scale));
views.get("search_go").vw.setLeft((int)((views.get("search_key").vw.getLeft()+views.get("search_key").vw.getWidth())+5d*scale));
views.get("search_go").vw.setTop(views.get("search_key").vw.getTop());
views.get("search_go").vw.setWidth((int)(50d*scale));
views.get("search_go").vw.setHeight((int)(50d*scale));
}
}
