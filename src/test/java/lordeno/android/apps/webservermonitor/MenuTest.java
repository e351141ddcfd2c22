/*
 * Checks the three-item options menu of the main and add screens: More Apps opens a market search,
 * About shows a dialog with a Close button, and Exit finishes every open screen, not just the one
 * it was picked on.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void menuOffersMoreAppsAboutAndExit() throws Exception {
		Activity main = App.start();
		// Built directly, not from the main screen, so both screens are open when Exit is picked.
		Activity add = Robolectric.buildActivity(AddNewServerActivity.class).setup().get();

		select(main, R.id.menumoreapps);
		Intent market = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:ExamplePublisher", market.getDataString());

		select(add, R.id.menuabout);
		AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("About", shadowOf(about).getTitle().toString());
		assertEquals("Copyright \u00a9 2014 Example Studio", shadowOf(about).getMessage().toString());
		assertEquals("Close", about.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		select(add, R.id.menuexit);
		// Exit was picked on the add screen, yet the main screen is finishing too.
		assertTrue(main.isFinishing());
		assertTrue(add.isFinishing());
	}

	/** Builds the screen's options menu as the window does and picks one of its items. */
	static void select(Activity screen, int item) {
		Menu menu = new RoboMenu(screen);
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertEquals(3, menu.size());
		// The options-panel feature makes onMenuItemSelected pass the item to
		// onOptionsItemSelected, as the window would.
		assertTrue(screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(item)));
	}
}
