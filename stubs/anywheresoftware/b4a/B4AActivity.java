// Replacement of the generator's activity interface, written from this app's callers: what the runtime asks of an activity.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
