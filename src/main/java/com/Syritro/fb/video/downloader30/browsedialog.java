/*
 * Builds and shows a scrollable single-choice list dialog of radio buttons, with each item
 * carrying a caption and a tag. _class_globals sets the defaults, and _initialize then places the
 * scroll view inside the custom dialog. _additem stacks rows downward and grows the content
 * height. _show sizes the panel to that height, shows the dialog and records the first checked
 * row. _clear empties the list so it can be refilled.
 */
package com.Syritro.fb.video.downloader30;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class browsedialog extends B4AClass.ImplB4AClass implements BA.SubDelegator{

    /**
     * Static, so the sub map is loaded by reflection only for the first instance and is shared by
     * every later one.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * In shell mode only CREATE is raised and the method returns early, skipping class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Syritro.fb.video.downloader30.browsedialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
  
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.Syritro.fb.video.downloader30.browsedialog", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
	
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Records the sender, then always reports SubNotFound, so no sub is dispatched here.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public int _dialogmargin = 0;
public int _itemextraspacing = 0;
public int _itemheight = 0;
public int _itemtop = 0;
public int _count = 0;
public int _height = 0;
public int _selectedindex = 0;
public Object _selectedtag = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog _dialog = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _dialogcontent = null;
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
 * Each button's event prefix is "Item_" plus the current count, so rows are named Item_0, Item_1
 * and so on.
 */
public String  _additem(String _caption,Object _tag) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
_rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rb.Initialize(ba,"Item_"+BA.NumberToString(_count));
_rb.setText(_caption);
_rb.setTag(_tag);
// For example, a text size of 16 px at density 2 becomes 32, plus 30 dip of spacing (60 px),
// giving 92 px.
_itemheight = (int) (_inttodip((int) (_rb.getTextSize()))+_itemextraspacing);
// The row top uses the height just computed for this row, so it assumes every row has the same
// height.
_itemtop = (int) (_count*_itemheight);
_dialogcontent.getPanel().AddView((android.view.View)(_rb.getObject()),_dialogmargin,(int) (_dialogmargin+_itemtop),(int) (_dialogcontent.getWidth()-_dialogmargin),_itemheight);
// _height accumulates margin plus row height and is applied to the panel only in _show.
_height = (int) (_height+_dialogmargin+_itemheight);
_count = (int) (_count+1);
return "";
}
public String  _class_globals() throws Exception{
_dialogmargin = __c.DipToCurrent((int) (0));
_itemextraspacing = __c.DipToCurrent((int) (30));
_itemheight = 0;
_itemtop = 0;
_count = 0;
_height = __c.DipToCurrent((int) (0));
// -1 means no item is selected.
_selectedindex = (int) (-1);
_selectedtag = __c.Null;
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog();
_dialogcontent = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * _itemheight is not reset because _additem recomputes it for each row.
 */
public String  _clear() throws Exception{
_dialogcontent.getPanel().RemoveAllViews();
_selectedindex = (int) (-1);
_selectedtag = __c.Null;
_height = __c.DipToCurrent((int) (0));
_count = (int) (0);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// _height is still zero from _class_globals, so the panel starts empty. _show later resizes it.
_dialogcontent.Initialize(ba,_height);
// The scroll view spans 100% of the width and is 300 dip tall, scrolling when the items are
// taller.
_dialog.AddView((android.view.View)(_dialogcontent.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (300)));
return "";
}
public int  _inttodip(int _px) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
double _density = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getDisplayMetrics");
_density = BA.ObjectToNumber(_r.GetField("density"));
return (int) (_px*_density+0.5);
}
public int  _show(String _title,String _message,String _buttontext) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb = null;
BA.IterableList _views = null;
_dialogcontent.getPanel().setHeight(_height);
int _result = _dialog.Show(_title,_message,_buttontext,"",ba,(Bitmap)(__c.Null));
// One wrapper is reused for every child by swapping its object with setObject.
_rb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_views = _dialogcontent.getPanel().GetAllViewsRecursive();
final int _size = _views.getSize();
for (int _index = 0; _index < _size; _index++) {
_rb.setObject((android.widget.RadioButton)(_views.Get(_index)));
_i = _i + 1;
// selectedIndex is 1-based; the first checked item wins
if (_rb.getChecked()) { 
_selectedindex = _i;
_selectedtag = _rb.getTag();
break;
}
}
// If nothing is checked, the selection fields keep their earlier values, which are -1 and Null
// after _class_globals or _clear.
return _result;
}
}
