// Replacement of the generator's runtime permissions library, written from this app's callers.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	/** Raises activity_permissionresult(permission, true) through the message queue when granted, else asks the activity. */
	public void CheckAndRequest(BA ba, String permission) {
		if (BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, new Object[] {permission, true});
		} else {
			Activity activity = ba.currentActivity();
			activity.requestPermissions(new String[] {permission}, 1);
		}
	}

	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = new java.io.File(anywheresoftware.b4a.objects.streams.File.getDirDefaultExternal(), subFolder);
		dir.mkdirs();
		return dir.toString();
	}
}
