/*
 * Drives a side menu that slides in from the right edge of an activity. initialize adds an
 * off-screen panel holding a list view and a hidden, transparent back panel. additem and additem2
 * fill the list. show toggles the panel with a 400 ms translate animation. When the animation
 * ends, trs_animationend sets the panel's left to the target stored in newleft and sets
 * home._anim_end, which show clears at the start. A released touch on the back panel or a list
 * click closes the menu, and a click then forwards the row value to the host module's
 * <eventname>_Click sub if that sub exists.
 */
package com.Syritro.fb.video.downloader30;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class slidemenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * This method table is static and shared by all instances. The first instance loads it from
     * this class, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Creates the BA once per instance. In shell mode it raises CREATE and returns. Otherwise
	 * class_globals runs and creates the field objects.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Syritro.fb.video.downloader30.slidemenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.Syritro.fb.video.downloader30.slidemenu", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

			
	/**
	 * This holds row data for the list. The single instance in _item is reused for every add, so
	 * it only holds the latest entry.
	 */
	public static class _actionitem{
		public boolean IsInitialized;
		public String Text;
		public String Text2;
		public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper Image;
		public Object Value;
        /**
         * This method initializes the fields of the object.
         */
		public void Initialize() {
			this.IsInitialized = true;
			this.Text = "";
			this.Text2 = "";
			this.Image = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
			this.Value = new Object();
		}

        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public Common __c = null;
public _actionitem _item = null;
public anywheresoftware.b4a.objects.PanelWrapper _mslidepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbackpanel = null;
public Object _mmodule = null;
public String _meventname = "";
public anywheresoftware.b4a.objects.ListViewWrapper _mlistview = null;
public flm.b4a.animationplus.AnimationPlusWrapper _minanimation = null;
public flm.b4a.animationplus.AnimationPlusWrapper _moutanimation = null;
/**
 * This is the menu width in pixels, also used as the translate distance for each slide.
 */
public double _mywidth = 0;
public boolean _mslidepanelvisible = false;
/**
 * This is the left edge that trs_animationend applies once the slide finishes.
 */
public double _newleft = 0;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.Syritro.fb.video.downloader30.main _main = null;
public com.Syritro.fb.video.downloader30.home _home = null;
public com.Syritro.fb.video.downloader30.search _search = null;
public com.Syritro.fb.video.downloader30.page_liked _page_liked = null;
public com.Syritro.fb.video.downloader30.page_video _page_video = null;
public com.Syritro.fb.video.downloader30.my_downld _my_downld = null;
public com.Syritro.fb.video.downloader30.my_favorite _my_favorite = null;
public com.Syritro.fb.video.downloader30.inapp_video _inapp_video = null;
public com.Syritro.fb.video.downloader30.inapp_web _inapp_web = null;
public com.Syritro.fb.video.downloader30.js_search _js_search = null;
public com.Syritro.fb.video.downloader30.js_dwn _js_dwn = null;
public com.Syritro.fb.video.downloader30.hlp _hlp = null;
public com.Syritro.fb.video.downloader30.albumbrowser _albumbrowser = null;
/**
 * The value is what itemclick later passes to the host's click sub.
 */
public String  _additem(String _atext,String _atext2,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _aimage,Object _avalue) throws Exception{
_item.Initialize();
_item.Text = _atext;
_item.Text2 = _atext2;
_item.Image = _aimage;
_item.Value = _avalue;
// items without an image are added with a null bitmap
if (__c.Not(_item.Image.IsInitialized())) { 
_mlistview.AddTwoLinesAndBitmap2(_item.Text,_item.Text2,(Bitmap)(__c.Null),_item.Value);
 }else {
_mlistview.AddTwoLinesAndBitmap2(_item.Text,_item.Text2,(Bitmap)(_item.Image.getObject()),_item.Value);
 };
return "";
}
public String  _additem2(String _atext) throws Exception{
_item.Initialize();
_item.Text = _atext;
// The value is fixed at 100, so clicks on these rows pass 100 to the click sub.
_mlistview.AddSingleLine2(_item.Text,(Object)(100));
// This styles the list's single-line template, so the change applies to every single-line row, not
// only this one.
_mlistview.getSingleLineLayout().Label.setTextColor(__c.Colors.Cyan);
_mlistview.getSingleLineLayout().Label.setTextSize((float) (14));
return "";
}
public String  _class_globals() throws Exception{
_item = new _actionitem();
_mslidepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mbackpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mmodule = new Object();
_meventname = "";
_mlistview = new anywheresoftware.b4a.objects.ListViewWrapper();
_minanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
_moutanimation = new flm.b4a.animationplus.AnimationPlusWrapper();
_mywidth = 0;
_mslidepanelvisible = false;
_newleft = 0;
return "";
}
/**
 * This must be the first call, because it creates the BA and the field objects. _width is the menu
 * width, and _top is the slide panel's top, while the back panel is fixed at 50 dip down.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _aactivity,Object _mymodule,String _eventname,int _top,int _width) throws Exception{
innerInitialize(_ba);
_mywidth = _width;
_mmodule = _mymodule;
_meventname = _eventname;
_mslidepanel.Initialize(ba,"mSlidePanel");
_mlistview.Initialize(ba,"mListView");
_mlistview.getTwoLinesAndBitmap().SecondLabel.setVisible(__c.True);
_mlistview.getTwoLinesAndBitmap().SecondLabel.setTextColor(__c.Colors.Yellow);
_mlistview.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (12));
_mlistview.getTwoLinesAndBitmap().SecondLabel.setGravity(__c.Gravity.RIGHT);
// The second line is right-aligned within 80% of the screen width less 80 dip.
_mlistview.getTwoLinesAndBitmap().SecondLabel.setWidth((int) (__c.PerXToCurrent((float) (80),ba)-__c.DipToCurrent(80)));
_mlistview.getTwoLinesAndBitmap().setItemHeight(__c.DipToCurrent(50));
_mlistview.getTwoLinesAndBitmap().Label.setGravity(__c.Gravity.CENTER_VERTICAL);
// The first label fills the whole 50 dip row, so its gravity centres the text vertically.
_mlistview.getTwoLinesAndBitmap().Label.setHeight(_mlistview.getTwoLinesAndBitmap().getItemHeight());
_mlistview.getTwoLinesAndBitmap().Label.setTop((int) (0));
_mlistview.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
_mlistview.getTwoLinesAndBitmap().Label.setTextColor(__c.Colors.Blue);
// SetLayout gives 24x16 dip, then the next lines resize the icon to 32x32. With a 50 dip row, the
// top becomes (50-32)/2 = 9 dip.
_mlistview.getTwoLinesAndBitmap().ImageView.SetLayout(__c.DipToCurrent(13),__c.DipToCurrent(17),__c.DipToCurrent(24),__c.DipToCurrent(16));
_mlistview.getTwoLinesAndBitmap().ImageView.setWidth(__c.DipToCurrent(32));
_mlistview.getTwoLinesAndBitmap().ImageView.setHeight(__c.DipToCurrent(32));
// centre the icon vertically in the row
_mlistview.getTwoLinesAndBitmap().ImageView.setTop((int) ((_mlistview.getTwoLinesAndBitmap().getItemHeight()-__c.DipToCurrent(32))/(double)2));
_mlistview.setColor(__c.Colors.White);
// the menu panel starts off-screen to the right
_aactivity.AddView((android.view.View)(_mslidepanel.getObject()),__c.PerXToCurrent((float) (100),ba),_top,_width,__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent(100));
_mbackpanel.Initialize(ba,"mBackPanel");
_mbackpanel.setColor(__c.Colors.Transparent);
// The back panel spans the full width from 50 dip down, so while it is visible a tap beside the
// open menu reaches mbackpanel_touch.
_aactivity.AddView((android.view.View)(_mbackpanel.getObject()),(int) (0),__c.DipToCurrent(50),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent(100));
// The list fills the slide panel, whose size AddView has already set.
_mslidepanel.AddView((android.view.View)(_mlistview.getObject()),(int) (0),(int) (0),_mslidepanel.getWidth(),_mslidepanel.getHeight());
// The menu starts closed, matching its off-screen start position.
_mslidepanelvisible = __c.False;
_mbackpanel.setVisible(__c.False);
return "";
}
public String  _mbackpanel_touch(int _action,float _x,float _y) throws Exception{
// a touch released outside the open menu closes it
if (_action==android.view.MotionEvent.ACTION_UP) { 
if (_mslidepanelvisible==__c.True) { 
_show();
 };
 };
return "";
}
/**
 * The menu closes first. Then, for event name Menu, Menu_Click is called with the row value, but
 * only if the host module defines it.
 */
public String  _mlistview_itemclick(int _position,Object _value) throws Exception{
String _cevent = "";
_show();
_cevent = _meventname+"_Click";
if (__c.SubExists(ba,_mmodule,_cevent)) { 
__c.CallSubNew2(ba,_mmodule,_cevent,_value);};
return "";
}
public String  _show() throws Exception{
// The panel is raised each time so it draws over views added later.
_mslidepanel.BringToFront();
// This stays false until trs_animationend runs.
home._anim_end = __c.False;
if (_mslidepanelvisible) { 
// slide out
_minanimation.InitializeTranslate(ba,"trs",0,0,(float) (_mywidth),0);
_minanimation.setDuration((long) (400));
// The closed left edge is the screen width, for example 480 on a 480-pixel screen.
_newleft = __c.PerXToCurrent((float) (100),ba);
_minanimation.Start((android.view.View)(_mslidepanel.getObject()));
_mslidepanelvisible = __c.False;
_mbackpanel.setVisible(__c.False);
 }else {
// slide in
_minanimation.InitializeTranslate(ba,"trs",0,0,(float) (-_mywidth),0);
_minanimation.setDuration((long) (400));
// The open left edge is the screen width less the menu width, for example 480 - 300 = 180.
_newleft = __c.PerXToCurrent((float) (100),ba)-_mywidth;
_minanimation.Start((android.view.View)(_mslidepanel.getObject()));
_mslidepanelvisible = __c.True;
_mbackpanel.setVisible(__c.True);
 };
return "";
}
public String  _trs_animationend() throws Exception{
// This runs when the trs animation ends and moves the panel to the target chosen by show.
_mslidepanel.setLeft((int) (_newleft));
home._anim_end = __c.True;
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
