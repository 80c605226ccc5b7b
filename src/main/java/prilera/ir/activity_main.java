/*
 * Runs the app's main storefront screen on the Android lifecycle. The activity waits for its first
 * layout pass before it raises the create event. The create handler loads the layout, builds a
 * right-side sliding menu and sends four tagged POST requests for the slider, newest, best-selling
 * and most-viewed items. Each response is routed by its tag into the image slider or one of three
 * horizontal lists backed by _imodel. Failed jobs are queued and sent again by a 3 s timer, and a
 * second 3 s timer advances the slider. The static handlers reach the live instance through
 * mostCurrent, and the click handlers leave the user's choice in the static _holder_items or
 * _holder_map before starting another activity.
 */
package prilera.ir;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The lifecycle callbacks forward to the shared BA runtime, mostly through runHook and raiseEvent.
 * The static underscore methods are the event handlers that the runtime invokes by name.
 */
public class activity_main extends  androidx.appcompat.app.AppCompatActivity implements B4AActivity{
	/**
	 * The instance that the static handlers act on. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set, so it is null while the screen is paused.
	 */
	public static activity_main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. Each onCreate resets it so the
	 * wait runs again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, then
	 * afterFirstLayout sets it to false. It is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime. It is built by the first onCreate of the process and shared by every
	 * later instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to layout. It stays null until afterFirstLayout, and onResume
	 * uses that to tell a first start from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance so that only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;

public static Class<?> getObject() {
		return activity_main.class;
	}
	/**
	 * Lazily cached results of subExists. Null means the lookup has not run yet, and it runs on
	 * the first key event.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
        mostCurrent = this;
		// A null processBA means this is the first instance in the process, so the runtime and the
		// density scale are set up only here.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "prilera.ir", "prilera.ir.activity_main");
			// Registers this class's handler methods with the runtime so events can be raised by
			// name.
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_main).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout clears the flag after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires window features to be requested before setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
		// Drops the previous instance's activity runtime so nothing reaches it before
		// afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true. In the other
        // case wl has been handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the main handler every 5 ms until the layout has a non-zero width, then runs the
	 * create sequence once on the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returning early stops the polling when the layout has already been handled or when
			// no instance is current.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params to the pixel size measured on the first pass, so the layout
            // keeps those values from then on.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // A newer instance may have become current while the layout wait was pending; in that case
        // this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "prilera.ir", "prilera.ir.activity_main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the runtime's view id counter before the layout's views are created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "prilera.ir.activity_main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before the instance globals, and both must run before
        // activity_create, because _globals creates the view wrappers that the create handler
        // fills from the layout.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs app code that may start or finish activities, so mostCurrent is
		// checked again before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection. A
        // failure is printed and the create sequence goes on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use, so it stays null when no item is added;
		// onCreateOptionsMenu then returns false and shows no menu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists,
            // and those clicks are delivered through onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu, and the stored items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				    	android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click is raised as the lowercased event name plus "_click", with the item title
			// as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is handled here. Any other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
 
}
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
 @Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the matching handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    /**
     * When an activity_keypress handler exists, the key goes to it. On API 18 and above, Back is
     * posted to the handler queue and consumed at once, so the decision to finish is taken after
     * onKeyDown has returned.
     */
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
			android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Any other key is handled synchronously, and it falls through to the default
				// handling only when runDirectly returns false.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress consumes the key. A false result finishes
		 * the activity for Back and returns true, and for any other key returns false so Android
		 * handles it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// The key is consumed on a null or true result from activity_keyup, otherwise it goes to
		// the default handling.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns before creation has finished, when _activity is still null, and also for an
        // instance that is no longer current, so pause is raised only for the live instance.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (activity_main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else
            BA.LogInfo("** Activity (activity_main) Pause event (activity is not paused). **");
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Only a real pause marks the runtime as paused and clears mostCurrent, which the static
        // handlers depend on.
        if (!dontPause) {
            processBA.setActivityPaused(true);
                mostCurrent = null;
            }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
       super.onDestroy();
	   // Clears the reference so a destroyed instance is not finished again.
	   previousOne = null;
       processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised inline. ResumeMessage drops it if another
        // instance has become current by the time it runs.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		/**
		 * Runs only when the instance it was built for is still current. The check is repeated
		 * after the log call before activity_resume is raised.
		 */
		public void run() {
            activity_main current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_main) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// The runtime gets the full result with the data intent, while the hook receives only the
		// two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised for each permission, in array order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
     * failure, including a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public prilera.ir.activity_anim _anim = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _slidemenu = null;
public com.telvirix.appcompat.wrapper.AlertDialogWrapper _dialog = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public de.amberhome.viewpager.AHViewPager _sliderimage = null;
public com.telvirix.appcompat.wrapper.MaterialButtonWrapper _btnallproduct = null;
public com.telvirix.appcompat.wrapper.MaterialButtonWrapper _btnnew = null;
public com.telvirix.appcompat.wrapper.MaterialButtonWrapper _btnporfrosh = null;
public com.telvirix.appcompat.wrapper.MaterialButtonWrapper _btnporbazdid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblporbazdid = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblporfrosh = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnew = null;
public anywheresoftware.b4a.objects.PanelWrapper _maintoolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _tlbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvsearch = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvmenu = null;
public com.brasario.mc7.MC7AHViewPagerExtra _ahdots = null;
public b4a.example.listlineclear _lstlinec = null;
public com.torvalin.mc7.MC7FastNetworking _httprequest = null;
public com.zentanex.mc7.MC7Glide _hglide = null;
/**
 * Page count and auto-advance counter of the slider, set by _loadslideritems and changed by the
 * timer tick and by page changes.
 */
public static int _stitotal = 0;
public static int _sticount = 0;
/**
 * Static selections read after this screen starts another activity. _holder_map holds the clicked
 * product and _holder_items holds a list code such as "New".
 */
public static anywheresoftware.b4a.objects.collections.Map _holder_map = null;
public static String _holder_items = "";
/**
 * Both timers are created in _process_globals and initialized with a 3000 ms interval in
 * _activity_create.
 */
public static anywheresoftware.b4a.objects.Timer _slidertimer = null;
public static anywheresoftware.b4a.objects.Timer _retrytimer = null;
/**
 * Tags of failed jobs waiting for _retrytimer_tick. The list may hold the same tag more than once.
 */
public static anywheresoftware.b4a.objects.collections.List _retryjobs = null;
public com.aghajari.freerv.Amir_RecyclerView _hsvporbazdid = null;
public com.aghajari.freerv.Amir_RecyclerView _hsvporfrosh = null;
public com.aghajari.freerv.Amir_RecyclerView _hsvnew = null;
public prilera.ir.main _main = null;
public prilera.ir.activity_buyproduct _activity_buyproduct = null;
public prilera.ir.activity_listproducts _activity_listproducts = null;
public prilera.ir.activity_news _activity_news = null;
public prilera.ir.activity_products _activity_products = null;
public prilera.ir.activity_search _activity_search = null;
public prilera.ir.activity_showproduct _activity_showproduct = null;
public prilera.ir.appinfo _appinfo = null;
public prilera.ir.icodeclass _icodeclass = null;
public prilera.ir.imodel _imodel = null;
public prilera.ir.starter _starter = null;
/**
 * The order matters. The layout must be loaded before any view field is used, because the icons
 * are sampled at the size of their views. _imodel must be initialized before the requests go out,
 * because the responses fill it. The HTTP client gets the event prefix "FAN", which routes its
 * results to _fan_onresponse and _fan_onerror.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layout_main",mostCurrent.activityBA);
mostCurrent._maintoolbar.setColor(((int)0xffff415b));
mostCurrent._tlbltitle.setText(BA.ObjectToCharSequence("بازارچه نمونه"));
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,mostCurrent._tlbltitle);
mostCurrent._tlbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._imgvsearch.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"search.png",mostCurrent._imgvsearch.getWidth(),mostCurrent._imgvsearch.getHeight()).getObject()));
mostCurrent._imgvmenu.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"navigation.png",mostCurrent._imgvmenu.getWidth(),mostCurrent._imgvmenu.getHeight()).getObject()));
mostCurrent._scrollview1.getPanel().LoadLayout("items_main",mostCurrent.activityBA);
// The scroll panel's height is set to a fixed 1050 dip.
mostCurrent._scrollview1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1050)));
_createmenu();
_firsconfigs();
mostCurrent._imodel._initialize(mostCurrent.activityBA);
// Each list gets a default adapter now, and _loadhsvitems replaces it once data arrives.
mostCurrent._hsvporbazdid.DefaultAdapter();
mostCurrent._hsvporfrosh.DefaultAdapter();
mostCurrent._hsvnew.DefaultAdapter();
_slidertimer.Initialize(processBA,"SliderTimer",(long) (3000));
_retrytimer.Initialize(processBA,"RetryTimer",(long) (3000));
_retryjobs.Initialize();
mostCurrent._httprequest.Initialize(processBA,"FAN");
_sendrequestlist();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Each button stores a list code in _holder_items and starts the next screen. "A0" goes to the
 * products screen, and the other three codes go to the list screen.
 */
public static String  _btnallproduct_click() throws Exception{
_holder_items = "A0";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_products.getObject()));
return "";
}
public static String  _btnnew_click() throws Exception{
_holder_items = "New";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_listproducts.getObject()));
return "";
}
public static String  _btnporbazdid_click() throws Exception{
_holder_items = "PorBazdid";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_listproducts.getObject()));
return "";
}
public static String  _btnporfrosh_click() throws Exception{
_holder_items = "PorFrosh";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_listproducts.getObject()));
return "";
}
/**
 * Builds and shows a dialog with the given message and one positive button. The dialog uses the
 * event prefix "Dialog".
 */
