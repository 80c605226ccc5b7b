/*
 * Changes the divider lines of a ListView through reflection, either hiding them or giving them a
 * chosen color and height. Both subs point a Reflection object at the native ListView, call
 * setDivider with a ColorDrawable, then call setDividerHeight. innerInitialize must run first so
 * that ba and the shared sub map exist.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;

public class listlineclear extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call. The sub lookup table is loaded once and kept in the
     * static htSubs, so later instances reuse it. In shell mode it raises CREATE and returns
     * before class_globals is raised.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.listlineclear");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                this.ba.raiseEvent2(null, true, "CREATE", true, "b4a.example.listlineclear", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String  _clear(anywheresoftware.b4a.objects.ListViewWrapper _lst) throws Exception{
Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_ref = new Reflection();
_ref.Target = (Object)(_lst.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(__c.Colors.Transparent,0);
// The parameter type is given explicitly so that the Drawable overload of setDivider is matched.
_ref.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
// A height of 0 also removes the space the divider takes up. The value travels as a string, and
// the type name tells Reflection to convert it to int.
_ref.RunMethod2("setDividerHeight",BA.NumberToString(0),"java.lang.int");
return "";
}
public String  _setlinesetting(anywheresoftware.b4a.objects.ListViewWrapper _lst,int _mycolor,int _mywidth) throws Exception{
Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_ref = new Reflection();
_ref.Target = (Object)(_lst.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(_mycolor,0);
_ref.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
// _mywidth becomes the divider height in pixels, so 2 gives a two-pixel line in _mycolor.
_ref.RunMethod2("setDividerHeight",BA.NumberToString(_mywidth),"java.lang.int");
return "";
}
/**
 * Records the sender and reports that this class handles no sub by that name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

public String _class_globals() throws Exception{
return "";
}
}
