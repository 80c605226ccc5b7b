/*
 * Order screen for the product held in activity_main._holder_map. onCreate builds the
 * process-level processBA once. WaitForLayout then polls until the root layout has a size and
 * calls afterFirstLayout, which creates activityBA and raises globals, activity_create and
 * activity_resume, in that order. The static _-prefixed subs reach the views through mostCurrent.
 * activity_create fills an invoice from the map, and _btnsubmit_click checks the required fields
 * and posts the form through _request. A FAN response either closes the screen or, on error, lets
 * _retrytimer send the form again.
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

public class activity_buyproduct extends  androidx.appcompat.app.AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub below reads its views through it, so they act on the instance last created or resumed.
	 */
	public static activity_buyproduct mostCurrent;
	/**
	 * Static. onCreate resets it to false and WaitForLayout sets it, so afterFirstLayout runs at
	 * most once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and it reaches that sub
	 * as _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so the first onCreate in the process builds it and every later instance reuses it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive, so two copies of this screen do not stay open. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA paused.
     */
    public static boolean dontPause;

public static Class<?> getObject() {
		return activity_buyproduct.class;
	}
	/**
	 * Null means the sub has not been looked up yet; the first key press caches the answer.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    @Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
        mostCurrent = this;
		// On the first create in this process, processBA is built, the subs of this class are
		// loaded into it, and the display density is stored for BALayout.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "prilera.ir", "prilera.ir.activity_buyproduct");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Only a previous, still-alive instance is finished, never this one; a cleared weak
			// reference is skipped.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (activity_buyproduct).");
				p.finish();
			}
		}
        // processBA stays paused until afterFirstLayout or ResumeMessage unpauses it after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android allows window features to be requested only before content is set, so this must
        // come before setContentView.
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		
		// The shared activity reference stays empty until afterFirstLayout stores the new
		// activityBA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to StarterHelper.startFromActivity; when that returns true, it is also
        // posted here with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. For example, width 0 on the first run reposts
	 * the runnable. A later run that sees 1080 × 2000 writes those sizes into the layout params so
	 * they stay fixed, sets afterFirstLayout, and calls afterFirstLayout() on mostCurrent.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // Another instance may have become mostCurrent while this one waited for its layout; in
        // that case this one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "prilera.ir", "prilera.ir.activity_buyproduct");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "prilera.ir.activity_buyproduct", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals of the main class come first, then this activity's _globals.
        // _globals gives every view field a new wrapper before activity_create loads the layout
        // into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (activity_buyproduct) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity; if a newer instance is now current, no
		// resume is raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (activity_buyproduct) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create appear. It is
        // called by reflection, and any failure is only printed.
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
		// The list is created on first use, and onCreateOptionsMenu turns each entry into a menu
		// item.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true has built the menu itself, so the stored items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no stored items, false is returned and Android shows no menu.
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
			// A click raises "<eventName>_click", lower-cased, with the item title as sender; for
			// example, eventName "MnuHelp" gives "mnuhelp_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    // The hook may change the menu, and returning true keeps it shown.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is consumed at once and activity_keypress runs later from
			// a posted HandleKeyDelayed. Other keys run the sub synchronously and fall through to
			// super.onKeyDown when it returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
			android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result counts as handled. A false result for Back finishes the
			// activity; for any other key it reports the key as unhandled.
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
		// Same rule as activity_keypress, except that a false result never finishes the activity.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The intent is stored so that a later getIntent returns this newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before then skips the pause
        // event.
        if (_activity == null)
            return;
        // An instance that is no longer current raises no pause event.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (activity_buyproduct) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else
            BA.LogInfo("** Activity (activity_buyproduct) Pause event (activity is not paused). **");
        if (mostCurrent != null) {
            // The userclosed argument is isFinishing(): true after finish() or Back, false when
            // the screen only goes to the background.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Here mostCurrent is cleared, so static subs that run later find no current instance
        // until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
                mostCurrent = null;
            }

        // The instance is remembered only when it is not finishing, for example when another
        // screen covers it. The onCreate of a new instance then finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
       super.onDestroy();
	   previousOne = null;
       processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null while the first layout is still pending. afterFirstLayout then raises
        // activity_resume itself, so the posted message is only for later resumes.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume after onResume returns. It holds the instance weakly and checks twice
     * that it is still mostCurrent, so a resume posted before a pause, or before a newer instance
     * took over, is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            activity_buyproduct current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (activity_buyproduct) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		// The result goes to processBA first; the hook receives only the request and result codes,
		// not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // permissions and grantResults are parallel arrays. Each entry raises its own
        // activity_permissionresult with the permission name and whether it was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Process globals live in the main class, found as the package name plus ".main". Any
            // reflection failure is rethrown unchecked, which stops the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public prilera.ir.activity_anim _anim = null;
public anywheresoftware.b4a.objects.PanelWrapper _maintoolbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _tlbltitle = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgvback = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnoproduct = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblfactor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbuydetails = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtlastname = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtmobile = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtsabet = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtemail = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtcodeposti = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edtaddress = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edttozihat = null;
public com.telvirix.appcompat.wrapper.MaterialButtonWrapper _btnsubmit = null;
public com.torvalin.mc7.MC7FastNetworking _httprequest = null;
/**
 * Static and created by _process_globals, unlike the view fields; activity_create initializes it
 * again on each create.
 */
