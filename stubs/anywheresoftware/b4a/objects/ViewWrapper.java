// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

// What all view wrappers share. Width, height and top are those the view was added with.
public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	protected abstract T newView(Context context);

	// Makes a new view whose click raises eventName_click; an empty name raises nothing.
	public void Initialize(BA ba, String eventName) {
		setObject(newView(ba.context));
		// Sets the listener for any non-empty name in this stub; B4A sets it only when the module
		// has the eventName_click sub.
		if (eventName.length() > 0) {
			getObject().setOnClickListener(view -> ba.raiseEvent(view, eventName + "_click"));
		}
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public int getTop() {
		return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
	}

	public void RemoveView() {
		if (getObject().getParent() != null) {
			((ViewGroup) getObject().getParent()).removeView(getObject());
		}
	}
}