public static String  _createdialog(String _p) throws Exception{
mostCurrent._dialog.Initialize(mostCurrent.activityBA,"Dialog");
mostCurrent._dialog.setTitle(BA.ObjectToCharSequence("پیام"));
mostCurrent._dialog.setMessage(BA.ObjectToCharSequence(_p));
mostCurrent._dialog.setPositiveButton(BA.ObjectToCharSequence("اعرض ارادت و تشکر    خروج"));
mostCurrent._dialog.create();
mostCurrent._dialog.show();
return "";
}
/**
 * Builds the side menu: a colored header label on top and a list view below it whose item values
 * are read by _lv1_itemclick.
 */
public static String  _createmenu() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _img = null;
anywheresoftware.b4a.objects.ListViewWrapper _listv = null;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
anywheresoftware.b4a.objects.LabelWrapper _twolines = null;
mostCurrent._slidemenu.Initialize(mostCurrent.activityBA,"sm");
// With the offset at the full screen width, an opened menu leaves the whole content in view, so
// the menu has no visible width. _loadslideritems later reduces the offset to 70 dip.
mostCurrent._slidemenu.setBehindOffset(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._slidemenu.setMode(anywheresoftware.b4a.objects.SlidingMenuWrapper.RIGHT);
_listv = new anywheresoftware.b4a.objects.ListViewWrapper();
_listv.Initialize(mostCurrent.activityBA,"lv1");
_listv.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_img = new anywheresoftware.b4a.objects.LabelWrapper();
_img.Initialize(mostCurrent.activityBA,"img");
_img.setText(BA.ObjectToCharSequence("بازارچه نمونه"));
_img.setTextSize((float) (20));
_img.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_img.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("TextFont.ttf"));
_img.setColor(((int)0xffff415c));
// The second value of each item is the code handled in lv1_ItemClick
_listv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("خانه"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"home.png").getObject()),(Object)(0));
_listv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("لیست دسته بندی محصولات"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"list.png").getObject()),(Object)(1));
_listv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("آخرین اخبار"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"news.png").getObject()),(Object)(10));
_listv.AddSingleLine2(BA.ObjectToCharSequence(""),(Object)(2));
_listv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("جدید ترین ها"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null),(Object)(5));
_listv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("پرفروش ترین ها"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null),(Object)(3));
_listv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("پربازدید ترین ها"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null),(Object)(4));
_listv.AddSingleLine2(BA.ObjectToCharSequence(""),(Object)(6));
_listv.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence("درباره ما"),BA.ObjectToCharSequence(""),(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null),(Object)(7));
_listv.getTwoLinesAndBitmap().ImageView.SetLayout(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_listv.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
// Single-line items act as thin separator lines
_listv.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_listv.getSingleLineLayout().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_listv.getSingleLineLayout().Label.setColor(((int)0xff878787));
_listv.getSingleLineLayout().Label.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_twolines = new anywheresoftware.b4a.objects.LabelWrapper();
_twolines = _listv.getTwoLinesAndBitmap().Label;
_twolines.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// Both labels move 70 dip left, matching the menu views, which are 70 dip narrower than the
// screen.
_twolines.setLeft((int) (_twolines.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
_twolines.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
_twolines.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_twolines.setTextSize((float) (16));
_twolines.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("TextFont.ttf"));
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label = _listv.getTwoLinesAndBitmap().SecondLabel;
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP);
_label.setLeft((int) (_label.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))));
_label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label.setTextSize((float) (9));
_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("TextFont.ttf"));
// The header takes the top 20% of the screen height, and the list starts at that point with a
// height of 90% of the screen.
mostCurrent._slidemenu.getMenu().AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._slidemenu.getMenu().AddView((android.view.View)(_listv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._slidemenu.getSecondaryMenu().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._slidemenu.getMenu().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lstlinec._clear(_listv);
return "";
}
/**
 * Returns a rounded image view scaled to fill its page. Glide loads the URL in the background, so
 * the view is returned before its image arrives.
 */
public static com.roundedimageview.mc7.MC7RoundedImageView  _createpage(String _s) throws Exception{
com.roundedimageview.mc7.MC7RoundedImageView _iv = null;
_iv = new com.roundedimageview.mc7.MC7RoundedImageView();
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setScaleType(com.roundedimageview.mc7.MC7RoundedImageView.SCALETYPE_FIT_XY);
mostCurrent._hglide.Request(processBA).asBitmap().LoadUrl(_s).Into((anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_iv.getObject()))));
return _iv;
}
public static String  _fan_onerror(String _error,String _job) throws Exception{
// A failed job is sent again 3 s later by _retrytimer_tick, not at once.
_retryjobs.Add((Object)(_job));
_retrytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The tag set in _request picks the target. An unknown tag matches no case. In both cases
 * _anim._removepanel runs next, so it runs once for each response that reaches it.
 */
public static String  _fan_onresponse(String _response,String _job) throws Exception{
try {
switch (BA.switchObjectToInt(_job,"Slide","New","PorFrosh","PorBazdid")) {
case 0:
_loadslideritems(_response);
 break;
case 1:
_loadhsvitems("New",mostCurrent._hsvnew,_response);
 break;
case 2:
_loadhsvitems("PorFrosh",mostCurrent._hsvporfrosh,_response);
 break;
case 3:
_loadhsvitems("PorBazdid",mostCurrent._hsvporbazdid,_response);
 break;
}
;
mostCurrent._anim._removepanel();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("73473422",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
return "";
}
/**
 * Applies the shared text-size helper to the three section labels.
 */
public static String  _firsconfigs() throws Exception{
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,mostCurrent._lblporbazdid);
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,mostCurrent._lblporfrosh);
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,mostCurrent._lblnew);
return "";
}
/**
 * Runs through the "globals" event before activity_create. It gives each new instance fresh
 * wrapper objects for the layout and menus.
 */
