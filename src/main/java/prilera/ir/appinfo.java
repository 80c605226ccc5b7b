/*
 * Holds the process-wide backend settings that every module reads as statics. They stay empty
 * until `main.initializeProcessGlobals` calls `_process_globals` to fill them. `getObject` always
 * throws, so this module cannot be passed where an activity or service class is expected.
 */
package prilera.ir;

import anywheresoftware.b4a.keywords.Common;

public class appinfo {
	private static appinfo mostCurrent = new appinfo();
	
/******shop backend base url, ends with "/"***/	
public static String _host_address = "";
public static String _content_type = "";
public static String _user_agent = "";
public Common __c = null;
public main _main = null;
public activity_buyproduct _activity_buyproduct = null;
public activity_listproducts _activity_listproducts = null;
public activity_main _activity_main = null;
public activity_news _activity_news = null;
public activity_products _activity_products = null;
public activity_search _activity_search = null;
public activity_showproduct _activity_showproduct = null;
public icodeclass _icodeclass = null;
public imodel _imodel = null;
public starter _starter = null;


public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * The default address is the stand-in server (stubs/server) on this machine's loopback, default port.
 */
public static String  _process_globals() throws Exception{
// Keeps the trailing slash that the field's rule requires. `AppHarness.startApp` overwrites this
// value after `main` has run the process globals, so tests reach their own server's port.
_host_address = "http://127.0.0.1:8080/";
_content_type = "application/x-www-form-urlencoded";
_user_agent = "Mozilla/5.0 (Linux; Android) prilera.ir";
return "";
}
}
