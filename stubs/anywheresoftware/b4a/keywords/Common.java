// Replacement of the generator's keywords, written from this app's callers: sizes, bitmaps, dialogs, logs, activities.
package anywheresoftware.b4a.keywords;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Starts at 1, so DipToCurrent returns its input unchanged; in B4A, Density is the device's
	 * scale.
	 */
	public static float Density = 1;

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static class Gravity {
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class KeyCodes {
		public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
		public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
		public static final int KEYCODE_VOLUME_DOWN = KeyEvent.KEYCODE_VOLUME_DOWN;
		public static final int KEYCODE_VOLUME_UP = KeyEvent.KEYCODE_VOLUME_UP;
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;

		public double getApproximateScreenSize() {
			return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
		}
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length + 0.5f);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
		return LoadBitmapResize(dir, fileName, 0, 0, true);
	}

	/** Width or height 0: the bitmap keeps its size. */
	public static AbsObjectWrapper<Bitmap> LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) throws IOException {
		InputStream in = File.OpenInput(dir, fileName);
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (bmp == null)
			throw new IOException("Error loading bitmap: " + fileName);
		if (width > 0 && height > 0) {
			if (keepAspectRatio) {
				float scale = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
				width = Math.max(1, Math.round(bmp.getWidth() * scale));
				height = Math.max(1, Math.round(bmp.getHeight() * scale));
			}
			bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
		}
		AbsObjectWrapper<Bitmap> w = new AbsObjectWrapper<Bitmap>();
		w.setObject(bmp);
		return w;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon argument is ignored here; B4A's Msgbox2 shows it in the dialog.
		return anywheresoftware.b4a.Msgbox.show(ba.context, message, title, positive, cancel, negative);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** An intent is started as it is; a name starts the app's activity of that name. */
	public static void StartActivity(BA ba, Object activity) {
		android.app.Activity current = ba.currentActivity();
		Intent intent;
		if (activity instanceof Intent) {
			intent = (Intent) activity;
		} else {
			String name = current.getClass().getPackage().getName() + "." + String.valueOf(activity).toLowerCase(BA.cul);
			intent = new Intent().setClassName(current, name);
		}
		current.startActivity(intent);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
		ba.waitFor(event, sub);
	}
}
