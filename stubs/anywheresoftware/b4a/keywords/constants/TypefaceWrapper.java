// Stands in for the B4A runtime: Typeface keyword.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	/**
	 * Falls back to the default typeface when the asset cannot be loaded; the real keyword lets
	 * the load error reach the caller.
	 */
	public static Typeface LoadFromAssets(String file) {
		try {
			return Typeface.createFromAsset(BA.applicationContext.getAssets(), file);
		} catch (RuntimeException e) {
			Log.w("B4A", "font asset not loaded: " + file, e);
			return Typeface.DEFAULT;
		}
	}
}