public static anywheresoftware.b4a.objects.Timer _retrytimer = null;
public prilera.ir.main _main = null;
public prilera.ir.activity_listproducts _activity_listproducts = null;
public prilera.ir.activity_main _activity_main = null;
public prilera.ir.activity_news _activity_news = null;
public prilera.ir.activity_products _activity_products = null;
public prilera.ir.activity_search _activity_search = null;
public prilera.ir.activity_showproduct _activity_showproduct = null;
public prilera.ir.appinfo _appinfo = null;
public prilera.ir.icodeclass _icodeclass = null;
public prilera.ir.imodel _imodel = null;
public prilera.ir.starter _starter = null;
/**
 * Loads the screen layout and styles the toolbar. Only when _holder_map is initialized and has an
 * "id" does it go on to load the order form, fill the invoice labels, and set up the FAN
 * networking events and the 3000 ms retry timer.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("layout_buyproducts",mostCurrent.activityBA);
mostCurrent._maintoolbar.setColor(((int)0xffff415b));
mostCurrent._tlbltitle.setText(BA.ObjectToCharSequence("ثبت سفارش"));
mostCurrent._icodeclass._setlabeltextsize(mostCurrent.activityBA,mostCurrent._tlbltitle);
mostCurrent._tlbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._imgvback.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"back.png",mostCurrent._imgvback.getWidth(),mostCurrent._imgvback.getHeight()).getObject()));
// Without a product, the screen shows _lblnoproduct and stops here. The form layout is then never
// loaded, and neither _httprequest nor _retrytimer is initialized.
if (mostCurrent._activity_main._holder_map.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || mostCurrent._activity_main._holder_map.ContainsKey((Object)("id"))==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblnoproduct.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
};
mostCurrent._scrollview1.getPanel().LoadLayout("items_buyproduct",mostCurrent.activityBA);
// The form panel is fixed at 790 dip, converted to pixels for the device, so the scroll view has a
// known content height.
mostCurrent._scrollview1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (790)));
// The text has three lines: a heading, the map's "name", and "qeymat" formatted by
// _icodeclass._formatnumber. _lblbuydetails below uses the same two values.
mostCurrent._lblfactor.setText(BA.ObjectToCharSequence("فاکتور خرید"+"\n"+"محصول: "+BA.ObjectToString(mostCurrent._activity_main._holder_map.Get((Object)("name")))+"\n"+"قیمت: "+mostCurrent._icodeclass._formatnumber(mostCurrent.activityBA,BA.ObjectToNumber(mostCurrent._activity_main._holder_map.Get((Object)("qeymat"))))));
mostCurrent._lblfactor.setTypeface((android.graphics.Typeface)(mostCurrent._icodeclass._textfont.getObject()));
mostCurrent._lblbuydetails.setText(BA.ObjectToCharSequence("مشخصات خریدار برای "+BA.ObjectToString(mostCurrent._activity_main._holder_map.Get((Object)("name")))+" به مبلغ "+mostCurrent._icodeclass._formatnumber(mostCurrent.activityBA,BA.ObjectToNumber(mostCurrent._activity_main._holder_map.Get((Object)("qeymat"))))));
mostCurrent._lblbuydetails.setTypeface((android.graphics.Typeface)(mostCurrent._icodeclass._textfont.getObject()));
// The prefix "FAN" sends the request's results to _fan_onresponse and _fan_onerror.
mostCurrent._httprequest.Initialize(processBA,"FAN");
// The prefix "RetryTimer" sends ticks to _retrytimer_tick, and only _fan_onerror enables the
// timer.
_retrytimer.Initialize(processBA,"RetryTimer",(long) (3000));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The || chain stops at the first empty field, so only that field gets a toast. Fields are checked
 * in this order: name, last name, mobile, codeposti, address. _edtsabet, _edtemail and _edttozihat
 * may stay empty.
 */
