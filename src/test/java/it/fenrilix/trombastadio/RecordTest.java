/*
 * Covers recording the user's own sound from Button2 and from RadioButton6. The answers to the
 * blocking dialogs are queued with answer() before each click. startMain reaches main._recorder's
 * private MediaRecorder by reflection and sets "none" as its output, so that any recording shows
 * up as a changed output path. The checks cover the recorder's source, format and encoder, the
 * recording being what SoundPool loaded, the toast text, and the fall-back to the first horn when
 * the user cancels or has no permission.
 */
package it.fenrilix.trombastadio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

public class RecordTest extends AppTest {
	/**
	 * START and STOP share the positive button because each of the two dialogs in turn is answered
	 * with it; ANNULLA is the neutral button, which the Msgbox stub also returns on a dismiss
	 * without a click.
	 */
	private static final int START = DialogInterface.BUTTON_POSITIVE, STOP = DialogInterface.BUTTON_POSITIVE, ANNULLA = DialogInterface.BUTTON_NEUTRAL;
	private main m;
	private File recording;
	private ShadowMediaRecorder recorder;

	/** Main started; the recorder marked as not set up, so that a recording shows by its output path. */
	private void startMain(boolean withRecording) throws Exception {
		m = start();
		// withRecording creates an empty Record1.wav, so that main finds an earlier recording
		// there.
		recording = new File(m.getExternalFilesDir(null), "Record1.wav");
		if (withRecording)
			assertTrue(recording.createNewFile());
		// The wrapper's MediaRecorder sits in a field named "recorder", reached by reflection.
		Field f = main._recorder.getClass().getDeclaredField("recorder");
		f.setAccessible(true);
		MediaRecorder real = (MediaRecorder) f.get(main._recorder);
		real.setOutputFile("none");
		recorder = shadowOf(real);
	}

	private void assertRecordedAndLoaded() {
		assertEquals(recording.toString(), recorder.getOutputPath());
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(MediaRecorder.OutputFormat.THREE_GPP, recorder.getOutputFormat());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, recorder.getAudioEncoder());
		// After recording, the recorder must be back in its initial state.
		assertEquals(ShadowMediaRecorder.STATE_INITIAL, recorder.getState());
		// The recording's path itself must be what was loaded under the current sound id.
		assertEquals(recording.toString(), AssetSoundPool.loaded.get(main._soundid));
		assertEquals("Registrazione effettuata...", ShadowToast.getTextOfLatestToast());
	}

	private void assertBackToFirstHorn() {
		assertEquals("Registrazione annullata...", ShadowToast.getTextOfLatestToast());
		assertTrue(m._radiobutton1.getChecked());
		assertFalse(m._radiobutton6.getChecked());
	}

	@Test
	public void recordButtonDeletesOldRecordingRecordsAndLoadsIt() throws Exception {
		startMain(true);
		// The answers are queued before the click because the click blocks inside the dialog's
		// message loop.
		answer(START, STOP);
		m._button2.getObject().performClick();
		// The old file was deleted, and the shadow recorder writes no new file.
		assertFalse(recording.exists());
		assertRecordedAndLoaded();
	}

	@Test
	public void recordButtonAnnullaRecordsNothing() throws Exception {
		startMain(true);
		answer(ANNULLA);
		m._button2.getObject().performClick();
		assertTrue(recording.exists());
		// Cancelling must leave the recorder untouched, so the output path is still "none".
		assertEquals("none", recorder.getOutputPath());
	}

	@Test
	public void ownSoundWithPermissionRecordsAndLoads() throws Exception {
		startMain(false);
		// Permission is granted before the click, so no request is made.
		shadowOf(m.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		answer(START, STOP);
		m._radiobutton6.getObject().performClick();
		idle();
		assertRecordedAndLoaded();
		assertFalse(m._radiobutton1.getChecked());
	}

	@Test
	public void ownSoundDeniedRecordsNothingAndGoesBackToFirstHorn() throws Exception {
		startMain(false);
		answer(START, STOP);
		m._radiobutton6.getObject().performClick();
		// Without a grant, main asks for RECORD_AUDIO, and the result is then fed back by hand as
		// denied, with request code 1.
		assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO}, shadowOf(m).getLastRequestedPermission().requestedPermissions);
		m.onRequestPermissionsResult(1, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {PackageManager.PERMISSION_DENIED});
		idle();
		// The most recent message logged under tag B4A must be "No permission".
		assertEquals("No permission", ShadowLog.getLogsForTag("B4A").get(ShadowLog.getLogsForTag("B4A").size() - 1).msg);
		assertEquals("none", recorder.getOutputPath());
		assertBackToFirstHorn();
	}

	@Test
	public void ownSoundAnnullaGoesBackToFirstHorn() throws Exception {
		startMain(false);
		answer(ANNULLA);
		m._radiobutton6.getObject().performClick();
		assertBackToFirstHorn();
		assertLoaded(m, "tromba.ogg", main._soundid);
	}

	@Test
	public void ownSoundWithRecordingLoadsItWithoutAsking() throws Exception {
		startMain(true);
		m._radiobutton6.getObject().performClick();
		// An existing recording is loaded straight away, with no dialog shown.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(recording.toString(), AssetSoundPool.loaded.get(main._soundid));
	}
}
