/*
 * Tests the appcompat wrappers, each test on a fresh Module activity. Views are made in one of two
 * ways. designer follows the path LoadLayout takes for custom designer views, and the other tests
 * call Initialize in code. The tests then click, toggle or select through the Android views and
 * check the event subs recorded in Module.log, read with last, got or await. child finds a view's
 * first child of a given class, for checks on a toolbar's inner views.
 */
package wrappers;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import com.telvirix.appcompat.wrapper.*;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** com.telvirix.appcompat.wrapper, made in code and as LoadLayout makes designer views. */
@RunWith(RobolectricTestRunner.class)
public class AppCompatTest {
    /** As LoadLayout makes a custom view: base panel, _initialize, DesignerCreateView(base, label, props). */
    static <T extends Common.DesignerCustomView> T designer(T w, String event, String text, Object... props) {
        // The base panel is placed in Module.layout at 300 by 60 and tagged, so a test can check
        // that the wrapper takes its parent and tag.
        PanelWrapper base = new PanelWrapper();
        base.Initialize(Module.activityBA, "");
        Module.layout.addView(base.getObject(), new BALayout.LayoutParams(0, 0, 300, 60));
        base.setTag("tag " + event);
        LabelWrapper lw = new LabelWrapper();
        lw.Initialize(Module.activityBA, "");
        // The label carries the designer text, such as a button's caption.
        lw.setText(text);
        HashMap<String, Object> m = new HashMap<>();
        // props alternate key and value, e.g. ("Value", 20, "MaxValue", 50) gives {Value=20,
        // MaxValue=50}; an odd count would read past the end of the array.
        for (int i = 0; i < props.length; i += 2) m.put((String) props[i], props[i + 1]);
        Map pm = new Map();
        // Wrapped in a B4A Map, the form DesignerCreateView takes.
        pm.setObject(m);
        // _initialize sets the event prefix before DesignerCreateView reads the base, label and
        // props.
        w._initialize(Module.activityBA, null, event);
        w.DesignerCreateView(base, lw, pm);
        return w;
    }

    @Test
    public void designerViewsTakeTheirPropsAndRaiseEvents() throws Exception {
        Module.start();
        MaterialButtonWrapper btn = designer(new MaterialButtonWrapper(), "Btn", "Buy", "ButtonColor", Color.RED);
        // The wrapper's view ends up in the same layout that held the base panel.
        assertSame(Module.layout, btn.getObject().getParent());
        assertEquals("tag Btn", btn.getTag());
        btn.getObject().performClick();
        // _btn_click records BA.senderHolder, so the sender must be the button's own view.
        assertSame(btn.getObject(), Module.last("btn_click"));

        MaterialEditTextWrapper edt = designer(new MaterialEditTextWrapper(), "Edt", "", "InputType", "NUMBERS", "Hint", "Mobile");
        // NUMBERS maps to input type 2, Android's TYPE_CLASS_NUMBER.
        assertEquals(2, edt.getObject().getInputType());
        assertEquals("Mobile", edt.getObject().getHint().toString());
        edt.setText("0912");
        Module.await("edt_textchanged", "0912");

        CheckBoxWrapper chk = designer(new CheckBoxWrapper(), "Chk", "Agree", "Checked", true);
        assertTrue(chk.getObject().isChecked());
        chk.getObject().performClick();
        // Designer Checked is true, so one click turns it off and the event carries false.
        assertEquals(false, Module.last("chk_checkedchange"));

        SwitchCompatWrapper sw = designer(new SwitchCompatWrapper(), "Sw", "Wifi", "OnText", "On", "ShowText", true);
        assertEquals("On", sw.getTextOn());
        sw.toggle();
        assertEquals(true, Module.last("sw_checkedchange"));

        MaterialSeekBarWrapper sb = designer(new MaterialSeekBarWrapper(), "Sb", "", "Value", 20, "MaxValue", 50);
        assertEquals(50, sb.getObject().getMax());
        sb.setValue(30);
        assertEquals(30, Module.last("sb_valuechanged"));

        SpinnerWrapper spn = designer(new SpinnerWrapper(), "Spn", "Pick", "DropDownTextColor", Color.BLUE);
        spn.Add("a");
        spn.Add("b");
        spn.setSelectedIndex(0);
        Module.idle();
        // Setting the index from code raises no event, so got returns null.
        assertNull(Module.got("spn_selectedindexchanged", null));
        spn.getObject().setSelection(1);
        // Element 1 is the first argument, the new index.
        assertEquals(1, Module.await("spn_selectedindexchanged", null)[1]);
        assertEquals("b", spn.getSelectedItem());

        ToolBarWrapper tb = designer(new ToolBarWrapper(), "Tb", "", "Theme", "DARK", "Title", "Shop", "PopupTheme", "DARK");
        // The menu listener is set up before items are added and clicked, so menu clicks reach
        // tb_menuitemclick.
        tb.InitMenuListener();
        assertEquals("Shop", tb.getTitle());
        tb.getMenu().Add(1, 0, "Cart", null);
        // The id passed matches the item added with id 1; the event is matched by the item's
        // title.
        tb.getObject().getMenu().performIdentifierAction(1, 0);
        Module.await("tb_menuitemclick", "Cart");

        ActionMenuWrapper am = designer(new ActionMenuWrapper(), "Am", "", "PopupTheme", "LIGHT");
        am.getMenu().Add(2, 0, "Share", null);
        am.getObject().getMenu().performIdentifierAction(2, 0);
        Module.await("am_menuitemclick", "Share");
    }

