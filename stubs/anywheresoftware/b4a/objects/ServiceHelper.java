// Stands in for the B4A runtime: starts the starter service module before the first activity runs.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** Starts <package>.starter when it exists; true: the caller posts its runnable itself. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean fromService) {
			try {
				Class<?> c = Class.forName(BA.packageName + ".starter");
				if (Service.class.isAssignableFrom(c))
					activity.startService(new Intent(activity, c));
			} catch (ClassNotFoundException e) {
				// no starter service module
			}
			return true;
		}
	}
}
