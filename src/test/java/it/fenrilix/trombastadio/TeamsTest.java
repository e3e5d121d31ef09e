/*
 * Covers the options menu and the team list. tapMenu opens the menu from Button3 and fires the
 * item whose title matches. pickTeam starts screen2 with the intent that main sent, checks the
 * list, taps one position, and then resumes main as Android would on return. Other tests check the
 * share chooser, the privacy policy view, that Esci finishes and kills the process, and that
 * GifDecoder gives each frame and its delay from a two-frame GIF written to a temporary folder.
 */
package it.fenrilix.trombastadio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import com.android.internal.view.menu.MenuBuilder;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

import anywheresoftware.b4a.agraham.gifdecoder.GifDecoder;

public class TeamsTest extends AppTest {
	/** Button3 opens the options menu; the item of this title is tapped. */
	private static void tapMenu(main m, String title) {
		m._button3.getObject().performClick();
		Menu menu = shadowOf(m).getOptionsMenu();
		assertNotNull("Button3 opens the menu", menu);
		for (int i = 0; i < menu.size(); i++) {
			// Every item with a matching title is fired; if none matches, nothing happens apart
			// from the idle.
			if (menu.getItem(i).getTitle().toString().equals(title))
				((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
		}
		// Lets the events that the item posted run before the checks.
		idle();
	}

	/** Screen2, started with main's intent, picks the entry at this position; main comes back. */
	private static void pickTeam(main m, int position) {
		Intent intent = shadowOf(m).getNextStartedActivity();
		assertEquals("it.fenrilix.trombastadio.screen2", intent.getComponent().getClassName());
		// main is paused first, as Android pauses it when screen2 covers it.
		controller.pause();
		screen2 s = Robolectric.buildActivity(screen2.class, intent).setup().get();
		ListView list = s._listview1.getObject();
		// The list must hold 28 entries, with "juve" at position 1 and the default team last, at
		// 27.
		assertEquals(28, list.getAdapter().getCount());
		assertEquals("juve", list.getAdapter().getItem(1));
		assertEquals("bomboletta da stadio", list.getAdapter().getItem(27));
		shadowOf(list).performItemClick(position);
		// The tap must close screen2.
		assertTrue(s.isFinishing());
		// Resuming main is what makes it read screen2's pick; idle() then runs the events it
		// posted.
		controller.resume();
		idle();
	}

	@Test
	public void pickedTeamSetsBackgroundConfigAndFlag() throws Exception {
		main m = start();
		tapMenu(m, "Squadre");
		pickTeam(m, 1);
		// Position 1 gives 2, since screen2 adds one to the position.
		assertEquals(2, screen2._selectedteam);
		File dir = m.getExternalFilesDir(null);
		assertTrue(backgroundShows(m, "juve.jpg"));
		assertEquals("1=juve\n", read(new File(dir, "config.ini")));
		assertTrue(new File(dir, "frame0.png").exists());
		assertEquals(View.VISIBLE, m._flag.getObject().getVisibility());

		tapMenu(m, "Squadre");
		// Picking the last entry goes back to the default team: its background, config.ini
		// rewritten, and the flag hidden.
		pickTeam(m, 27);
		assertTrue(backgroundShows(m, "bomboletta da stadio.jpg"));
		assertEquals("1=bomboletta da stadio\n", read(new File(dir, "config.ini")));
		assertEquals(View.GONE, m._flag.getObject().getVisibility());
	}

	@Test
	public void shareAndPrivacyPolicyStartTheirIntents() {
		main m = start();
		tapMenu(m, "Condividi");
		Intent chooser = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the plain-text ACTION_SEND intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.trombastadio", send.getStringExtra(Intent.EXTRA_TEXT));

		tapMenu(m, "Privacy Policy");
		Intent view = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://trombastadio.example/public/trombastadio_privacy_policy.html", view.getDataString());
	}

	@Test
	public void esciFinishesAndEndsTheApp() {
		main m = start();
		tapMenu(m, "Esci");
		assertTrue(m.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void gifDecoderGivesEachFrameAndItsDelay() throws Exception {
		File dir = Files.createTempDirectory("gif").toFile();
		Files.write(new File(dir, "two.gif").toPath(), new byte[] {71, 73, 70, 56, 57, 97, 2, 0, 2, 0, -16, 0, 0, -1, 0, 0, 0, 0, 0, 33, -7, 4, 0, 10, 0, 0, 0,
				33, -1, 11, 78, 69, 84, 83, 67, 65, 80, 69, 50, 46, 48, 3, 1, 0, 0, 0, 44, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2, 2, -124, 81, 0,
				33, -7, 4, 0, 30, 0, 0, 0, 44, 0, 0, 0, 0, 2, 0, 2, 0, -128, 0, 0, -1, 0, 0, 0, 2, 2, -124, 81, 0, 59});
		GifDecoder gif = new GifDecoder();
		// Load takes the folder and the file name separately.
		gif.Load(dir.toString(), "two.gif");
		assertEquals(2, gif.getFrameCount());
		// The delay and the colour of pixel (1,1) are checked for each frame index in turn.
		assertEquals(100, gif.Delay(0));
		assertEquals(300, gif.Delay(1));
		assertEquals(Color.RED, gif.Frame(0).getPixel(1, 1));
		assertEquals(Color.BLUE, gif.Frame(1).getPixel(1, 1));
	}
}
