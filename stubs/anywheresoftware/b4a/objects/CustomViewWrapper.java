// Stands in for the B4A runtime: swaps a designer placeholder panel for a custom view.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
	/** The view takes the base's place (index and layout params); the base leaves the tree. */
	public static void replaceBaseWithView(PanelWrapper base, View view) {
		ViewGroup b = base.getObject();
		ViewGroup parent = (ViewGroup) b.getParent();
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		if (parent == null)
			return;
		int index = parent.indexOfChild(b);
		ViewGroup.LayoutParams lp = b.getLayoutParams();
		parent.removeView(b);
		parent.addView(view, index, lp);
	}

	/** As replaceBaseWithView; the view also keeps the base's tag when it has none. */
	public static void replaceBaseWithView2(PanelWrapper base, View view) {
		if (view.getTag() == null)
			view.setTag(base.getObject().getTag());
		replaceBaseWithView(base, view);
	}
}