public static String  _globals() throws Exception{
mostCurrent._anim = new prilera.ir.activity_anim();
mostCurrent._slidemenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._dialog = new com.telvirix.appcompat.wrapper.AlertDialogWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sliderimage = new de.amberhome.viewpager.AHViewPager();
mostCurrent._btnallproduct = new com.telvirix.appcompat.wrapper.MaterialButtonWrapper();
mostCurrent._btnnew = new com.telvirix.appcompat.wrapper.MaterialButtonWrapper();
mostCurrent._btnporfrosh = new com.telvirix.appcompat.wrapper.MaterialButtonWrapper();
mostCurrent._btnporbazdid = new com.telvirix.appcompat.wrapper.MaterialButtonWrapper();
mostCurrent._lblporbazdid = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblporfrosh = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnew = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._maintoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tlbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgvsearch = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgvmenu = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._ahdots = new com.brasario.mc7.MC7AHViewPagerExtra();
mostCurrent._lstlinec = new b4a.example.listlineclear();
mostCurrent._httprequest = new com.torvalin.mc7.MC7FastNetworking();
mostCurrent._hglide = new com.zentanex.mc7.MC7Glide();
_stitotal = 0;
// The counter starts at 1, so the first slider tick goes to the second page.
_sticount = 1;
mostCurrent._hsvporbazdid = new com.aghajari.freerv.Amir_RecyclerView();
mostCurrent._hsvporfrosh = new com.aghajari.freerv.Amir_RecyclerView();
mostCurrent._hsvnew = new com.aghajari.freerv.Amir_RecyclerView();
return "";
}
/**
 * The sender is the panel that was clicked. Its tag is the product map stored by the bind methods.
 */