    @Test
    public void viewsMadeInCodeShowAndRaiseEvents() throws Exception {
        Module.start();
        RadioButtonWrapper one = new RadioButtonWrapper(), two = new RadioButtonWrapper();
        for (RadioButtonWrapper r : new RadioButtonWrapper[] {one, two}) {
            r.Initialize(Module.activityBA, "Rb");
            Module.layout.addView(r.getObject(), new BALayout.LayoutParams(0, 0, 100, 40));
        }
        one.getObject().performClick();
        two.getObject().performClick();
        // Two radio buttons in the same layout act as one group: checking the second unchecks the
        // first.
        assertFalse(one.getObject().isChecked());
        assertSame(two.getObject(), Module.last("rb_checkedchange"));

        ToolBarWrapper tb = new ToolBarWrapper();
        // The last argument is false here; the RTL test below shows that true mirrors the
        // toolbar's views.
        tb.Initialize(Module.activityBA, "Tb", false);
        Module.layout.addView(tb.getObject(), new BALayout.LayoutParams(0, 0, 300, 80));
        tb.setNavigationIconDrawable(new ColorDrawable(Color.RED));
        tb.getMenu().Add(3, 0, "Search", null);
        // The navigation icon is an ImageButton child of the toolbar, so every such child is
        // clicked.
        for (int i = 0; i < tb.getObject().getChildCount(); i++)
            if (tb.getObject().getChildAt(i) instanceof ImageButton) tb.getObject().getChildAt(i).performClick();
        tb.getObject().getMenu().performIdentifierAction(3, 0);
        Module.await("tb_navigationitemclick", null);
        Module.await("tb_menuitemclick", "Search");

        PopupMenuWrapper pm = new PopupMenuWrapper();
        pm.Initialize(Module.activityBA, "Pm", tb.getObject());
        pm.AddMenuItem(5, "Open", new ColorDrawable(Color.BLUE));
        pm.Show();
        pm.GetMenu().getObject().performIdentifierAction(5, 0);
        // Selecting the item and then closing raise pm_itemclicked and pm_closed in turn.
        pm.Close();
        Module.await("pm_itemclicked", "Open");
        Module.await("pm_closed", null);

        AlertDialogWrapper dlg = new AlertDialogWrapper();
        dlg.Initialize(Module.activityBA, "Dlg");
        dlg.setMessage("Prilera");
        dlg.setPositiveButton("OK");
        dlg.create();
        dlg.show();
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click handler receives AlertDialog.BUTTON_POSITIVE as its which argument.
        assertEquals(AlertDialog.BUTTON_POSITIVE, Module.await("dlg_onpositiveclick", null)[1]);
        Module.await("dlg_ondismiss", null);
        assertFalse(shown.isShowing());

        AppCompatBaseWrapper base = new AppCompatBaseWrapper();
        // The material action bar height is 56 dip, converted to pixels for the current screen.
        assertEquals(Common.DipToCurrent(56), base.GetMaterialActionBarHeight(Module.activityBA));
        assertTrue(base.GetStdActionBarHeight(Module.activityBA) > 0);
        assertNotEquals(-1, base.GetThemeAttribute(Module.activityBA, "colorPrimary"));
        View v = new View(Module.activityBA.context);
        base.SetClickEffect(Module.activityBA, v, false);
        // SetClickEffect gives the view a background.
        assertNotNull(v.getBackground());
    }

