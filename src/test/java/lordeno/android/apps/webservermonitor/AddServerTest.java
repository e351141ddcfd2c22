/*
 * Checks that saving from the add screen puts a tile on the main screen, and that Cancel or Back
 * from that screen leaves the tiles as they were.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddServerTest {

	@Test
	public void saveAddsTileCancelAndBackAddNothing() throws Exception {
		Activity main = App.start();
		main = App.addServer(main, "beta", "http://127.0.0.1:1/b");
		main = App.addServer(main, "Alpha", "http://127.0.0.1:1/a");
		main = App.addServer(main, "  ", "http://127.0.0.1:1/c");
		// Expected as Alpha, beta, then the blank-named server shown as {NO NAME}, not in the
		// order the servers were added.
		assertEquals(Arrays.asList("Alpha", "beta", "{NO NAME}"), App.tiles(main));

		Activity add = App.fillAddScreen(main, "dropped", "http://127.0.0.1:1/d");
		add.findViewById(R.id.addnewserver_buttonCancel).performClick();
		main = App.next(add);
		add = App.fillAddScreen(main, "dropped", "http://127.0.0.1:1/d");
		App.pressBack(add);
		main = App.next(add);
		assertEquals(Arrays.asList("Alpha", "beta", "{NO NAME}"), App.tiles(main));
	}
}
