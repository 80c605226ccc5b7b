/*
 * Builds a full-screen loading overlay on a given activity: a coloured panel holding a caption
 * label and an animated indicator, which the caller can later remove. _initialize must run first;
 * it calls innerInitialize, which creates the view wrappers through class_globals before they are
 * initialized and placed. _removepanel then clears the panel and detaches it.
 */
package prilera.ir;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class activity_anim extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once. The static htSubs table is loaded from the class by
     * the first instance and reused by later ones. class_globals runs afterwards in both modes, so
     * the view fields are never null when _initialize uses them.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "prilera.ir.activity_anim");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
    
        }
        // In shell mode the globals method is invoked reflectively by name; otherwise it is raised
        // as an event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", prilera.ir.activity_anim.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlloading = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblloading = null;
public de.donmanfred.AVLoadingIndicatorViewWrapper _indianim = null;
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
public prilera.ir.starter _starter = null;
public String  _class_globals() throws Exception{
_pnlloading = new anywheresoftware.b4a.objects.PanelWrapper();
_lblloading = new anywheresoftware.b4a.objects.LabelWrapper();
_indianim = new de.donmanfred.AVLoadingIndicatorViewWrapper();
return "";
}
/**
 * Each wrapper must be initialized before AddView. The event prefix "PnlLoading" links panel
 * clicks to _pnlloading_click.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
_pnlloading.Initialize(ba,"PnlLoading");
_lblloading.Initialize(ba,"lblLoading");
_indianim.Initialize(ba,9);
// Full-screen loading panel with a caption near the bottom and a centred indicator
_activity.AddView((android.view.View)(_pnlloading.getObject()),__c.PerXToCurrent((float) (0),ba),__c.PerYToCurrent((float) (0),ba),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// The label is 35 dip high with its top 40 dip above the bottom, so it ends 5 dip above the
// panel's lower edge.
_pnlloading.AddView((android.view.View)(_lblloading.getObject()),__c.PerXToCurrent((float) (0),ba),__c.PerYToCurrent((float) (100),ba)-__c.DipToCurrent((int) (40)),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (35)));
// Horizontally centred: 34.375 percent plus half of the 31.25 percent width puts its middle at 50
// percent.
_pnlloading.AddView((android.view.View)(_indianim.getObject()),__c.PerXToCurrent((float) (34.375),ba),__c.PerYToCurrent((float) (39.560439560439563493513),ba),__c.PerXToCurrent((float) (31.25),ba),__c.PerYToCurrent((float) (17.582417582417582041773),ba));
// Keeps the overlay above any views already on the activity.
_pnlloading.BringToFront();
_pnlloading.setColor(-48805);
_lblloading.setText(BA.ObjectToCharSequence("در حال بارگذاری"));
_lblloading.setGravity(__c.Gravity.CENTER);
_icodeclass._setlabeltextsize(ba,_lblloading);
_lblloading.setTextColor(__c.Colors.White);
_indianim.setIndicatorColor(__c.Colors.White);
return "";
}
public String  _pnlloading_click() throws Exception{
return "";
}
/**
 * Empties the panel's children first, then removes the panel from its parent.
 */
public String  _removepanel() throws Exception{
_pnlloading.RemoveAllViews();
_pnlloading.RemoveView();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception{
// Records the sender, then reports every name as not found.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
