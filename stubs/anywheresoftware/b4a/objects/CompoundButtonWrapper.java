// Replacement of the generator's check box and radio button wrappers, written from this app's callers: checked state and its event.
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper<T> {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton button, boolean checked) {
				ba.raiseEvent(getObject(), eventName + "_checkedchange", checked);
			}
		});
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	/**
	 * Checking one leaves the others checked here; B4A unchecks the other radio buttons of the
	 * same parent.
	 */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
	}
}
