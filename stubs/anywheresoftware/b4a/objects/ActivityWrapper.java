// Replacement of the generator's activity wrapper, written from this app's callers: layouts, views, menu items, touches.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

import java.lang.reflect.Field;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
	private final BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(final BA ba, final String eventName) {
		if (ba.subExists(eventName + "_touch")) {
			getObject().setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent e) {
					ba.raiseEvent(getObject(), eventName + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
		}
	}

	/** Inflates res/layout/name and binds each view with an id to the activity's field _id, raising its events as id_event. */
	@SuppressWarnings("unchecked")
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		BALayout vg = ba.vg;
		int first = vg.getChildCount();
		// B4A's LoadLayout reads a designer .bal file from the assets instead.
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		LayoutInflater.from(ba.context).inflate(id, vg, true);
		// Only direct children are bound; B4A also binds nested views.
		for (int i = first; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v.getId() == View.NO_ID)
				continue;
			String name = ba.context.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
			// A view with an id but no _name field makes this throw; B4A skips undeclared views.
			Field f = ba.activity.getClass().getField("_" + name);
			ViewWrapper<View> w = (ViewWrapper<View>) f.get(ba.activity);
			w.setObject(v);
			w.innerInitialize(ba, name);
		}
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}

	public void AddMenuItem2(CharSequence title, String eventName, Bitmap bitmap) {
		Drawable icon = new android.graphics.drawable.BitmapDrawable(ba.context.getResources(), bitmap);
		((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title, icon, eventName, false));
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public void OpenMenu() {
		ba.activity.openOptionsMenu();
	}

	public void Finish() {
		ba.activity.finish();
	}
}
