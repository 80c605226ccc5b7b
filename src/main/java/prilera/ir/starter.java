/*
 * Service that creates the process `BA` when the process starts through it rather than through
 * `main`, and runs all modules' process globals via `main.initializeProcessGlobals`. It then
 * forwards create, start and destroy as service events, whose subs here are empty.
 * `START_NOT_STICKY` means the system does not restart it after the process is killed. `onBind`
 * returns null, so it cannot be bound.
 */
package prilera.ir;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service{
    static starter mostCurrent;
	public static BA processBA;
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "prilera.ir", "prilera.ir.starter");
            try {
                // Looked up by reflection from the package name. `main`'s `processGlobalsRun` flag
                // makes this a no-op if `main` already ran the globals, and makes `main` skip them
                // later. Any failure becomes a `RuntimeException`, so service creation fails.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
        }
        BA.LogInfo("** Service (starter) Create **");
        processBA.raiseEvent(null, "service_create");
    }
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        processBA.raiseEvent(null, "service_start");
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public prilera.ir.main _main = null;
public prilera.ir.activity_buyproduct _activity_buyproduct = null;
public prilera.ir.activity_listproducts _activity_listproducts = null;
public prilera.ir.activity_main _activity_main = null;
public prilera.ir.activity_news _activity_news = null;
public prilera.ir.activity_products _activity_products = null;
public prilera.ir.activity_search _activity_search = null;
public prilera.ir.activity_showproduct _activity_showproduct = null;
public prilera.ir.appinfo _appinfo = null;
public prilera.ir.icodeclass _icodeclass = null;
public prilera.ir.imodel _imodel = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
return "";
}
}
