/*
 * Checks that deleting from a detail screen asks first: the negative answer keeps the screen and
 * starts nothing, the positive one closes it and the main screen then lists only the other server.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeleteServerTest {

	@Test
	public void deleteAsksFirst() throws Exception {
		Activity main = App.addServer(App.start(), "web", "http://127.0.0.1:1/w");
		main = App.addServer(main, "zeta", "http://127.0.0.1:1/z");
		// Tile 0 is web, first by name.
		Activity detail = App.openTile(main, 0);

		answer(detail, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(detail.isFinishing());
		assertNull(shadowOf(detail).peekNextStartedActivity());

		answer(detail, DialogInterface.BUTTON_POSITIVE);
		App.await(detail::isFinishing);
		assertEquals(Arrays.asList("zeta"), App.tiles(App.next(detail)));
	}

	static void answer(Activity detail, int button) throws InterruptedException {
		// A real touch sequence inside the icon at (5, 5), not performClick, opens the dialog.
		App.tap(detail.findViewById(R.id.viewserver_imageViewDelete), 5, 5);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Delete Server ?", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// Waiting for the dialog to close lets the chosen button's handler finish before its
		// effect is checked.
		App.await(() -> !dialog.isShowing());
	}
}
