// Replacement of the generator's Map, written from this app's callers: keys kept in the order they were put.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map {
	private final LinkedHashMap<Object, Object> map = new LinkedHashMap<Object, Object>();

	public void Initialize() {
		map.clear();
	}

	public int getSize() {
		return map.size();
	}

	public Object GetKeyAt(int index) {
		return new ArrayList<Object>(map.keySet()).get(index);
	}

	public Object GetValueAt(int index) {
		return new ArrayList<Object>(map.values()).get(index);
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}
}
