/*
 * Checks each main-screen tile fed by a local status page: name, load text, its colour and the box
 * background. The cases are a CPU load at 50%, one above it, one missing, an unreachable server,
 * then a page that turns to an error. It also checks that a reused tile view opens the server of
 * its new position.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

	/**
	 * Text colour expected for a load within limits, compared as an ARGB int with
	 * getCurrentTextColor.
	 */
	static final int GREEN = 0xFF2AA745;

	@Test
	public void tilesShowLoadOrOffline() throws Exception {
		try (App.StatusPage calm = new App.StatusPage("{\"CPU Load\":\"50%\"}");
				App.StatusPage busy = new App.StatusPage("{\"CPU Load\":\"50.5%\"}");
				App.StatusPage quiet = new App.StatusPage("{}")) {
			Activity main = App.start();
			main = App.addServer(main, "b busy", busy.url());
			main = App.addServer(main, "a calm", calm.url());
			// Port 1 on the loopback address is expected to refuse the connection, so this server
			// shows as offline.
			main = App.addServer(main, "d down", "http://127.0.0.1:1/");
			main = App.addServer(main, "c quiet", quiet.url());
			GridView grid = main.findViewById(R.id.main_gridViewServers);

			// Tiles come sorted by name, a to d, not in the order added; the wait ends once all
			// four are laid out and c's reply, which has no CPU Load, shows Receiving....
			App.await(() -> grid.getChildCount() == 4 && load(grid, 2).getText().toString().equals("Receiving..."));
			assertTile(grid, 0, "a calm", "50.0% CPU", GREEN, R.drawable.rounded_green_box);
			// 50% is green and 50.5% red, so only a load above 50 turns red; both boxes stay green
			// while the server answers.
			assertTile(grid, 1, "b busy", "50.5% CPU", Color.RED, R.drawable.rounded_green_box);
			assertTile(grid, 2, "c quiet", "Receiving...", Color.BLUE, R.drawable.rounded_green_box);
			assertTile(grid, 3, "d down", "Offline", Color.RED, R.drawable.rounded_red_box);

			// A 500 status with an empty body makes the once-reachable server count as offline.
			calm.reply(500, "");
			App.await(() -> load(grid, 0).getText().toString().equals("Offline"));
			assertTile(grid, 0, "a calm", "Offline", Color.RED, R.drawable.rounded_red_box);

			// A tile that the grid recycles for another server, as in scrolling, opens that server.
			View recycled = grid.getAdapter().getView(1, grid.getChildAt(0), grid);
			grid.performItemClick(recycled, 1, 1);
			// The title must be b busy, the server at position 1, not a calm whose view was
			// reused.
			assertEquals("b busy", DetailTest.text(App.next(main), R.id.viewServer_textView_title));
		}
	}

	static TextView load(GridView grid, int position) {
		return grid.getChildAt(position).findViewById(R.id.server_grid_view_item_textViewCPU);
	}

	static void assertTile(GridView grid, int position, String name, String load, int color, int box) {
		View tile = grid.getChildAt(position);
		assertEquals(name, ((TextView) tile.findViewById(R.id.server_grid_view_item_textViewName)).getText().toString());
		assertEquals(load, load(grid, position).getText().toString());
		assertEquals(color, load(grid, position).getCurrentTextColor());
		assertEquals(box, shadowOf(tile.findViewById(R.id.server_grid_view_layout).getBackground()).getCreatedFromResId());
	}
}
