// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static String packageName;
	public static Context applicationContext;
	public final Context context;
	public final BALayout vg;
	// The module whose subs the events call: its class (static subs) or a class module's instance.
	private final Object module;
	private boolean activityPaused;
	public Object sender;

	public BA(Context context, BALayout vg, Object module) {
		this.context = context;
		this.vg = vg;
		this.module = module;
		applicationContext = context.getApplicationContext();
		packageName = context.getPackageName();
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static void LogInfo(String message) {
		android.util.Log.i("B4A", message);
	}

	public void setActivityPaused(boolean value) {
		activityPaused = value;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, true, event, false, params);
	}

	public void raiseEventFromUI(Object sender, String event, Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	// Calls the module's sub _event (lower case) with Sender set to sender, and returns its result;
	// null when the module has no such sub.
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		if (activityPaused && !allowDuringPause) {
			return null;
		}
		String name = "_" + event.toLowerCase();
		for (Method method : (module instanceof Class ? (Class<?>) module : module.getClass()).getDeclaredMethods()) {
			if (method.getName().equals(name)) {
				Object previous = this.sender;
				this.sender = sender;
				try {
					return method.invoke(module, params);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e instanceof InvocationTargetException ? e.getCause() : e);
				} finally {
					this.sender = previous;
				}
			}
		}
		if (throwErrorIfMissing) {
			throw new RuntimeException("Sub " + name + " not found.");
		}
		return null;
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
