/*
 * Checks that a detail screen goes back to the main screen through its back text and the Back key,
 * but not through a touch released outside the back icon.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailNavigationTest {

	@Test
	public void backReturnsToMainScreen() throws Exception {
		Activity main = App.addServer(App.start(), "web", "http://127.0.0.1:1/w");
		Activity detail = App.openTile(main, 0);
		View icon = detail.findViewById(R.id.viewserver_imageViewBack);
		// Released 10 pixels right of the icon, outside it, so the screen must stay open.
		App.tap(icon, icon.getWidth() + 10, 5);
		assertFalse(detail.isFinishing());

		App.tap(detail.findViewById(R.id.viewserver_textViewBack), 5, 5);
		assertTrue(detail.isFinishing());
		detail = App.openTile(App.next(detail), 0);

		App.pressBack(detail);
		assertTrue(detail.isFinishing());
		assertTrue(App.next(detail) instanceof MainActivity);
	}
}
