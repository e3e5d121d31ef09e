// Replacement of the generator's object wrapper, written from this app's callers: holds the Android object that a wrapper stands for.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}
}
