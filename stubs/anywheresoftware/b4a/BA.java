// Stands in for the B4A runtime: BA, the per-module event dispatcher.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	@Retention(RetentionPolicy.RUNTIME) public @interface ShortName { String value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Version { float value(); }
	@Retention(RetentionPolicy.RUNTIME) public @interface Author { String value(); }

	public interface IterableList {
		int getSize();
		Object Get(int index);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** State shared by the BAs of one module (and the class BAs created under them). */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public volatile boolean isActivityPaused = true;
		public Exception lastException;
	}

	public static Context applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final Object eventTarget;
	public final String className;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;

	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.eventTarget = null;
		this.className = className;
		if (processBA != null) {
			this.sharedProcessBA = processBA.sharedProcessBA;
			this.htSubs = processBA.htSubs;
		} else {
			this.sharedProcessBA = new SharedProcessBA();
			this.htSubs = new HashMap<String, Method>();
		}
		if (context != null && (applicationContext == null || applicationContext != context.getApplicationContext())) {
			applicationContext = context.getApplicationContext();
			packageName = pkg != null ? pkg : applicationContext.getPackageName();
		}
		if (handler.getLooper() != Looper.getMainLooper())
			handler = new Handler(Looper.getMainLooper());
	}

	public BA(BA parent, Object eventTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.eventTarget = eventTarget;
		this.className = className;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.htSubs = htSubs != null ? htSubs : new HashMap<String, Method>();
	}

	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods()) {
			String n = m.getName();
			if (n.length() > 1 && n.charAt(0) == '_') {
				m.setAccessible(true);
				htSubs.put(n.substring(1).toLowerCase(cul), m);
			}
		}
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", msg);
	}

	public static void Log(String msg) {
		Log.i("B4A", msg);
	}

	/**
	 * Always false in this stub, so any branch meant for the debug shell is never taken; the real
	 * runtime gives true when the app runs under its rapid debug shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public boolean subExists(String sub) {
		return htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	/**
	 * Runs no hook sub and always gives false in this stub; the real runtime invokes a matching
	 * hook sub when the module declares one and returns its answer.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/**
	 * Empty in this stub, so a result never reaches the object that started the activity; the real
	 * runtime passes it on to that object's callback.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
		if (!allowDuringPause && sharedProcessBA.isActivityPaused) {
			Log.i("B4A", "event dropped while paused: " + event);
			return null;
		}
		String sub = event.toLowerCase(cul);
		if (params == null)
			params = new Object[0];
		if (eventTarget instanceof SubDelegator) {
			try {
				Object r = ((SubDelegator) eventTarget).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			} catch (Exception e) {
				report(sub, e);
				return null;
			}
		}
		Method m = htSubs.get(sub);
		if (m == null) {
			if (throwIfMissing)
				throw new RuntimeException("Sub " + sub + " was not found.");
			return null;
		}
		Object previous = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventTarget, params);
		} catch (InvocationTargetException e) {
			report(sub, e.getCause());
		} catch (Exception e) {
			report(sub, e);
		} finally {
			senderHolder.set(previous);
		}
		return null;
	}

	private void report(String sub, Throwable t) {
		Log.e("B4A", "Error in sub " + sub, t);
		t.printStackTrace();
		setLastException(t instanceof Exception ? (Exception) t : new RuntimeException(t));
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, boolean throwIfMissing, final Object[] params) {
		raiseEventFromUI(sender, event, params);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Boolean)
			return (Boolean) o ? 1 : 0;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String NumberToString(int n) {
		return String.valueOf(n);
	}

	public static int switchObjectToInt(Object v, Object... cases) {
		for (int i = 0; i < cases.length; i++) {
			Object c = cases[i];
			if (v == null ? c == null : v.equals(c))
				return i;
			if (v instanceof Number && c instanceof Number && ((Number) v).doubleValue() == ((Number) c).doubleValue())
				return i;
		}
		return -1;
	}
}