public static String  _hsvitemsclick_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _x = null;
_x = new anywheresoftware.b4a.objects.PanelWrapper();
_x.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The clicked panel carries the product map in its tag
_holder_map = new anywheresoftware.b4a.objects.collections.Map();
_holder_map.setObject((java.util.Map)(_x.getTag()));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_showproduct.getObject()));
return "";
}
/**
 * The item count comes from the list that _imodel fills, so it changes only after _loadhsvitems
 * has parsed a response.
 */
public static int  _hsvnew_getitemcount() throws Exception{
return mostCurrent._imodel._newmap.getSize();
}
/**
 * Fills one card from position _position of _imodel._newmap. The same code is repeated for the two
 * other lists, so a change to the card layout must be made in all three bind methods.
 */
public static String  _hsvnew_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.PanelWrapper _v = null;
com.roundedimageview.mc7.MC7RoundedImageView _image = null;
anywheresoftware.b4a.objects.LabelWrapper _namet = null;
anywheresoftware.b4a.objects.LabelWrapper _price = null;
anywheresoftware.b4a.objects.PanelWrapper _tagpanel = null;
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._imodel._newmap.Get(_position)));
_v = new anywheresoftware.b4a.objects.PanelWrapper();
// The card's view tree from "HSVProductItems": the holder's child 0 is a panel whose children are
// the image at 0, the name at 1, the price at 2 and the tag panel at 4.
_v = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_image = new com.roundedimageview.mc7.MC7RoundedImageView();
_image = (com.roundedimageview.mc7.MC7RoundedImageView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.roundedimageview.mc7.MC7RoundedImageView(), (com.makeramen.roundedimageview.RoundedImageView)(_v.GetView((int) (0)).getObject()));
_namet = new anywheresoftware.b4a.objects.LabelWrapper();
_namet = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.GetView((int) (1)).getObject()));
_price = new anywheresoftware.b4a.objects.LabelWrapper();
_price = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.GetView((int) (2)).getObject()));
_tagpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_tagpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.GetView((int) (4)).getObject()));
// The "ax" value is loaded as an image URL into the rounded image view.
mostCurrent._hglide.Request(processBA).asBitmap().LoadUrl(BA.ObjectToString(_item.Get((Object)("ax")))).Into((anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_image.getObject()))));
_namet.setText(BA.ObjectToCharSequence(_item.Get((Object)("name"))));
_price.setText(BA.ObjectToCharSequence(mostCurrent._icodeclass._formatnumber(mostCurrent.activityBA,BA.ObjectToNumber(_item.Get((Object)("qeymat"))))));
// The raw map is stored on the tag panel so that _hsvitemsclick_click can hand it to the product
// screen.
_tagpanel.setTag((Object)(_item.getObject()));
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,_namet);
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,_price);
return "";
}
/**
 * Every card holder is 145 dip wide and 180 dip high before the shared item layout is loaded into
 * it.
 */
