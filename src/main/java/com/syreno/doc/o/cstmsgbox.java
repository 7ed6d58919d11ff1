/*
 * Shows a centred panel with title, text and OK rows on an activity and passes its closing back to
 * a caller. The panel's BA names this instance as its module, so the OK label's btn click runs
 * _btn_click here. _btn_click removes the panel and then runs the caller's eventName_click sub, so
 * _initialize must have run first to set ba, callBack, eventName and boxPanel.
 */
package com.syreno.doc.o;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

// A message box: a title, a text and an OK button on a panel centred on the activity.
public class cstmsgbox {
	private BA ba;
	private Object callBack;
	private String eventName = "";
	private PanelWrapper boxPanel = null;

	// Shows the box; its button removes it and raises eventName_click in module.
	public String _initialize(BA _ba, ActivityWrapper _activity, Object _module, String _title, String _text,
			String _eventname, int _buttons, int _width, int _height) throws Exception {
		// With this instance as module, the labels' click events look up subs in this class, not
		// in the caller's module.
		ba = new BA(_ba.context, _ba.vg, this);
		callBack = _module;
		eventName = _eventname;
		boxPanel = new PanelWrapper();
		boxPanel.Initialize(ba, "");
		boxPanel.setColor(0xFF37474F);
		// Centred by halving: a 300 x 200 box on a 480 x 800 activity goes at left 90, top 300.
		_activity.AddView((View) (boxPanel.getObject()), (int) (_activity.getWidth() / (double) 2 - _width / (double) 2),
				(int) (_activity.getHeight() / (double) 2 - _height / (double) 2), _width, _height);
		// The rows split the height in quarters: at 200 the title takes 0 to 50, the text 50 to
		// 150 and OK 150 to 200.
		_addlabel(_title, "", 20, 0xFFFFD54F, (int) (0), (int) (_height / (double) 4));
		_addlabel(_text, "", 16, 0xFFFFFFFF, (int) (_height / (double) 4), (int) (_height / (double) 2));
		_addlabel("OK", "btn", 18, 0xFF000000, (int) (_height * 3 / (double) 4), (int) (_height / (double) 4)).setColor(0xFFFFB300);
		return "";
	}

	private LabelWrapper _addlabel(String _text, String _eventname, float _textsize, int _textcolor, int _top, int _height) {
		LabelWrapper _label = new LabelWrapper();
		_label.Initialize(ba, _eventname);
		_label.setGravity(Gravity.CENTER);
		_label.setTextSize(_textsize);
		_label.setTextColor(_textcolor);
		_label.setText(BA.ObjectToCharSequence(_text));
		// getWidth reads the panel's layout params, which exist only once the panel has been added
		// to the activity, so that AddView in _initialize must come before any label.
		boxPanel.AddView((View) (_label.getObject()), (int) (0), _top, boxPanel.getWidth(), _height);
		return _label;
	}

	public String _btn_click() throws Exception {
		// The panel goes first, so the caller's sub already runs with the box gone.
		boxPanel.RemoveView();
		Common.CallSubNew(ba, callBack, eventName + "_click");
		return "";
	}
}
