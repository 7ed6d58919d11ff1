// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.keywords;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;

	public static int DipToCurrent(int length) {
		return (int) (length * BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	// Percent of the activity's width.
	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	// The view whose event is running.
	public static Object Sender(BA ba) {
		return ba.sender;
	}

	// Resumes the sub from the message queue once the milliseconds have passed.
	public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(() -> {
			try {
				sub.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, milliseconds);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		try (InputStream in = File.OpenInput(dir, fileName)) {
			return (CanvasWrapper.BitmapWrapper) CanvasWrapper.BitmapWrapper.ConvertToWrapper(
					new CanvasWrapper.BitmapWrapper(), BitmapFactory.decodeStream(in));
		}
	}

	// Calls the sub of the given module (a class, or a class module's instance).
	public static Object CallSubNew(BA ba, Object component, String sub) {
		// The fresh BA is never paused, so the sub always runs here; B4A's CallSub skips a sub of
		// a paused activity.
		return new BA(ba.context, ba.vg, component).raiseEvent(null, sub);
	}
}