public static String  _hsvnew_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
_holder.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145)));
_holder.LoadLayout("HSVProductItems",mostCurrent.activityBA);
return "";
}
public static int  _hsvporbazdid_getitemcount() throws Exception{
return mostCurrent._imodel._porbazdidmap.getSize();
}
/**
 * Same steps as _hsvnew_onbindviewholder, reading from _imodel._porbazdidmap.
 */
public static String  _hsvporbazdid_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.PanelWrapper _v = null;
com.roundedimageview.mc7.MC7RoundedImageView _image = null;
anywheresoftware.b4a.objects.LabelWrapper _namet = null;
anywheresoftware.b4a.objects.LabelWrapper _price = null;
anywheresoftware.b4a.objects.PanelWrapper _tagpanel = null;
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._imodel._porbazdidmap.Get(_position)));
_v = new anywheresoftware.b4a.objects.PanelWrapper();
_v = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_image = new com.roundedimageview.mc7.MC7RoundedImageView();
_image = (com.roundedimageview.mc7.MC7RoundedImageView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.roundedimageview.mc7.MC7RoundedImageView(), (com.makeramen.roundedimageview.RoundedImageView)(_v.GetView((int) (0)).getObject()));
_namet = new anywheresoftware.b4a.objects.LabelWrapper();
_namet = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.GetView((int) (1)).getObject()));
_price = new anywheresoftware.b4a.objects.LabelWrapper();
_price = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.GetView((int) (2)).getObject()));
_tagpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_tagpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.GetView((int) (4)).getObject()));
mostCurrent._hglide.Request(processBA).asBitmap().LoadUrl(BA.ObjectToString(_item.Get((Object)("ax")))).Into((anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_image.getObject()))));
_namet.setText(BA.ObjectToCharSequence(_item.Get((Object)("name"))));
_price.setText(BA.ObjectToCharSequence(mostCurrent._icodeclass._formatnumber(mostCurrent.activityBA,BA.ObjectToNumber(_item.Get((Object)("qeymat"))))));
_tagpanel.setTag((Object)(_item.getObject()));
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,_namet);
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,_price);
return "";
}
public static String  _hsvporbazdid_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
_holder.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145)));
_holder.LoadLayout("HSVProductItems",mostCurrent.activityBA);
return "";
}
public static int  _hsvporfrosh_getitemcount() throws Exception{
return mostCurrent._imodel._porfroshmap.getSize();
}
/**
 * Same steps as _hsvnew_onbindviewholder, reading from _imodel._porfroshmap.
 */
