// Stands in for the B4A runtime: SlidingMenu, handing on to androidx DrawerLayout around the activity's content.
package anywheresoftware.b4a.objects;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class SlidingMenuWrapper {
	public static final int RIGHT = 1;
	private DrawerLayout drawer;
	private PanelWrapper menu, secondary;

	public void Initialize(BA ba, String eventName) {
		BALayout content = ba.vg;
		ViewGroup root = (ViewGroup) content.getParent();
		int index = root.indexOfChild(content);
		ViewGroup.LayoutParams old = content.getLayoutParams();
		root.removeView(content);
		drawer = new DrawerLayout(ba.activity != null ? ba.activity : ba.context);
		drawer.addView(content, new DrawerLayout.LayoutParams(old.width, old.height));
		menu = new PanelWrapper();
		menu.Initialize(ba, "");
		drawer.addView(menu.getObject(), new DrawerLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
		secondary = new PanelWrapper();
		secondary.Initialize(ba, "");
		root.addView(drawer, index, old);
	}

	public void setMode(int mode) {
		((DrawerLayout.LayoutParams) menu.getObject().getLayoutParams()).gravity = mode == RIGHT ? Gravity.RIGHT : Gravity.LEFT;
		menu.getObject().requestLayout();
	}

	public void setBehindOffset(int offset) {
		menu.setWidth(Math.max(0, BALayout.widthOf(drawer) - offset));
	}

	public PanelWrapper getMenu() {
		return menu;
	}

	public PanelWrapper getSecondaryMenu() {
		return secondary;
	}

	/**
	 * Opens the primary menu panel, because the secondary panel is never added to the drawer in
	 * this stub; the SlidingMenu library slides in the secondary menu instead.
	 */
	public void ShowSecondaryMenu() {
		drawer.openDrawer(menu.getObject(), false);
	}

	public void HideMenus() {
		drawer.closeDrawer(menu.getObject(), false);
	}
}
