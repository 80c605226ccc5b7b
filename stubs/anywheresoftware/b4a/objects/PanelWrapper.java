// Stands in for the B4A runtime: Panel (an absolute-position view group).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		addView(getObject(), view, left, top, width, height);
	}

	static void addView(ViewGroup parent, View view, int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = new BALayout.LayoutParams(left, top, width, height);
		if (!(parent instanceof BALayout)) {
			ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(width, height);
			m.leftMargin = left;
			m.topMargin = top;
			lp = m;
		}
		parent.addView(view, lp);
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(getObject().getChildAt(index));
		return w;
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	/**
	 * Returns nothing in this stub; the real Panel.LoadLayout returns the layout's LayoutValues.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(getObject(), layout, ba);
	}
}
