// Stands in for the B4A runtime: LoadLayout from src/main/assets/<layout>.json, then the designer script.
package anywheresoftware.b4a.keywords;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

public class LayoutBuilder {
	private static final String[] LABEL_PROPS = { "text", "hint", "textColor", "textSize", "gravity", "singleLine", "inputType" };
	static double scaleRate;

	/**
	 * The rate is stored but loadLayout never reads it in this stub, whereas the B4A runtime uses
	 * the scale rate when a designer script calls AutoScale.
	 */
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void loadLayout(ViewGroup parent, String layout, BA ba) throws Exception {
		String lower = layout.toLowerCase(BA.cul);
		// Layouts are read from JSON assets in this stub, unlike the B4A runtime, which loads the
		// binary .bal files that the visual designer writes.
		JSONArray items = new JSONArray(readAsset(lower + ".json"));
		Object target = ba.eventTarget != null ? ba.eventTarget : Common.activityOf(ba);
		HashMap<String, ViewGroup> containers = new HashMap<String, ViewGroup>();
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject o = items.getJSONObject(i);
			String name = o.getString("name").toLowerCase(BA.cul);
			String type = o.getString("type");
			String event = o.optString("event", name).toLowerCase(BA.cul);
			String parentName = o.optString("parent", "").toLowerCase(BA.cul);
			ViewGroup into = parentName.length() == 0 ? parent : containers.get(parentName);
			if (into == null)
				throw new RuntimeException(layout + ": unknown parent " + parentName);
			PanelWrapper placer = new PanelWrapper();
			placer.setObject(into);
			ViewWrapper<?> vw;
			Object bound;
			if (type.indexOf('.') < 0) {
				vw = builtIn(type);
				vw.Initialize(ba, event);
				placer.AddView(vw.getObject(), dip(o, "left", 0), dip(o, "top", 0), dip(o, "width", ViewGroup.LayoutParams.WRAP_CONTENT),
						dip(o, "height", ViewGroup.LayoutParams.WRAP_CONTENT));
				apply(vw, o);
				if (vw instanceof ScrollViewWrapper) {
					PanelWrapper inner = ((ScrollViewWrapper) vw).getPanel();
					if (o.has("innerHeight"))
						inner.setHeight(dip(o, "innerHeight", 0));
					containers.put(name, inner.getObject());
				} else if (vw instanceof PanelWrapper)
					containers.put(name, (ViewGroup) vw.getObject());
				bound = vw;
			} else {
				PanelWrapper base = new PanelWrapper();
				base.Initialize(ba, "");
				placer.AddView(base.getObject(), dip(o, "left", 0), dip(o, "top", 0), dip(o, "width", 0), dip(o, "height", 0));
				apply(base, o);
				LabelWrapper lw = new LabelWrapper();
				lw.Initialize(ba, "");
				apply(lw, o);
				HashMap<String, Object> props = new HashMap<String, Object>();
				JSONObject p = o.optJSONObject("props");
				if (p != null)
					for (Iterator<String> k = p.keys(); k.hasNext();) {
						String key = k.next();
						props.put(key, value(p.get(key)));
					}
				for (String key : LABEL_PROPS)
					if (o.has(key))
						props.put(key, value(o.get(key)));
				Map pm = new Map();
				pm.setObject(props);
				Object cv = Class.forName(type).getDeclaredConstructor().newInstance();
				((Common.DesignerCustomView) cv)._initialize(ba, null, event);
				((Common.DesignerCustomView) cv).DesignerCreateView(base, lw, pm);
				if (cv instanceof ViewWrapper)
					vw = (ViewWrapper<?>) cv;
				else {
					ConcreteViewWrapper c = new ConcreteViewWrapper();
					c.setObject(cv instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) cv).getObject() instanceof View
							? (View) ((AbsObjectWrapper<?>) cv).getObject() : base.getObject());
					vw = c;
				}
				if (vw.getObject() instanceof ViewGroup)
					containers.put(name, (ViewGroup) vw.getObject());
				bound = cv;
			}
			bind(target, name, bound, vw.getObject());
			views.put(name, new ViewWrapperAndAnchor(vw));
		}
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + lower);
		} catch (ClassNotFoundException e) {
			return;
		}
		Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class,
				int.class, int.class, float.class);
		try {
			m.invoke(null, ba, parent, Common.GetDeviceLayoutValues(ba), new HashMap<String, Object>(), views, BALayout.widthOf(parent),
					BALayout.heightOf(parent), Common.Density);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	private static ViewWrapper<?> builtIn(String type) {
		switch (type) {
		case "Panel": return new PanelWrapper();
		case "Label": return new LabelWrapper();
		case "Button": return new ButtonWrapper();
		case "EditText": return new EditTextWrapper();
		case "ImageView": return new ImageViewWrapper();
		case "ScrollView": return new ScrollViewWrapper();
		case "ListView": return new ListViewWrapper();
		default: throw new RuntimeException("Unknown view type: " + type);
		}
	}

	private static int dip(JSONObject o, String key, int def) {
		return o.has(key) ? (int) Math.round(o.optDouble(key) * Common.Density) : def;
	}

	private static Object value(Object v) {
		if (v instanceof Long && (Long) v == ((Long) v).intValue())
			return ((Long) v).intValue();
		return v == JSONObject.NULL ? null : v;
	}

	private static void apply(ViewWrapper<?> vw, JSONObject o) throws Exception {
		View v = vw.getObject();
		if (o.has("color"))
			vw.setColor(o.getInt("color"));
		if (o.has("visible"))
			vw.setVisible(o.getBoolean("visible"));
		if (o.has("enabled"))
			vw.setEnabled(o.getBoolean("enabled"));
		if (o.has("tag"))
			vw.setTag(o.get("tag"));
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			if (o.has("text"))
				t.setText(o.getString("text"));
			if (o.has("hint"))
				t.setHint(o.getString("hint"));
			if (o.has("textColor"))
				t.setTextColor(o.getInt("textColor"));
			if (o.has("textSize"))
				t.setTextSize((float) o.getDouble("textSize"));
			if (o.has("gravity"))
				t.setGravity(o.getInt("gravity"));
			if (o.has("singleLine"))
				t.setSingleLine(o.getBoolean("singleLine"));
			if (o.has("inputType"))
				t.setInputType(o.getInt("inputType"));
		}
		if (vw instanceof ImageViewWrapper && o.has("image"))
			((ImageViewWrapper) vw).SetBackgroundImageNew(Common.LoadBitmap(File.ASSETS, o.getString("image")).getObject());
	}

	/** Sets the module's _name field (an instance field of the activity or class object) when it exists. */
	@SuppressWarnings("unchecked")
	private static void bind(Object target, String name, Object wrapper, View view) throws Exception {
		if (target == null)
			return;
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			Field f;
			try {
				f = c.getDeclaredField("_" + name);
			} catch (NoSuchFieldException e) {
				continue;
			}
			f.setAccessible(true);
			Class<?> t = f.getType();
			if (!t.isInstance(wrapper)) {
				if (!AbsObjectWrapper.class.isAssignableFrom(t))
					return;
				AbsObjectWrapper<Object> w = (AbsObjectWrapper<Object>) t.getDeclaredConstructor().newInstance();
				w.setObject(view);
				wrapper = w;
			}
			f.set(target, wrapper);
			return;
		}
	}

	private static String readAsset(String file) throws Exception {
		InputStream in = BA.applicationContext.getAssets().open(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;)
				out.write(b, 0, n);
			return out.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