public static String  _hsvporfrosh_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.PanelWrapper _v = null;
com.roundedimageview.mc7.MC7RoundedImageView _image = null;
anywheresoftware.b4a.objects.LabelWrapper _namet = null;
anywheresoftware.b4a.objects.LabelWrapper _price = null;
anywheresoftware.b4a.objects.PanelWrapper _tagpanel = null;
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(mostCurrent._imodel._porfroshmap.Get(_position)));
_v = new anywheresoftware.b4a.objects.PanelWrapper();
_v = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.GetView((int) (0)).getObject()));
_image = new com.roundedimageview.mc7.MC7RoundedImageView();
_image = (com.roundedimageview.mc7.MC7RoundedImageView) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new com.roundedimageview.mc7.MC7RoundedImageView(), (com.makeramen.roundedimageview.RoundedImageView)(_v.GetView((int) (0)).getObject()));
_namet = new anywheresoftware.b4a.objects.LabelWrapper();
_namet = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.GetView((int) (1)).getObject()));
_price = new anywheresoftware.b4a.objects.LabelWrapper();
_price = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_v.GetView((int) (2)).getObject()));
_tagpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_tagpanel = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_v.GetView((int) (4)).getObject()));
mostCurrent._hglide.Request(processBA).asBitmap().LoadUrl(BA.ObjectToString(_item.Get((Object)("ax")))).Into((anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_image.getObject()))));
_namet.setText(BA.ObjectToCharSequence(_item.Get((Object)("name"))));
_price.setText(BA.ObjectToCharSequence(mostCurrent._icodeclass._formatnumber(mostCurrent.activityBA,BA.ObjectToNumber(_item.Get((Object)("qeymat"))))));
_tagpanel.setTag((Object)(_item.getObject()));
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,_namet);
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,_price);
return "";
}
public static String  _hsvporfrosh_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _viewtype) throws Exception{
_holder.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
_holder.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (145)));
_holder.LoadLayout("HSVProductItems",mostCurrent.activityBA);
return "";
}
public static String  _imgvmenu_click() throws Exception{
// Opens the menu through ShowSecondaryMenu.
mostCurrent._slidemenu.ShowSecondaryMenu();
return "";
}
public static String  _imgvsearch_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_search.getObject()));
return "";
}
/**
 * The response is first parsed into the matching _imodel list. Then a new adapter is created whose
 * event prefix ("HSVNew", "HSVPorFrosh" or "HSVPorBazdid") must match the _hsv*_ handler names.
 * With an unknown job, neither step runs before setAdapter is called.
 */
