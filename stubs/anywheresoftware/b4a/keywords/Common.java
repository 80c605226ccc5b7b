// Stands in for the B4A runtime: Common keywords (all static: generated code reads them through a null __c).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Locale;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true, False = false;
	public static Object Null = null;
	public static float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final File File = new File();

	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String eventName);

		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * activitySize(ba, true));
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * activitySize(ba, false));
	}

	private static int activitySize(BA ba, boolean width) {
		BALayout vg = ba.vg;
		if (vg == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			vg = ba.sharedProcessBA.activityBA.get().vg;
		int size = vg == null ? 0 : width ? BALayout.widthOf(vg) : BALayout.heightOf(vg);
		if (size > 0)
			return size;
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	static Activity activityOf(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return a == null ? null : a.activity;
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Context c = activityOf(ba);
		Intent i;
		if (activity instanceof Intent)
			i = (Intent) activity;
		else {
			Class<?> cls = activity instanceof Class ? (Class<?>) activity
					: Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
			i = new Intent(c != null ? c : BA.applicationContext, cls);
		}
		if (c == null) {
			c = BA.applicationContext;
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		c.startActivity(i);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) throws IOException {
		return LoadBitmapSample(dir, file, 0, 0);
	}

	/** Decodes with the largest power-of-two subsampling that keeps the bitmap at least width x height. */
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int width, int height) throws IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (width > 0 && height > 0) {
			o.inJustDecodeBounds = true;
			decode(dir, file, o);
			o.inJustDecodeBounds = false;
			o.inSampleSize = 1;
			while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height)
				o.inSampleSize *= 2;
		}
		Bitmap b = decode(dir, file, o);
		if (b == null)
			throw new IOException("Cannot decode bitmap: " + file);
		CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
		w.setObject(b);
		return w;
	}

	private static Bitmap decode(String dir, String file, BitmapFactory.Options o) throws IOException {
		InputStream in = File.ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(file)
				: new FileInputStream(new java.io.File(dir, file));
		try {
			return BitmapFactory.decodeStream(in, null, o);
		} finally {
			in.close();
		}
	}

	public static void LogImpl(String id, String message, int color) {
		Log.i("B4A", String.valueOf(message));
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.sharedProcessBA.lastException);
		return e;
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns as soon as the dialog is shown, and its only button is a fixed "OK". B4A's Msgbox,
	 * by contrast, is modal and blocks until the user closes it.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Activity a = activityOf(ba);
		AlertDialog d = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setPositiveButton("OK", null).create();
		d.show();
		Msgbox.current = new WeakReference<android.app.Dialog>(d);
	}
}
