/*
 * Stacks caller-supplied panels one below another inside a scroll view and keeps a parallel list
 * of values, so that a row's position in the scroll view equals its index in _items. _initialize
 * must come before any other call, because it sets up the scroll view, the list and the callback
 * target. _add then appends a row, _clear empties both the view and the list, and a tap on a row
 * goes through panel_click to the owner's <eventName>_ItemClick sub.
 */
package com.Syritro.fb.video.downloader30;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A list of panels stacked in a scroll view. A tapped row raises <eventName>_ItemClick(index,
 * value) in the module that owns the list.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the sub table is loaded by reflection for the first instance only
     * and reused after that.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.Syritro.fb.video.downloader30.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raising class_globals resets all fields, so it has to run before _initialize assigns the
        // callback and the event name.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public int _totalheight = 0;
public Object _callback = null;
public String _eventname = "";
public int _defaulttextbackgroundcolor = 0;
public boolean _raz = false;
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
// Each row sits in a panel of its own whose tag is the row's index, read back by panel_click.
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"panel");
// The tag is the item count before the add, so the first row gets 0. Adding rows of 80 and 60
// places them at y 0 and y 80 and leaves _totalheight at 140.
_p.setTag((Object)(_items.getSize()));
_p.setColor(_defaulttextbackgroundcolor);
_p.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),_sv.getWidth(),_itemheight);
_sv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_totalheight,_sv.getWidth(),_itemheight);
_totalheight = (int) (_totalheight+_itemheight);
// Growing the inner panel is what lets the scroll view scroll down to the new row.
_sv.getPanel().setHeight(_totalheight);
_items.Add(_value);
return "";
}
public anywheresoftware.b4a.objects.ScrollViewWrapper  _asview() throws Exception{
return _sv;
}
public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_totalheight = 0;
_callback = new Object();
_eventname = "";
_defaulttextbackgroundcolor = __c.Colors.White;
_raz = false;
return "";
}
public String  _clear() throws Exception{
_sv.getPanel().RemoveAllViews();
// Re-initializing the list empties it, so rows added later are tagged from 0 again.
_items.Initialize();
_totalheight = 0;
_sv.getPanel().setHeight(_totalheight);
return "";
}
/**
 * Marks the list disabled while a dialog covers it.
 */
public String  _disable() throws Exception{
_sv.setEnabled(__c.False);
return "";
}
public int  _getsize() throws Exception{
return _items.getSize();
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
_callback = _vcallback;
_eventname = _veventname;
_sv.Initialize(ba,(int) (0));
_items.Initialize();
return "";
}
public String  _panel_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _index = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the wrapper panel created in _add, whose tag holds the row index. With event name
// "cus" and tag 2, this calls cus_ItemClick(2, third value).
_p.setObject((android.view.ViewGroup)(__c.Sender(ba)));
_index = (int)(BA.ObjectToNumber(_p.getTag()));
__c.CallSubNew3(ba,_callback,_eventname+"_ItemClick",(Object)(_index),_items.Get(_index));
return "";
}
}
