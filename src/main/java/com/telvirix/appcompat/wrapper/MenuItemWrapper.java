/*
 * Wraps an Android MenuItem, exposed as JK_ACMenuItem, with getters and setters that read and
 * write the item directly, plus helpers that attach action views through MenuItemCompat. The item
 * is set either through the one-argument constructor or later through setObject on an empty
 * wrapper. OnMenuItemClickListener turns clicks into a B4A event carrying the item id.
 */
package com.telvirix.appcompat.wrapper;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.ShortName("JK_ACMenuItem")
public class MenuItemWrapper extends AbsObjectWrapper<MenuItem> {
	public MenuItemWrapper() {}

	public MenuItemWrapper(MenuItem item) {
		setObject(item);
	}

	public void setIcon(Drawable drawable)
	{
		getObject().setIcon(drawable);
	}

	public Drawable getIcon()
	{
		return getObject().getIcon();
	}

	public void setCheckable(boolean checkable)
	{
		getObject().setCheckable(checkable);
	}

	public boolean getCheckable()
	{
		return getObject().isCheckable();
	}

	public void setChecked(boolean checked)
	{
		getObject().setChecked(checked);
	}

	public boolean getChecked()
	{
		return getObject().isChecked();
	}

	public void setEnabled(boolean Enabled)
	{
		getObject().setEnabled(Enabled);
	}

	public boolean getEnabled()
	{
		return getObject().isEnabled();
	}

	public void setVisible(boolean Visible)
	{
		getObject().setVisible(Visible);
	}

	public boolean getVisible()
	{
		return getObject().isVisible();
	}

	public void setTitle(CharSequence Title)
	{
		getObject().setTitle(Title);
	}

	public String getTitle()
	{
		// String.valueOf turns a null title into the text "null" rather than returning null.
		return String.valueOf(getObject().getTitle());
	}

	public int getId()
	{
		return getObject().getItemId();
	}

	public int getGroupId()
	{
		return getObject().getGroupId();
	}

	public SubMenuWrapper getSubMenu()
	{
		// Each call creates a new wrapper around the item's current submenu.
		return new SubMenuWrapper(getObject().getSubMenu());
	}

	public void setShowAsAction(int ACTION)
	{
		MenuItemCompat.setShowAsAction(getObject(), ACTION);
	}

	public void setSearchView(SearchViewWrapper search)
	{
		// The search view is detached from any current parent first, since an Android view can
		// have only one parent.
		ViewGroup parent = (ViewGroup) search.mSearchView.getParent();
		if (parent != null) parent.removeView(search.mSearchView);
		MenuItemCompat.setShowAsAction(getObject(),
									   MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		MenuItemCompat.setActionView(getObject(), search.mSearchView);
	}

	public void setActionView(View view) {
		MenuItemCompat.setActionView(getObject(), view);
	}

	public void setItemCollapsed(boolean collapse)
	{
		if (collapse) MenuItemCompat.collapseActionView(getObject());
		else MenuItemCompat.expandActionView(getObject());
	}

	public boolean getItemCollapsed()
	{
		// Reports collapsed as the inverse of whether the action view is expanded, matching
		// setItemCollapsed, where true collapses.
		return !MenuItemCompat.isActionViewExpanded(getObject());
	}

	public void OnMenuItemClickListener(final BA ba) {
		getObject().setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The event sender is the listener itself, not this wrapper. Returning false
				// leaves the click unconsumed, so normal menu handling still runs.
				ba.raiseEventFromUI(this, "activity_onmenuitemclick", item.getItemId());
				return false;
			}
		});
	}
}
