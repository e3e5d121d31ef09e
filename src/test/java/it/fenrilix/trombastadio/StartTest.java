/*
 * Covers main's start-up: each layout view is bound to its "_" field, a first start writes
 * config.ini with the default team and sets background, menu, banner, flag and default sound, a
 * saved team is read back with its flag and frame files, and with removed storage a warning is
 * shown and the default team is used without writing.
 */
package it.fenrilix.trombastadio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import anywheresoftware.b4a.objects.ViewWrapper;

public class StartTest extends AppTest {
	@Test
	public void firstStartWritesDefaultTeamAndBuildsScreen() throws Exception {
		main m = start();
		for (String view : new String[] {"RadioButton1", "RadioButton2", "RadioButton3", "RadioButton4", "RadioButton5", "RadioButton6", "Button2", "Button3"}) {
			// The field name is "_" plus the lower-cased view name, for example "_radiobutton1".
			ViewWrapper<?> bound = (ViewWrapper<?>) main.class.getField("_" + view.toLowerCase()).get(m);
			assertSame(view, m.findViewById(m.getResources().getIdentifier(view, "id", m.getPackageName())), bound.getObject());
		}
		// config.ini holds one line, "1=<team>".
		assertEquals("1=bomboletta da stadio\n", read(new File(m.getExternalFilesDir(null), "config.ini")));
		assertEquals("bomboletta da stadio", main._currentteam);
		assertTrue(backgroundShows(m, "bomboletta da stadio.jpg"));
		// Four menu items are expected; the second is "Condividi" and has an icon.
		assertEquals(4, m.menuItems.size());
		assertEquals("Condividi", m.menuItems.get(1).title);
		assertNotNull(m.menuItems.get(1).drawable);
		// The banner is added straight to the activity layout.
		assertSame(m.layout, m._bannerad.getObject().getParent());
		// The default team shows no flag; a named team such as juve makes the flag visible.
		assertEquals(View.GONE, m._flag.getObject().getVisibility());
		assertLoaded(m, "tromba.ogg", main._soundid);
	}

	@Test
	public void savedTeamIsReadBackWithItsFlag() throws Exception {
		File dir = org.robolectric.RuntimeEnvironment.getApplication().getExternalFilesDir(null);
		// Written before start() so that main reads it during creation.
		Files.write(new File(dir, "config.ini").toPath(), "1=juve\n".getBytes());
		main m = start();
		assertEquals("juve", main._currentteam);
		assertTrue(backgroundShows(m, "juve.jpg"));
		assertEquals(View.VISIBLE, m._flag.getObject().getVisibility());
		assertNotNull(m._flag.getObject().getDrawable());
		assertTrue(new File(dir, "frame0.png").exists());
		assertTrue(new File(dir, "frame0.jpg").exists());
	}

	@Test
	public void unwritableCardWarnsThenUsesDefaultTeam() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// The answer is queued before start() because the warning blocks during creation.
		answer(DialogInterface.BUTTON_POSITIVE);
		main m = start();
		assertEquals("Impossibile scrivere sulla card!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("bomboletta da stadio", main._currentteam);
		// With no writable storage, config.ini must not exist after start-up.
		assertFalse(new File(m.getExternalFilesDir(null), "config.ini").exists());
		assertEquals(4, m.menuItems.size());
	}
}
