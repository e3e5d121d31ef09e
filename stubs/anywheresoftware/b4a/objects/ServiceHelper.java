// Replacement of the generator's service helper, written from this app's callers; this app has no starter service.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: there is no starter service to wait for, the activity goes on at once. */
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean doNotStartService) {
			return true;
		}
	}
}