    static <T extends View> T child(ViewGroup g, Class<T> c) {
        for (int i = 0; i < g.getChildCount(); i++) if (c.isInstance(g.getChildAt(i))) return c.cast(g.getChildAt(i));
        return null;
    }

    @Test
    public void seekBarKeepsDesignerValueAndSpinnerReturnsStyledItem() throws Exception {
        Module.start();
        // Value 150 is above the default maximum of 100, so it survives only if MaxValue 200 is
        // applied first.
        MaterialSeekBarWrapper sb = designer(new MaterialSeekBarWrapper(), "Sb", "", "Value", 150, "MaxValue", 200);
        assertEquals(150, sb.getObject().getProgress());
        SpinnerWrapper spn = designer(new SpinnerWrapper(), "Spn", "Pick");
        spn.Add(new SpannableString("Bold"));
        spn.setSelectedIndex(0);
        // assertEquals calls "Bold".equals on the item, so getSelectedItem must return a String
        // with the text, not the SpannableString.
        assertEquals("Bold", spn.getSelectedItem());
    }

    @Test
    public void toolbarsKeepTheirOwnRtlElevationAndActionBar() throws Exception {
        Module.start();
        ToolBarWrapper a = new ToolBarWrapper(), b = new ToolBarWrapper();
        a.Initialize(Module.activityBA, "Tb", true);
        b.Initialize(Module.activityBA, "Tb", false);
        for (ToolBarWrapper t : new ToolBarWrapper[] {a, b})
            Module.layout.addView(t.getObject(), new BALayout.LayoutParams(0, 0, 300, 80));
        // Four items fill the toolbar's ActionMenuView; the ImageView looked up in it is the
        // overflow icon.
        for (int i = 0; i < 4; i++) a.getMenu().Add(10 + i, i, "Item " + i, null);
        // Several idle passes let the menu be laid out before its views are read.
        for (int i = 0; i < 5; i++) Module.idle();
        // In toolbar a, the RTL one, the overflow icon is turned -180 and the title 180; toolbar
        // b's title stays at 0, so the setting does not carry over between toolbars.
        assertEquals(-180f, child(child(a.getObject(), ActionMenuView.class), ImageView.class).getRotationY(), 0);
        a.setTitle("x");
        b.setTitle("y");
        assertEquals(180f, child(a.getObject(), TextView.class).getRotationY(), 0);
        assertEquals(0f, child(b.getObject(), TextView.class).getRotationY(), 0);

        b.setElevation(4);
        b.SetElevationAnimated(100, 10);
        // getElevation reports the target of 10 right after SetElevationAnimated is called.
        assertEquals(10f, b.getElevation(), 0);

        // SetAsActionbar makes this designer toolbar the action bar, so Hide and IsShowing act on
        // it.
        ToolBarWrapper ab = designer(new ToolBarWrapper(), "Tb", "", "Theme", "DARK", "SetAsActionbar", true);
        ab.Hide();
        assertFalse(ab.IsShowing());
    }
}
