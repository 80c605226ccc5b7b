/*
 * Wraps an AppCompat toolbar (an InternalToolbar) as a B4A view that is built either in code or
 * from designer properties. innerInitialize creates it under a dark action-bar theme overlay,
 * stores the event name on it, and connects navigation and menu clicks to the
 * "_navigationitemclick" and "_menuitemclick" subs, but only when those subs exist.
 * DesignerCreateView may swap in a toolbar themed by the "Theme" property and copies the event
 * name across. It then applies the remaining properties and puts the toolbar in place of the
 * designer panel. Title and subtitle styling works by finding the TextView child whose text
 * matches. An RTL mode mirrors the whole toolbar and rotates its children back.
 */
package com.telvirix.appcompat.wrapper;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.telvirix.appcompat.InternalToolbar;
import com.telvirix.appcompat.R;

@BA.ShortName("JK_ACToolBar")
public class ToolBarWrapper extends ViewWrapper<InternalToolbar> implements Common.DesignerCustomView {

	/**
	 * These are the values setPopupTheme accepts; any value other than THEME_DARK selects the
	 * light overlay.
	 */
	public final static int THEME_DARK = 1;
	public final static int THEME_LIGHT = 2;
    /**
     * setRTL sets this. setTitle and setSubTitle read it to rotate their text child back, so the
     * text reads normally inside the mirrored toolbar.
     */
    public boolean isRtl;
    private ActionBar mActionBar;
	
