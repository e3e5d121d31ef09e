// Replacement of the generator's audio recording app launcher, written from this app's callers: only its initialization is called.
package anywheresoftware.b4a.audio;

public class AudioRecordApp {
	private String eventName;

	public void Initialize(String eventName) {
		// The name is only kept; B4A's AudioRecordApp also records and raises RecordComplete.
		this.eventName = eventName;
	}
}