public static String  _btnsubmit_click() throws Exception{
if (_isempty(mostCurrent._edtname,"نام") || _isempty(mostCurrent._edtlastname,"نام خانوادگی") || _isempty(mostCurrent._edtmobile,"شماره موبایل") || _isempty(mostCurrent._edtcodeposti,"کد پستی") || _isempty(mostCurrent._edtaddress,"آدرس")) { 
return "";};
// The _anim panel is set up before the request and removed again by _fan_onresponse.
mostCurrent._anim._initialize(mostCurrent.activityBA,mostCurrent._activity);
_request();
return "";
}
public static String  _fan_onerror(String _error,String _job) throws Exception{
// A failed request is sent again 3 s later by _retrytimer_tick, not at once.
_retrytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The _job tag is not checked, because "Order" is the only request this screen sends.
 */
public static String  _fan_onresponse(String _response,String _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
try {
// The panel is removed first, so even a response that fails to parse clears it.
mostCurrent._anim._removepanel();
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_response);
_map = new anywheresoftware.b4a.objects.collections.Map();
// The response must be a JSON array whose first element is an object; for example,
// [{"result":"ok","message":"..."}] gives a map with both keys.
_map = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_parser.NextArray().Get((int) (0))));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_map.Get((Object)("message"))),anywheresoftware.b4a.keywords.Common.True);
// Only the result "ok" closes the screen. Any other result keeps the form open, with its entered
// values, after the message toast.
if ((BA.ObjectToString(_map.Get((Object)("result")))).equals("ok")) { 
mostCurrent._activity.Finish();};
 } 
       catch (Exception e10) {
			// Parse or cast failures are stored and logged but otherwise ignored, so the screen
			// stays open.
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("76422538",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),(int) (0));
 };
return "";
}
/**
 * Gives each view field a new, empty wrapper on every create; _retrytimer is not reset here
 * because it is process-wide.
 */
public static String  _globals() throws Exception{
mostCurrent._anim = new prilera.ir.activity_anim();
mostCurrent._maintoolbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._tlbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imgvback = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblnoproduct = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblfactor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbuydetails = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtlastname = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtmobile = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtsabet = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtemail = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtcodeposti = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edtaddress = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edttozihat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnsubmit = new com.telvirix.appcompat.wrapper.MaterialButtonWrapper();
mostCurrent._httprequest = new com.torvalin.mc7.MC7FastNetworking();
return "";
}
public static String  _imgvback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Trims the text before comparing, so a field holding only spaces counts as empty. It returns true
 * after showing a short toast that names the field's title.
 */
public static boolean  _isempty(anywheresoftware.b4a.objects.EditTextWrapper _edt,String _title) throws Exception{
if ((_edt.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا "+_title+" را وارد کنید"),anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _process_globals() throws Exception{
_retrytimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * POSTs to _appinfo._host_address plus "order.php" with the tag "Order". The body carries "id"
 * from _holder_map and the untrimmed text of all eight fields, and the result arrives at the FAN
 * subs.
 */
public static String  _request() throws Exception{
mostCurrent._httprequest.POST(mostCurrent._appinfo._host_address+"order.php").setTag("Order").setContentType(mostCurrent._appinfo._content_type).setUserAgent(mostCurrent._appinfo._user_agent).setOkHttpClient(mostCurrent._icodeclass._ohc(mostCurrent.activityBA)).addBodyParameter("id",BA.ObjectToString(mostCurrent._activity_main._holder_map.Get((Object)("id")))).addBodyParameter("name",mostCurrent._edtname.getText()).addBodyParameter("lastname",mostCurrent._edtlastname.getText()).addBodyParameter("mobile",mostCurrent._edtmobile.getText()).addBodyParameter("sabet",mostCurrent._edtsabet.getText()).addBodyParameter("email",mostCurrent._edtemail.getText()).addBodyParameter("codeposti",mostCurrent._edtcodeposti.getText()).addBodyParameter("address",mostCurrent._edtaddress.getText()).addBodyParameter("tozihat",mostCurrent._edttozihat.getText()).BuildAsString();
return "";
}
/**
 * Disabling the timer first makes each failure trigger exactly one resend. A further failure
 * enables it again, so resends repeat every 3 s until a response comes back.
 */
public static String  _retrytimer_tick() throws Exception{
_retrytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_request();
return "";
}
}
