// Stands in for the B4A runtime: tracks the message box shown by Common.Msgbox.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;

public class Msgbox {
	public static boolean isDismissing;
	public static WeakReference<Dialog> current;

	public static void dismiss(boolean onPause) {
		Dialog d = current == null ? null : current.get();
		if (d != null && d.isShowing()) {
			isDismissing = true;
			d.dismiss();
		}
		current = null;
	}
}
