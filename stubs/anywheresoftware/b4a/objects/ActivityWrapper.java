// Stands in for the B4A runtime: the Activity object of an activity module (over its BALayout).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	public ActivityWrapper(BA ba, String name) {
		reinitializeForShell(ba, name);
	}

	public void reinitializeForShell(BA ba, String name) {
		setObject(ba.vg);
		innerInitialize(ba, name.toLowerCase(BA.cul), true);
	}

	/**
	 * Returns nothing in this stub; the real Activity.LoadLayout returns the layout's
	 * LayoutValues.
	 */
	public void LoadLayout(String layout, BA ba) throws Exception {
		LayoutBuilder.loadLayout(getObject(), layout, ba);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		PanelWrapper.addView(getObject(), view, left, top, width, height);
	}

	public void Finish() {
		if (ba.activity != null)
			ba.activity.finish();
	}

	public static class AllViewsIterator implements BA.IterableList {
		private final ArrayList<View> views = new ArrayList<View>();

		public AllViewsIterator(ViewGroup parent) {
			add(parent);
		}

		private void add(ViewGroup vg) {
			for (int i = 0; i < vg.getChildCount(); i++) {
				View v = vg.getChildAt(i);
				views.add(v);
				if (v instanceof ViewGroup)
					add((ViewGroup) v);
			}
		}

		public int getSize() {
			return views.size();
		}

		public Object Get(int index) {
			return views.get(index);
		}
	}
}
