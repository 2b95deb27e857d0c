/*
 * Scales all views, then lays out a dialog inside rido, which fills the full width and the height
 * between two 50-unit margins. dwn_dial is centred within rido, and its children stack in three
 * rows: path_lab, then file_nam_lab beside file_nam, then let_dwn, let_play and let_cancel side by
 * side. Each size or position is read back from views set earlier, so the order of the statements
 * matters. A view must be sized and placed before another reads its top, left, width or height.
 */
package com.Syritro.fb.video.downloader30.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_dwn_pl_shr_video {
public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("rido").vw.setWidth((int) ((width*1.0)));
views.get("rido").vw.setHeight((int) ((height*1.0-100.0*scale)));
views.get("rido").vw.setTop((int) ((50.0*scale)));
views.get("rido").vw.setLeft((int) ((0.0*scale)));
views.get("dwn_dial").vw.setWidth((int) ((width*1.0-20.0*scale)));
views.get("dwn_dial").vw.setHeight((int) ((height*1.0/(double)3)));
// Centring uses rido's size. With height 800 and scale 1, rido is 700 high and dwn_dial is 266
// (800/3 truncated), so its top is (700-266)/2 = 217.
views.get("dwn_dial").vw.setTop((int) (((views.get("rido").vw.getHeight()-views.get("dwn_dial").vw.getHeight())/(double)2)));
views.get("dwn_dial").vw.setLeft((int) (((views.get("rido").vw.getWidth()-views.get("dwn_dial").vw.getWidth())/(double)2)));
views.get("path_lab").vw.setWidth((int) ((views.get("dwn_dial").vw.getWidth()-10.0*scale)));
// The dial height, less 20 scaled units of spacing, is split into three equal row heights that the
// later rows copy.
views.get("path_lab").vw.setHeight((int) (((views.get("dwn_dial").vw.getHeight()-20.0*scale)/(double)3)));
views.get("path_lab").vw.setTop((int) ((5.0*scale)));
views.get("path_lab").vw.setLeft((int) ((5.0*scale)));
// The label has a fixed 60-unit width and sits at the 5-unit left margin, on the row below
// path_lab.
views.get("file_nam_lab").vw.setWidth((int) ((60.0*scale)));
views.get("file_nam_lab").vw.setHeight((int) ((views.get("path_lab").vw.getHeight())));
views.get("file_nam_lab").vw.setTop((int) ((views.get("path_lab").vw.getTop()+views.get("path_lab").vw.getHeight()+5.0*scale)));
views.get("file_nam_lab").vw.setLeft((int) ((5.0*scale)));
// The field width is the dial width less the 60-unit label and the 5-unit margins on each side, 70
// in all.
views.get("file_nam").vw.setWidth((int) ((views.get("dwn_dial").vw.getWidth()-70.0*scale)));
views.get("file_nam").vw.setHeight((int) ((views.get("path_lab").vw.getHeight())));
views.get("file_nam").vw.setTop((int) ((views.get("file_nam_lab").vw.getTop())));
views.get("file_nam").vw.setLeft((int) ((views.get("file_nam_lab").vw.getLeft()+views.get("file_nam_lab").vw.getWidth())));
// The three buttons share the dial width less four 5-unit gaps. A dial width of 460 gives
// (460-20)/3 = 146 each.
views.get("let_dwn").vw.setWidth((int) (((views.get("dwn_dial").vw.getWidth()-20.0*scale)/(double)3)));
views.get("let_dwn").vw.setHeight((int) ((views.get("path_lab").vw.getHeight())));
views.get("let_dwn").vw.setTop((int) ((views.get("file_nam").vw.getTop()+views.get("file_nam").vw.getHeight()+5.0*scale)));
views.get("let_dwn").vw.setLeft((int) ((5.0*scale)));
views.get("let_play").vw.setWidth((int) (((views.get("dwn_dial").vw.getWidth()-20.0*scale)/(double)3)));
views.get("let_play").vw.setHeight((int) ((views.get("path_lab").vw.getHeight())));
views.get("let_play").vw.setTop((int) ((views.get("file_nam").vw.getTop()+views.get("file_nam").vw.getHeight()+5.0*scale)));
// Each button starts 5 units after the right edge of the one before it, so these lines depend on
// let_dwn being placed first.
views.get("let_play").vw.setLeft((int) ((views.get("let_dwn").vw.getLeft()+views.get("let_dwn").vw.getWidth()+5.0*scale)));
views.get("let_cancel").vw.setWidth((int) (((views.get("dwn_dial").vw.getWidth()-20.0*scale)/(double)3)));
views.get("let_cancel").vw.setHeight((int) ((views.get("path_lab").vw.getHeight())));
views.get("let_cancel").vw.setTop((int) ((views.get("file_nam").vw.getTop()+views.get("file_nam").vw.getHeight()+5.0*scale)));
views.get("let_cancel").vw.setLeft((int) ((views.get("let_play").vw.getLeft()+views.get("let_play").vw.getWidth()+5.0*scale)));
}
}
