/*
 * Keeps seven static lists of records, one each for new products, porfrosh, porbazdid, products,
 * the product list, search results and news, and fills them from JSON text. Each _create method
 * resets its list and refills it from a JSON array of objects. The two _update methods parse the
 * same shape but append to the product-list and search lists instead. _process_globals creates the
 * list wrappers and _initialize initializes them; every field starts as null, so _process_globals
 * must run before any other method. Each list stores the plain java.util.Map of each JSON object,
 * one per array element.
 */
package prilera.ir;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class imodel {
	private static imodel mostCurrent = new imodel();
	
/******create new products map***/	
public static anywheresoftware.b4a.objects.collections.List _newmap = null;	
/******create porfrosh map***/	
public static anywheresoftware.b4a.objects.collections.List _porfroshmap = null;	
/******create porbazdid map***/		
public static anywheresoftware.b4a.objects.collections.List _porbazdidmap = null;
/******create products map***/		
public static anywheresoftware.b4a.objects.collections.List _poroductsmap = null;	
/******create products list map***/		
public static anywheresoftware.b4a.objects.collections.List _listporoductsmap = null;	
/******create search map***/		
public static anywheresoftware.b4a.objects.collections.List _searchporoductsmap = null;	
/******create news map ***/
public static anywheresoftware.b4a.objects.collections.List _newsmap = null;	
public Common __c = null;
public main _main = null;
public activity_buyproduct _activity_buyproduct = null;
public activity_listproducts _activity_listproducts = null;
public activity_main _activity_main = null;
public activity_news _activity_news = null;
public activity_products _activity_products = null;
public activity_search _activity_search = null;
public activity_showproduct _activity_showproduct = null;
public appinfo _appinfo = null;
public icodeclass _icodeclass = null;
public starter _starter = null;


/**
 * The module is used only through its static methods; the instance accessor always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");}
/**
 * Replaces the contents of _listporoductsmap with the objects of the JSON array in _t;
 * _updatelistporoducts later adds to the same list.
 */
public static String  _createlistporoducts(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
// The list is emptied before parsing, so if _t is not a valid JSON array the method throws and
// leaves the list empty rather than holding old items.
_listporoductsmap.Initialize();
_listporoductsmap.Clear();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_ls = new anywheresoftware.b4a.objects.collections.List();
// NextArray expects the text to be a JSON array; an array of 3 objects yields a 3-element list.
_ls = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _ls;
index1 = 0;
// The size is read once; an empty array "[]" skips the loop and leaves the list empty.
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
// Each element must be a JSON object, because it is cast to java.util.Map. Any other element
// throws ClassCastException, and the list then keeps only the elements added before it.
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
// The plain java.util.Map is stored rather than the wrapper, so the list holds bare map entries.
_listporoductsmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
/**
 * Rebuilds _newmap from the JSON array in _t, in array order, using the same reset-then-append
 * steps as the other create methods.
 */
public static String  _createnewproduct(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _nm = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
_newmap.Initialize();
_newmap.Clear();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_nm = new anywheresoftware.b4a.objects.collections.List();
_nm = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _nm;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
_newmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
/**
 * Rebuilds _newsmap the same way; a news array of 5 objects leaves exactly 5 maps, whatever the
 * list held before.
 */
public static String  _createnews(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
_newsmap.Initialize();
_newsmap.Clear();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _ls;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
_newsmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
/**
 * Rebuilds _porbazdidmap from the array in _t; a failure partway leaves it holding only the
 * elements parsed before the failure.
 */
public static String  _createporbazdidproduct(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _lpb = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
_porbazdidmap.Initialize();
_porbazdidmap.Clear();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_lpb = new anywheresoftware.b4a.objects.collections.List();
_lpb = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _lpb;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
_porbazdidmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
/**
 * Rebuilds _porfroshmap; duplicate objects in the array are kept, since nothing checks for them.
 */
public static String  _createporfroshproduct(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _lp = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
_porfroshmap.Initialize();
_porfroshmap.Clear();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_lp = new anywheresoftware.b4a.objects.collections.List();
_lp = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _lp;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
_porfroshmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
/**
 * Rebuilds _poroductsmap from the array in _t, replacing anything a previous call stored.
 */
public static String  _createporoducts(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _lpoducts = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
_poroductsmap.Initialize();
_poroductsmap.Clear();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_lpoducts = new anywheresoftware.b4a.objects.collections.List();
_lpoducts = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _lpoducts;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
_poroductsmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
/**
 * Rebuilds _searchporoductsmap; _updatesearchporoduct appends further results to the same list.
 */
public static String  _createsearchporoduct(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _ls = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
_searchporoductsmap.Initialize();
_searchporoductsmap.Clear();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_ls = new anywheresoftware.b4a.objects.collections.List();
_ls = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _ls;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
_searchporoductsmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
/**
 * Initializes all seven lists. It needs the wrappers created by _process_globals; without them the
 * first line hits a null field.
 */
public static String  _initialize(BA _ba) throws Exception{
_newmap.Initialize();
_porfroshmap.Initialize();
_porbazdidmap.Initialize();
_poroductsmap.Initialize();
_listporoductsmap.Initialize();
_searchporoductsmap.Initialize();
_newsmap.Initialize();
return "";
}
/**
 * Creates the seven list wrappers, which have no backing list until _initialize or the matching
 * create method initializes them.
 */
public static String  _process_globals() throws Exception{
_newmap = new anywheresoftware.b4a.objects.collections.List();
_porfroshmap = new anywheresoftware.b4a.objects.collections.List();
_porbazdidmap = new anywheresoftware.b4a.objects.collections.List();
_poroductsmap = new anywheresoftware.b4a.objects.collections.List();
_listporoductsmap = new anywheresoftware.b4a.objects.collections.List();
_searchporoductsmap = new anywheresoftware.b4a.objects.collections.List();
_newsmap = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Appends the array's objects after the existing items of _listporoductsmap without clearing it: a
 * list of 10 followed by an update of 10 holds 20, and repeated items are not removed. The list
 * must already have been initialized by _initialize or _createlistporoducts.
 */
public static String  _updatelistporoducts(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _ulp = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_ulp = new anywheresoftware.b4a.objects.collections.List();
_ulp = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _ulp;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
_listporoductsmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
/**
 * Appends to _searchporoductsmap as _updatelistporoducts does. An empty array "[]" leaves the list
 * unchanged, and text that is not a JSON array throws at NextArray, before anything is added.
 */
public static String  _updatesearchporoduct(BA _ba,String _t) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparser = null;
anywheresoftware.b4a.objects.collections.List _usp = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
BA.IterableList group1;
int index1;
int groupLen1;
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparser.Initialize(_t);
_usp = new anywheresoftware.b4a.objects.collections.List();
_usp = _jsonparser.NextArray();
_mp = new anywheresoftware.b4a.objects.collections.Map();
group1 = _usp;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group1.Get(index1));
_searchporoductsmap.Add(_mp.getObject());
index1++;
}
;
return "";
}
}
