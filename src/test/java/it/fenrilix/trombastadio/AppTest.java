/*
 * Shared base for the Robolectric tests of main and screen2. Each test starts main through an
 * ActivityController. A shadow of SoundPool records each load and play in static collections,
 * which @Before clears together with screen2's static pick. The helpers answer blocking dialogs
 * from an idle handler, check a loaded sound id against the asset's offset, and compare background
 * pixels. Because all this state is static, each test depends on that reset running first.
 */
package it.fenrilix.trombastadio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Looper;
import android.os.MessageQueue;

import java.io.FileDescriptor;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/** Starts main as Android would; answers its modal dialogs; sees which asset SoundPool loaded and what it played. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.AssetSoundPool.class)
public abstract class AppTest {
	@Implements(SoundPool.class)
	public static class AssetSoundPool extends ShadowSoundPool {
		/**
		 * The key is the sound id handed back, counting from 1 in load order; the value is the
		 * offset for a file-descriptor load or the path for a path load, so the third load gets id
		 * 3.
		 */
		static final HashMap<Integer, Object> loaded = new HashMap<Integer, Object>();
		static final List<String> played = new ArrayList<String>();

		@Implementation
		protected int _load(FileDescriptor fd, long offset, long length, int priority) {
			// size()+1 is taken before the put, which makes the first id 1.
			loaded.put(loaded.size() + 1, offset);
			return loaded.size();
		}

		@Override
		@Implementation
		protected int load(String path, int priority) {
			loaded.put(loaded.size() + 1, path);
			return loaded.size();
		}

		@Implementation
		protected int _play(int soundId, float left, float right, int priority, int loop, float rate, int playerId) {
			played.add(soundId + "@" + left);
			return 1;
		}
	}

	@Before
	public void resetProcess() {
		// Process-static values are reset so that one test's pick or loads don't leak into the
		// next.
		screen2._selectedteam = 0;
		AssetSoundPool.loaded.clear();
		AssetSoundPool.played.clear();
		// Storage is mounted by default so that main can write its files; a test that wants
		// removed storage overrides this.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	static ActivityController<main> controller;

	static main start() {
		// setup() takes main through create, start, resume and visible, as Android would.
		controller = Robolectric.buildActivity(main.class).setup();
		return controller.get();
	}

	static void idle() {
		// Running the main looper for 50 ms lets posted runnables run, such as BA's 5 ms layout
		// polls and events raised from the UI.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	/** Clicks these buttons of the next modal dialogs, one each, while a dialog waits for its answer. */
	static void answer(final int... buttons) {
		// Msgbox.show pulls messages itself while its dialog waits, and the queue runs idle
		// handlers whenever it empties, so this handler fires inside that wait.
		Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
			int next;
			Dialog clicked;

			public boolean queueIdle() {
				Dialog d = ShadowDialog.getLatestDialog();
				// clicked keeps one dialog from being answered twice while it is still closing.
				if (d != null && d != clicked && d.isShowing()) {
					clicked = d;
					((AlertDialog) d).getButton(buttons[next++]).performClick();
				}
				// Returning false after the last button removes the handler.
				return next < buttons.length;
			}
		});
	}

	/** The asset that SoundPool loaded under this id, told by its offset in the package. */
	static void assertLoaded(main m, String asset, int soundId) throws Exception {
		// Only the start offset is needed, so the descriptor is closed at once; _load stored the
		// offset that SoundPool was given.
		AssetFileDescriptor fd = m.getAssets().openFd(asset);
		fd.close();
		assertEquals(asset, fd.getStartOffset(), AssetSoundPool.loaded.get(soundId));
	}

	/** True when the activity's background shows this asset's (solid) colour. */
	static boolean backgroundShows(main m, String asset) throws Exception {
		// A single pixel stands for the whole image, which holds only for solid-colour assets.
		int colour = BitmapFactory.decodeStream(m.getAssets().open(asset)).getPixel(1, 1);
		return ((BitmapDrawable) m.layout.getBackground()).getBitmap().getPixel(1, 1) == colour;
	}

	static String read(java.io.File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