	/**
	 * setRTL works on getObject(), so it must run after super.Initialize has created the toolbar.
	 */
	public void Initialize(final BA ba, final String eventName, boolean rtl) {
	    super.Initialize(ba, eventName);
	    setRTL(rtl);
	}
	
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
	        // The theme overlay gives the toolbar its dark action-bar look, such as light title
	        // text. The overflow popup is styled separately by setPopupTheme.
	        final ContextThemeWrapper clw = new ContextThemeWrapper(ba.context, R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
			setObject(new InternalToolbar(clw));

	        getObject().setPopupTheme(R.style.ThemeOverlay_AppCompat_Dark);
	        // The name is kept on the toolbar because DesignerCreateView reads it before it may
	        // replace the object, and InitMenuListener reads it too.
	        getObject().setEventName(eventName);
		}
		// Passing true makes the superclass keep the toolbar set above instead of replacing it.
		super.innerInitialize(ba, eventName, true);
	    // A listener is attached only when the matching sub exists. Without one, taps raise no
	    // event.
	    if (ba.subExists(eventName + "_navigationitemclick")) {
		    getObject().setNavigationOnClickListener(new View.OnClickListener() {
		    	@Override
			    public void onClick(View v) {
		    	   ba.raiseEventFromUI(getObject(), eventName + "_navigationitemclick");
		    	 }
	         });
		}
		if (ba.subExists(eventName + "_menuitemclick")) {
		    getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
		    	@Override
			    public boolean onMenuItemClick(MenuItem item) {
		    	   // Returning true marks the menu click as handled.
		    	   ba.raiseEventFromUI(getObject(), eventName + "_menuitemclick", new MenuItemWrapper(item));
				   return true;
		    	 }
	         });
		}
	}
	
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		// This is read before a new InternalToolbar may replace the current one, because the new
		// object carries no event name. Listeners attached in innerInitialize stay with the old
		// toolbar; InitMenuListener attaches them to the current one.
		String eventName = getObject().getEventName();
		// Any Theme value other than "DARK" or "LIGHT" keeps the toolbar already created by
		// innerInitialize.
		if(props.Get("Theme").equals("DARK")){
			ContextThemeWrapper clw = new ContextThemeWrapper(ba.context, R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
			setObject(new InternalToolbar(clw));
			getObject().setPopupTheme(R.style.ThemeOverlay_AppCompat_Dark);
		}else if(props.Get("Theme").equals("LIGHT")){
			ContextThemeWrapper clw = new ContextThemeWrapper(ba.context, R.style.ThemeOverlay_AppCompat_ActionBar);
			setObject(new InternalToolbar(clw));
			getObject().setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
		}
		getObject().setEventName(eventName);
		setTag(base.getTag());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());
		if (props.Get("Title") != null)
			setTitle((CharSequence) props.Get("Title"));
		if (props.Get("SubTitle") != null)
			setSubTitle((CharSequence) props.Get("SubTitle"));
		// A color equal to 0xFFF0F8FF is not applied, so the theme's title color stays.
		if (props.Get("TitleTextColor") != null && (int) props.Get("TitleTextColor") != 0xFFF0F8FF)
			setTitleTextColor((int) props.Get("TitleTextColor"));
		if (props.Get("SubTitleTextColor") != null && (int) props.Get("SubTitleTextColor") != 0xFFF0F8FF)
			setSubTitleTextColor((int) props.Get("SubTitleTextColor"));
		// A PopupTheme value other than "LIGHT" or "DARK" leaves the popup theme set above.
		if (props.Get("PopupTheme") != null){
			Object theme = props.Get("PopupTheme");
			if(theme.equals("LIGHT"))
				setPopupTheme(THEME_LIGHT);
			else if(theme.equals("DARK"))
				setPopupTheme(THEME_DARK);
		}
		// When true, the toolbar becomes the activity's support action bar and is first colored
		// with the theme's colorPrimary. A background set on the designer panel then replaces that
		// color. When false, the panel's background is simply copied. Either branch casts
		// ba.activity, so the activity must be an AppCompatActivity.
		if (props.Get("SetAsActionbar") != null){
			if((boolean)props.Get("SetAsActionbar")){
				//修改背景颜色
				((AppCompatActivity)ba.activity).setSupportActionBar(getObject());
				mActionBar = ((AppCompatActivity)ba.activity).getSupportActionBar();
				TypedValue typedValue = new TypedValue();
				// colorPrimary is looked up by name in the app's package. If the theme does not
				// resolve it, the toolbar color is left unchanged.
				if (ba.context.getTheme().resolveAttribute(
						BA.applicationContext.getResources().getIdentifier("colorPrimary", "attr", BA.packageName),
						typedValue, true)) {
					setColor(typedValue.data);
				}
				//如果用户更改了背景色使用用户的
				if(base.getBackground()!=null)
					setBackground(base.getBackground());
			}else{
				setBackground(base.getBackground());
			}
		}
		if(props.Get("Elevation") != null){
			try {
				// The designer value is in dip and is converted to pixels. setElevation declares
				// Exception, hence the try block.
				setElevation(Common.DipToCurrent((int) props.Get("Elevation")));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if(props.Get("RTL") != null)
			setRTL((boolean) props.Get("RTL"));
		// The toolbar takes the place of the designer's placeholder panel.
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	
	@Override
	public void _initialize(BA ba, Object activityClass, String eventName) {
		Initialize(ba, eventName);
	}
	/**
	 * Adds a view to the toolbar.
	 */
	public void AddView(View child, int width, int height, int gravity) {
		// The gravity in Toolbar.LayoutParams places the child within the toolbar's content area,
		// for example at its start or end.
		getObject().addView(child, new Toolbar.LayoutParams(width, height, gravity));
	}
	
	/**
	 * For an index outside 0 to count-1, getChildAt returns null, so the returned wrapper holds
	 * null.
	 */
	public ConcreteViewWrapper GetView(int Index) {
        ConcreteViewWrapper cvw = new ConcreteViewWrapper();
        cvw.setObject(getObject().getChildAt(Index));
        return cvw;
    }
	
    public void RemoveAllViews(){
        getObject().removeAllViews();
    }
    
    public void RemoveViewAt(int Index){
        getObject().removeViewAt(Index);
   }
   
    public int getNumberOfViews(){
        return getObject().getChildCount();
    }
	/**
	 * Set a minimum height for the toolbar.
	 */
	public void setMinHeight(int minHeight) {
		getObject().setMinimumHeight(minHeight);
	}
	/**
	 * Since the title and subtitle cannot be extracted from the V7.Toolbar, 
	 * the title and subtitle SetTypeface can be set only by searching for the 
	 * corresponding value in the subview and setting it.
	 * 
	 * 由于V7的Toolbar中无法提取标题和子标题，设置标题和子标题字体的方式只能通过在子视图中查找对应的值并进行设置。
	 */
	public void setTitleTypeface(Typeface typeface) {
		// The first TextView child whose text equals the current title is taken to be the title
		// view. For example, with the title "Inbox", the child showing "Inbox" gets the typeface.
		// If no child matches, such as when no title is set, nothing changes.
		InternalToolbar toolbar = getObject();
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View v = toolbar.getChildAt(i);
			if (v instanceof TextView) {
				TextView text = (TextView) v;
				if (text.getText().equals(toolbar.getTitle())) {
					text.setTypeface(typeface);
					break;
				}
			}
		}
	}
	/**
	 * @see #setTitleTypeface(Typeface)
	 */
	public void setSubTitleTypeface(Typeface typeface) {
		// Same search as setTitleTypeface, but matched against the subtitle text.
		InternalToolbar toolbar = getObject();
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View v = toolbar.getChildAt(i);
			if (v instanceof TextView) {
				TextView text = (TextView) v;
				if (text.getText().equals(toolbar.getSubtitle())) {
					text.setTypeface(typeface);
					break;
				}
			}
		}
	}
	/**
	 * @see #setTitleTypeface(Typeface)
	 */
	public void setTitleTextSize(float size) {
		// TextView.setTextSize(float) treats the size as scaled pixels (sp).
		InternalToolbar toolbar = getObject();
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View v = toolbar.getChildAt(i);
			if (v instanceof TextView) {
				TextView text = (TextView) v;
				if (text.getText().equals(toolbar.getTitle())) {
					text.setTextSize(size);
					break;
				}
			}
		}
	}
	/**
	 * @see #setTitleTypeface(Typeface)
	 */
	public void setSubTitleTextSize(float size) {
		InternalToolbar toolbar = getObject();
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View v = toolbar.getChildAt(i);
			if (v instanceof TextView) {
				TextView text = (TextView) v;
				if (text.getText().equals(toolbar.getSubtitle())) {
					text.setTextSize(size);
					break;
				}
			}
		}
	}
    public void setCollapsible(boolean collapsible){
    	getObject().setCollapsible(collapsible);
    }

	public void setAlpha(float alpha) {
		getObject().setAlpha(alpha);
	}
	/**
	 * Mirrors the toolbar horizontally and flips its buttons back, for right-to-left layouts.
	 */
	private void setRTL(boolean isRTL) {
		// setRTL(false) only clears the flag; it does not undo an earlier mirroring. For true, the
		// toolbar is hidden with alpha 0 while it is mirrored. The first posted task re-posts
		// itself until the toolbar has children. It then rotates each ImageButton, and each item
		// inside an ActionMenuView, by -180 so their icons are not shown reversed. A separately
		// posted task restores alpha to 1.
		this.isRtl = isRTL;
		final Toolbar toolbar = getObject();
		if(isRTL){
			toolbar.setAlpha(0);
			BA.handler.post(new Runnable(){
				@Override
				public void run() {
					// Retry until the toolbar has created its children
					if(toolbar==null || toolbar.getChildCount() < 1){
						BA.handler.post(this); return;
					}
					for(int i = 0 ; i< toolbar.getChildCount() ; i++){
						View v = toolbar.getChildAt(i);
						if(v instanceof ImageButton){
							v.setRotationY(-180f);
						}
						if(v instanceof ActionMenuView){
							ActionMenuView viewG = (ActionMenuView) v;
							for(int j=0;j<viewG.getChildCount();j++){
								View mvi = viewG.getChildAt(j);
								mvi.setRotationY(-180f);
							}
						}
					}
				}
			});
			// A 180-degree rotation around the Y axis mirrors the whole layout, so the navigation
			// button moves to the right edge.
			toolbar.setRotationY(180f);
			BA.handler.post(new Runnable(){
				@Override
				public void run() {
					toolbar.setAlpha(1f);
				}
			});
		}
	}
	
	public int getMinHeight(){
		// This reads back the value that setMinHeight stored with setMinimumHeight.
		return ViewCompat.getMinimumHeight(getObject());
	}
	
	public void Invalidate2(Rect Area) {
	    super.Invalidate2(Area);
	}
	
	public void Invalidate3(int left, int top, int right, int bottom) {
	    super.Invalidate3(left, top, right, bottom);
	}
	
	public void SetColorAnimated(int DurationMs, int FromColor, int ToColor) {
	    super.SetColorAnimated(DurationMs, FromColor, ToColor);
	}
	
	public void SetVisibleAnimated(int Duration, boolean Visible) {
	    super.SetVisibleAnimated(Duration, Visible);
	}
	
	public void SetLayoutAnimated(int Duration, int Left, int Top, int Width, int Height) {
	    super.SetLayoutAnimated(Duration, Left, Top, Width, Height);
	}
	
	public void SetLayout(int Left, int Top, int Width, int Height) {
	    super.SetLayout(Left, Top, Width, Height);
	}
	
	public void setLeft(int l) {
	    super.setLeft(l);
	}
	
	public int getLeft() {
	    return super.getLeft();
	}
	
	public void setTop(int t) {
	    super.setTop(t);
	}
	
	public int getTop() {
	    return super.getTop();
	}
	
	public void setWidth(int width) {
	    super.setWidth(width);
	}
	
	public int getWidth() {
	    return super.getWidth();
	}
	
	public void setHeight(int height) {
	    super.setHeight(height);
	}
	
	public int getHeight() {
	    return super.getHeight();
	}
	
	public BA.IterableList GetAllViewsRecursive(){
		// The iterator walks every descendant of the toolbar, not only its direct children.
		return new ActivityWrapper.AllViewsIterator(getObject());
	}
	/**
	 * Sets the toolbar as the activity's action bar and applies the theme's colorPrimary as its color.
	 */
	public void SetAsActionBar(BA ba) {
		//修改默认背景色
		((AppCompatActivity)ba.activity).setSupportActionBar(getObject());
		// mActionBar is assigned only here and by a designer SetAsActionbar, so Show, Hide,
		// IsShowing and the setDisplay methods need one of them first.
		mActionBar = ((AppCompatActivity)ba.activity).getSupportActionBar();
		// Same colorPrimary lookup as the designer path. If the attribute does not resolve, the
		// color is left unchanged.
		TypedValue typedValue = new TypedValue();
		if (ba.context.getTheme().resolveAttribute(
				BA.applicationContext.getResources().getIdentifier("colorPrimary", "attr", BA.packageName),
				typedValue, true)) {
			setColor(typedValue.data);
		}
	}
	/**
	 * Sets the title of the toolbar.
	 */
	public void setTitle(CharSequence title) {
		final Toolbar toolbar = getObject();
		toolbar.setTitle(title);
		// After setTitle, the TextView that shows the new title is found by its text and rotated
		// 180 degrees. Inside a toolbar mirrored by setRTL, this makes the text read left to right
		// again.
		if(isRtl){
			for (int i = 0; i < toolbar.getChildCount(); i++) {
				View v = toolbar.getChildAt(i);
				if (v instanceof TextView) {
					TextView text = (TextView) v;
					if (text.getText().equals(toolbar.getTitle())) {
						text.setRotationY(180);
						break;
					}
				}
			}
		}
	}
	/**
	 * Returns the title of the toolbar.
	 */
	public String getTitle() {
		CharSequence title = getObject().getTitle();
		// A null title is returned as "", so callers never receive null.
		return title == null ? "" : String.valueOf(title);
	}
	/**
	 * Sets the subtitle of the toolbar.
	 */
	public void setSubTitle(CharSequence subtitle) {
		final Toolbar toolbar = getObject();
		toolbar.setSubtitle(subtitle);
		// Same counter-rotation as in setTitle, applied to the subtitle TextView.
		if(isRtl){
			for (int i = 0; i < toolbar.getChildCount(); i++) {
				View v = toolbar.getChildAt(i);
				if (v instanceof TextView) {
					TextView text = (TextView) v;
					if (text.getText().equals(toolbar.getSubtitle())) {
						text.setRotationY(180);
						break;
					}
				}
			}
		}
	}
	/**
	 * Returns the subtitle of the toolbar.
	 */
	public String getSubTitle() {
		CharSequence subtitle = getObject().getSubtitle();
		return subtitle == null ? "" : String.valueOf(subtitle);
	}
	/**
	 * Returns the menu of the toolbar.
	 */
	public MenuWrapper getMenu(){
	    return  new MenuWrapper(getObject().getMenu());
	}
	/**
	 * Sets the popup theme of the toolbar.
	 */
	public void setPopupTheme(int Theme){
		// Both branches overwrite -1, so it never reaches setPopupTheme.
		int resId = -1;
		if(Theme==THEME_DARK)
			resId = R.style.ThemeOverlay_AppCompat_Dark;
		else
			resId = R.style.ThemeOverlay_AppCompat_Light;
		getObject().setPopupTheme(resId);
	}
	/**
	 * Sets the title text color of the toolbar.
	 */
	public void setTitleTextColor(int color){
		getObject().setTitleTextColor(color);
	}
	/**
	 * Sets the subtitle text color of the toolbar.
	 */
	public void setSubTitleTextColor(int color){
		getObject().setSubtitleTextColor(color);
	}
	/**
	 * Sets the logo drawable of the toolbar.
	 */
	public void setLogo(Drawable logo){
		getObject().setLogo(logo);
	}
	/**
	 * Returns the logo drawable of the toolbar.
	 */
	public Drawable getLogoDrawable(){
		return getObject().getLogo();
	}
	/**
	 * Sets the navigation icon drawable of the toolbar.
	 */
	public void setNavigationIconDrawable(Drawable icon){
		getObject().setNavigationIcon(icon);
	}
	/**
	 * Sets the navigation content description of the toolbar.
	 */
	public void setNavigationContentDescription(CharSequence navContentDescription){
		getObject().setNavigationContentDescription(navContentDescription);
	}
	/**
	 * Returns the navigation icon drawable of the toolbar.
	 */
	public Drawable getNavigationIconDrawable(){
		return getObject().getNavigationIcon();
	}

	public float getElevation(){ return ViewCompat.getElevation(getObject()); }

	public void setElevation(float elevation) throws Exception {
		// Below API 21 this does nothing, and SetElevationAnimated is skipped as well.
		if (Build.VERSION.SDK_INT >= 21) {
			ViewCompat.setElevation(getObject(), elevation);
		}
	}

	public void SetElevationAnimated(int Duration, float Elevation) throws Exception {
		if (Build.VERSION.SDK_INT >= 21) {
			// The old value is read from the toolbar view, and the new one is set on it.
			// translationZ then runs from the difference to 0, so the visible height moves
			// smoothly. Example: from 4 to 10, translationZ goes -6 → 0, and the view's Z goes 4 →
			// 10.
			float oldElevation = getElevation();
			setElevation(Elevation);
			ObjectAnimator oa = ObjectAnimator.ofFloat(getObject(), "translationZ", oldElevation - Elevation, 0);
			oa.setDuration(Duration);
			oa.start();
		}
	}

	/**
	 * Registers the navigation and menu item click listeners using the toolbar's current event name.
	 */
	public void InitMenuListener() {
		// The event name is read from the current toolbar at the moment of each click. This picks
		// up the name that DesignerCreateView copied onto a replacement toolbar.
		if (ba.subExists(getObject().getEventName() + "_navigationitemclick")) {
			getObject().setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ba.raiseEventFromUI(getObject(), getObject().getEventName() + "_navigationitemclick");
				}
			});
		}
		if (ba.subExists(getObject().getEventName() + "_menuitemclick")) {
			getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					ba.raiseEventFromUI(getObject(), getObject().getEventName() + "_menuitemclick", new MenuItemWrapper(item));
					return true;
				}
			});
		}
	}


	public void Show(){
		mActionBar.show();
	}

	public void Hide(){
		mActionBar.hide();
	}

	public boolean IsShowing(){
		return mActionBar.isShowing();
	}

	/**
	 * These calls go to the ActionBar that wraps this toolbar once it has been set as the support
	 * action bar.
	 */
	public void setDisplayShowHomeEnabled(boolean showHome){
		mActionBar.setDisplayShowHomeEnabled(showHome);
	}

	public void setDisplayShowTitleEnabled(boolean showTitleEnabled){
		mActionBar.setDisplayShowTitleEnabled(showTitleEnabled);
	}

}
