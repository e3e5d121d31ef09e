// Replacement of the generator's list view wrapper, written from screen2's calls: single lines and the item click event.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private ArrayAdapter<String> items;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName + "_itemclick";
		items = new ArrayAdapter<String>(ba.context, android.R.layout.simple_list_item_1);
		setObject(new ListView(ba.context));
		getObject().setAdapter(items);
		getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ba.raiseEvent(getObject(), event, position, items.getItem(position));
			}
		});
	}

	public void AddSingleLine(String text) {
		items.add(text);
	}
}
