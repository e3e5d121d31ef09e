/*
 * Covers the horn screen: picking a horn loads its asset, a touch plays it at left volume 1.0 on
 * down and 0.0 on up, the volume keys stay within 0..max, Menu opens screen2, and Back finishes
 * the activity and kills the process.
 */
package it.fenrilix.trombastadio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class HornTest extends AppTest {
	@Test
	public void touchPlaysTheChosenHornAndOthersAreUnchecked() throws Exception {
		main m = start();
		m._radiobutton3.getObject().performClick();
		assertLoaded(m, "tromba3.ogg", main._soundid);
		assertFalse(m._radiobutton1.getChecked());
		assertTrue(m._radiobutton3.getChecked());
		long t = SystemClock.uptimeMillis();
		m.layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		m.layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
		// The down event plays the sound at full left volume, and the up event plays it again at
		// volume 0.
		assertEquals(main._soundid + "@1.0", AssetSoundPool.played.get(0));
		assertEquals(main._soundid + "@0.0", AssetSoundPool.played.get(1));

		m._radiobutton5.getObject().performClick();
		// The horn is changed, then main is paused and resumed; the check after idle() expects
		// tromba5 to be the sound loaded for the current id.
		controller.pause().resume();
		idle();
		assertLoaded(m, "tromba5.ogg", main._soundid);
	}

	@Test
	public void keysChangeVolumeWithinRangeAndBackOrMenuLeave() {
		main m = start();
		AudioManager audio = (AudioManager) m.getSystemService(Context.AUDIO_SERVICE);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Starting at the maximum checks the top clamp: volume up stays at max, and volume down
		// then gives max-1.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
		m.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		m.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Starting at 0 checks the bottom clamp: volume down stays at 0.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		m.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		m.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals("it.fenrilix.trombastadio.screen2", shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
		assertTrue(m.isFinishing());
		// Robolectric records the kill, so the check holds without ending the JVM.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
