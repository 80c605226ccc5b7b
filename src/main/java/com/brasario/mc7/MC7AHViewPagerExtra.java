/*
 * Exposes a bubble-style page indicator as a B4A view that can be created in code or from the
 * designer and attached to an AHViewPager. Initialize first builds the native indicator, and then
 * the base Initialize path calls innerInitialize, which installs that indicator as the wrapped
 * object. DesignerCreateView swaps the designer's placeholder panel for that same instance. The
 * remaining methods pass settings straight to the indicator or, for page animations, to the pager
 * itself.
 */
package com.brasario.mc7;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.eftimoff.viewpagertransformers.BackgroundToForegroundTransformer;
import com.eftimoff.viewpagertransformers.CubeInTransformer;
import com.eftimoff.viewpagertransformers.CubeOutTransformer;
import com.eftimoff.viewpagertransformers.DefaultTransformer;
import com.eftimoff.viewpagertransformers.DepthPageTransformer;
import com.eftimoff.viewpagertransformers.DrawFromBackTransformer;
import com.eftimoff.viewpagertransformers.FlipHorizontalTransformer;
import com.eftimoff.viewpagertransformers.FlipVerticalTransformer;
import com.eftimoff.viewpagertransformers.ForegroundToBackgroundTransformer;
import com.eftimoff.viewpagertransformers.RotateDownTransformer;
import com.eftimoff.viewpagertransformers.RotateUpTransformer;
import com.eftimoff.viewpagertransformers.StackTransformer;
import com.eftimoff.viewpagertransformers.TabletTransformer;
import com.eftimoff.viewpagertransformers.ZoomInTransformer;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;
import com.eftimoff.viewpagertransformers.ZoomOutTranformer;
import com.shuhart.bubblepagerindicator.BubblePageIndicator;

import de.amberhome.viewpager.AHViewPager;

@BA.Version(1.1f)
@BA.ShortName("MC7AHViewPagerExtra")
public class MC7AHViewPagerExtra extends ViewWrapper<BubblePageIndicator> implements Common.DesignerCustomView{
	private BA mBA;
	/**
	 * Created in _initialize. All forwarding methods and DesignerCreateView use it, so they must
	 * run only after initialization.
	 */
	private BubblePageIndicator mBubblePageIndicator;
	
	/**
	 * Ready-made transformer instances that callers pass to setViewPagerAnimations. Each wrapper
	 * instance owns its own set.
	 */
	public RotateUpTransformer Anim_RotateUpTransformer = new RotateUpTransformer();
	public BackgroundToForegroundTransformer Anim_BackgroundToForegroundTransformer = new BackgroundToForegroundTransformer();
	public CubeInTransformer Anim_CubeInTransformer = new CubeInTransformer();
	public CubeOutTransformer Anim_CubeOutTransformer = new CubeOutTransformer();
	public DefaultTransformer Anim_DefaultTransformer = new DefaultTransformer();
	public DepthPageTransformer Anim_DepthPageTransformer = new DepthPageTransformer();
	public DrawFromBackTransformer Anim_DrawFromBackTransformer = new DrawFromBackTransformer();
	public FlipHorizontalTransformer Anim_FlipHorizontalTransformer = new FlipHorizontalTransformer();
	public FlipVerticalTransformer Anim_FlipVerticalTransformer = new FlipVerticalTransformer();
	public ForegroundToBackgroundTransformer Anim_ForegroundToBackgroundTransformer = new ForegroundToBackgroundTransformer();
	public RotateDownTransformer Anim_RotateDownTransformer = new RotateDownTransformer();
	public StackTransformer Anim_StackTransformer = new StackTransformer();
	public TabletTransformer Anim_TabletTransformer = new TabletTransformer();
	public ZoomInTransformer Anim_ZoomInTransformer = new ZoomInTransformer();
	public ZoomOutSlideTransformer Anim_ZoomOutSlideTransformer = new ZoomOutSlideTransformer();
	public ZoomOutTranformer Anim_ZoomOutTranformer = new ZoomOutTranformer();
	
	 /**
	  * Entry point for code: it forwards with no activity class and an empty event name.
	  */
	 public void Initialize(BA ba) {
		  _initialize(ba ,null,"");
	 }
	
	 @Override
	 public void _initialize(BA ba, Object activityClass, String EventName) {
		mBA = ba;
		mBubblePageIndicator = new BubblePageIndicator(mBA.context);
	    // This call must come after the indicator is created, because the base initialization
	    // calls innerInitialize, which stores mBubblePageIndicator as the wrapped object.
	    super.Initialize(ba, "");	
	  }
	
	  @Override
	  public void innerInitialize(BA ba, String EventName, boolean keepOldObject) {
		// When keepOldObject is false, the new indicator becomes the wrapped object. The super
		// call then passes true so the base class keeps that indicator instead of replacing it.
		if(!keepOldObject) {
			setObject(mBubblePageIndicator);
	    }
		super.innerInitialize(mBA, "", true);
	  }
	
	  @Override
	  public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props){
		// The designer's base panel is replaced by the indicator, which takes the panel's place in
		// the layout.
		CustomViewWrapper.replaceBaseWithView(base, mBubblePageIndicator);
	  }
	
		
	public void setViewPager(AHViewPager mViewPager){
		this.mBubblePageIndicator.setViewPager(mViewPager.getObject());
	}

	public void setViewPagerAnimations(AHViewPager mViewPager, ViewPager.PageTransformer mAnimations) {
		// The argument true reverses the drawing order of the pages, as
		// ViewPager.setPageTransformer defines. mAnimations can be any of the Anim_ fields.
		mViewPager.getObject().setPageTransformer(true, mAnimations);
	}
	
	public void setViewPagerPosition(AHViewPager mViewPager, int currentItem) {
		// Works like setViewPager but also selects currentItem as the starting position.
		this.mBubblePageIndicator.setViewPager(mViewPager.getObject(), currentItem);
	}
	
	public void setOnSurfaceCount(int onSurfaceCount) {
		this.mBubblePageIndicator.setOnSurfaceCount(onSurfaceCount);
	}
	
	public void setRisingCount(int risingCount) {
		this.mBubblePageIndicator.setRisingCount(risingCount);
	}

	public void setFillColor(int fillColor) {
		this.mBubblePageIndicator.setFillColor(fillColor);
	}
	
	public void setPageColor(int pageColor) {
		this.mBubblePageIndicator.setPageColor(pageColor);
	}
	
	public void setRadius(int radiusDp) {
		this.mBubblePageIndicator.setRadius(radiusDp);
	}
	
	public void setMarginBetweenCircles(Float margin) {
		this.mBubblePageIndicator.setMarginBetweenCircles(margin);
	}
	
	public void setScaleRadiusCorrection(Float scaleRadiusCorrection) {
		this.mBubblePageIndicator.setScaleRadiusCorrection(scaleRadiusCorrection);
	}
	
	public void NotifyDataSetChanged(){
		this.mBubblePageIndicator.notifyDataSetChanged();
	}
	
	public void setCurrentItem(int currentItem){
		this.mBubblePageIndicator.setCurrentItem(currentItem);
	}
	
	public void setPaddings(int l, int r, int t, int b){
		// The arguments arrive as left, right, top, bottom and are reordered to Android's left,
		// top, right, bottom. For example, (1,2,3,4) sets left 1, top 3, right 2 and bottom 4.
		this.mBubblePageIndicator.setPadding(l, t, r, b);
	}

}
