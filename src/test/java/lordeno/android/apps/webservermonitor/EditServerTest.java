/*
 * Checks that the edit screen opened from a detail screen starts filled with that server's name
 * and URL, and that saving a new name renames its tile.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditServerTest {

	@Test
	public void editUpdatesTheServer() throws Exception {
		Activity main = App.addServer(App.start(), "beta", "http://127.0.0.1:1/b");
		main = App.addServer(main, "Alpha", "http://127.0.0.1:1/a");
		// Tile 1 is beta, since Alpha comes first in the grid.
		Activity detail = App.openTile(main, 1);
		App.tap(detail.findViewById(R.id.viewserver_imageViewEdit), 5, 5);
		Activity edit = App.next(detail);
		EditText name = edit.findViewById(R.id.addnewserver_editTextName);
		assertEquals("beta", name.getText().toString());
		assertEquals("http://127.0.0.1:1/b", ((EditText) edit.findViewById(R.id.addnewserver_editTextURL)).getText().toString());

		name.setText("gamma");
		edit.findViewById(R.id.addnewserver_buttonSave).performClick();
		// gamma replaces beta, still after Alpha and with no extra tile, so the edit changed the
		// server rather than adding one.
		assertEquals(Arrays.asList("Alpha", "gamma"), App.tiles(App.next(edit)));
	}
}