public static String  _loadhsvitems(String _job,com.aghajari.freerv.Amir_RecyclerView _rv,String _response) throws Exception{
com.aghajari.freerv.Amir_RVAdapter _adapter = null;
try {
_adapter = new com.aghajari.freerv.Amir_RVAdapter();
switch (BA.switchObjectToInt(_job,"New","PorFrosh","PorBazdid")) {
case 0:
mostCurrent._imodel._createnewproduct(mostCurrent.activityBA,_response);
_adapter.Initialize(processBA,"HSVNew",_adapter.LOOP_NEVER);
 break;
case 1:
mostCurrent._imodel._createporfroshproduct(mostCurrent.activityBA,_response);
_adapter.Initialize(processBA,"HSVPorFrosh",_adapter.LOOP_NEVER);
 break;
case 2:
mostCurrent._imodel._createporbazdidproduct(mostCurrent.activityBA,_response);
_adapter.Initialize(processBA,"HSVPorBazdid",_adapter.LOOP_NEVER);
 break;
}
;
_rv.setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter)(_adapter.getObject()));
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
anywheresoftware.b4a.keywords.Common.LogImpl("73735568",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
return "";
}
public static String  _loadslideritems(String _response) throws Exception{
de.amberhome.viewpager.AHPageContainer _container = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
String _ax = "";
String _daste = "";
int _i = 0;
_container = new de.amberhome.viewpager.AHPageContainer();
_container.Initialize(mostCurrent.activityBA);
// A dots view left from an earlier load is removed first, so a reload does not stack indicators.
if (mostCurrent._ahdots.IsInitialized()) { 
mostCurrent._ahdots.RemoveView();};
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
_lst = new anywheresoftware.b4a.objects.collections.List();
// The response must be a top-level JSON array of objects. Each object gives an "ax" image URL and
// a "daste" page title. An empty array adds no pages.
_lst = _parser.NextArray();
_map = new anywheresoftware.b4a.objects.collections.Map();
{
final int step15 = 1;
final int limit15 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15 * 1)) ) {
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_ax = BA.ObjectToString(_map.Get((Object)("ax")));
_daste = BA.ObjectToString(_map.Get((Object)("daste")));
_container.AddPage((android.view.View)(_createpage(_ax).getObject()),_daste);
 }
};
mostCurrent._sliderimage.setPageContainer(_container);
mostCurrent._ahdots.Initialize(mostCurrent.activityBA);
mostCurrent._ahdots.setFillColor(((int)0xffff415b));
mostCurrent._ahdots.setPageColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._ahdots.setScaleRadiusCorrection((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._ahdots.setRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Page indicator dots sit on the bottom edge of the slider
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._ahdots.getObject()),(int) (0),(int) (mostCurrent._sliderimage.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The left padding is half the dots width minus 13 dip. For example, a width of 1080 px at density
// 3 gives 540 − 39 = 501 px.
mostCurrent._ahdots.setPaddings((int) ((mostCurrent._ahdots.getWidth()/(double)2)-(double)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (13)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),(int) (0));
mostCurrent._ahdots.setViewPager(mostCurrent._sliderimage);
mostCurrent._ahdots.setViewPagerAnimations(mostCurrent._sliderimage,mostCurrent._ahdots.Anim_CubeInTransformer);
// Slider state is reset to the new page count with the counter at 1, and auto-advance is started
// only after the pages exist.
_stitotal = _container.getCount();
_sticount = (int) (1);
_slidertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._slidemenu.setBehindOffset(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
return "";
}
public static String  _lv1_itemclick(int _position,Object _value) throws Exception{
// switchObjectToInt returns the position of the value in this list, not the value itself. So the
// case index differs from the menu code: value 5 (newest) is case 2, value 3 (best-selling) case 3,
// value 4 (most-viewed) case 4, value 7 case 5 and value 10 case 6. The separator codes 2 and 6
// match no case, so clicking them only hides the menus.
switch (BA.switchObjectToInt(_value,(Object)(0),(Object)(1),(Object)(5),(Object)(3),(Object)(4),(Object)(7),(Object)(10))) {
// "Home" sends all four requests again, as on first start.
case 0:
_sendrequestlist();
 break;
case 1:
_btnallproduct_click();
 break;
case 2:
_btnnew_click();
 break;
case 3:
_btnporfrosh_click();
 break;
case 4:
_btnporbazdid_click();
 break;
// Shows the about dialog through _createdialog.
case 5:
_createdialog(" با استعانت از خانم فاطمه الزهرا (س) این اپ راه در 1403/3/3 راه اندازی گردید\nhttp://www.shop.example\nمهندس کامران نیکو");
 break;
case 6:
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._activity_news.getObject()));
 break;
}
;
// Both menus are hidden after every click, whether or not the value matched a case.
mostCurrent._slidemenu.HideMenus();
return "";
}
/**
 * Runs once per process. The timers and the retry list are only created here, and _activity_create
 * initializes them.
 */
public static String  _process_globals() throws Exception{
_holder_map = new anywheresoftware.b4a.objects.collections.Map();
_holder_items = "";
_slidertimer = new anywheresoftware.b4a.objects.Timer();
_retrytimer = new anywheresoftware.b4a.objects.Timer();
_retryjobs = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * The job tag picks the endpoint appended to the host address, and the same tag is attached so the
 * response and error handlers can route on it. "Slide" sends no body parameters. The other three
 * send "tedad" with _tedadshoro and "tedad1" with _tedad. An unknown job sends nothing.
 */
public static String  _request(String _job,int _tedadshoro,int _tedad) throws Exception{
switch (BA.switchObjectToInt(_job,"Slide","New","PorFrosh","PorBazdid")) {
case 0:
mostCurrent._httprequest.POST(mostCurrent._appinfo._host_address+"showslider.php").setContentType(mostCurrent._appinfo._content_type).setUserAgent(mostCurrent._appinfo._user_agent).setOkHttpClient(mostCurrent._icodeclass._ohc(mostCurrent.activityBA)).setTag(_job).BuildAsString();
 break;
case 1:
mostCurrent._httprequest.POST(mostCurrent._appinfo._host_address+"show.php").setTag(_job).setContentType(mostCurrent._appinfo._content_type).setUserAgent(mostCurrent._appinfo._user_agent).setOkHttpClient(mostCurrent._icodeclass._ohc(mostCurrent.activityBA)).addBodyParameter("tedad",BA.NumberToString(_tedadshoro)).addBodyParameter("tedad1",BA.NumberToString(_tedad)).BuildAsString();
 break;
case 2:
mostCurrent._httprequest.POST(mostCurrent._appinfo._host_address+"showporforosh.php").setTag(_job).setContentType(mostCurrent._appinfo._content_type).setUserAgent(mostCurrent._appinfo._user_agent).setOkHttpClient(mostCurrent._icodeclass._ohc(mostCurrent.activityBA)).addBodyParameter("tedad",BA.NumberToString(_tedadshoro)).addBodyParameter("tedad1",BA.NumberToString(_tedad)).BuildAsString();
 break;
case 3:
mostCurrent._httprequest.POST(mostCurrent._appinfo._host_address+"showporbazdid.php").setTag(_job).setContentType(mostCurrent._appinfo._content_type).setUserAgent(mostCurrent._appinfo._user_agent).setOkHttpClient(mostCurrent._icodeclass._ohc(mostCurrent.activityBA)).addBodyParameter("tedad",BA.NumberToString(_tedadshoro)).addBodyParameter("tedad1",BA.NumberToString(_tedad)).BuildAsString();
 break;
}
;
return "";
}
public static String  _retrytimer_tick() throws Exception{
int _i = 0;
// Stopping the timer first makes each retry round a single run, and _fan_onerror starts it again
// for the next failure.
_retrytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step2 = 1;
final int limit2 = (int) (_retryjobs.getSize()-1);
// Each failed job is sent again with 0 and 10. For "New" this asks for 10 items, not the 15 that
// _sendrequestlist first requested.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2 * 1)) ) {
_request(BA.ObjectToString(_retryjobs.Get(_i)),(int) (0),(int) (10));
 }
};
// The queue is emptied once all queued jobs have been sent again.
_retryjobs.Clear();
return "";
}
/**
 * _anim is initialized with this activity before the requests go out, and each response removes
 * its panel. The slider timer is stopped and the menu offset is reset to the full width while the
 * content reloads. Responses are handled by tag, so their arrival order does not matter.
 */
public static String  _sendrequestlist() throws Exception{
mostCurrent._anim._initialize(mostCurrent.activityBA,mostCurrent._activity);
_slidertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._slidemenu.setBehindOffset(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_request("Slide",(int) (0),(int) (10));
_request("New",(int) (0),(int) (15));
_request("PorFrosh",(int) (0),(int) (10));
_request("PorBazdid",(int) (0),(int) (10));
return "";
}
/**
 * A swipe sets the counter to the page now shown. Because the tick moves to the counter before
 * advancing it, the tick after a swipe to page 2 calls GotoPage(2) and stays, and only the
 * following tick moves on.
 */
public static String  _sliderimage_pagechanged(int _position) throws Exception{
_sticount = _position;
return "";
}
public static String  _slidertimer_tick() throws Exception{
// GotoPage is called with the current counter before the counter advances. With 3 pages and the
// counter starting at 1, successive ticks call GotoPage with 1, 2, 0, 1, and so on.
mostCurrent._sliderimage.GotoPage(_sticount,anywheresoftware.b4a.keywords.Common.False);
// Wrap around to the first page after the last one (_stitotal - 1)
if (_sticount>=_stitotal-1) { 
// With 3 pages, a counter of 2 reaches the last index (3 − 1), so the next target is page 0.
_sticount = (int) (0);
 }else {
_sticount = (int) (_sticount+1);
 };
return "";
}
}
