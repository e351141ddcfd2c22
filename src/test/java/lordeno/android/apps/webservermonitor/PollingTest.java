/*
 * Checks status polling without the UI. A round over servers stored straight in the database must
 * mark only the one with a well-formed reply as initialized. StatusFetcher.update must report
 * whether a fetch changed what the fetcher holds.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lordeno.android.apps.webservermonitor.db.ServerDatabase;
import lordeno.android.apps.webservermonitor.model.StatusFetcher;
import lordeno.android.apps.webservermonitor.model.StatusManager;

@RunWith(RobolectricTestRunner.class)
public class PollingTest {

	@Test
	public void roundPollsEveryServer() throws Exception {
		try (App.StatusPage up = new App.StatusPage("{\"CPU Load\":\"37.5%\",\"Ram Usage\":\"20%\"}");
				App.StatusPage failing = new App.StatusPage("{\"CPU Load\":\"1%\"}");
				App.StatusPage html = new App.StatusPage("<html>busy</html>")) {
			// The 500 status makes the body irrelevant; this server must still count as not
			// initialized.
			failing.reply(500, "{\"CPU Load\":\"1%\"}");
			Activity main = App.start();
			// Servers are stored directly, bypassing the add screen, after the main screen has
			// started.
			ServerDatabase db = new ServerDatabase(main);
			db.addServer(new StatusFetcher(0L, "up", up.url()));
			db.addServer(new StatusFetcher(0L, "down", "http://127.0.0.1:1/"));
			db.addServer(new StatusFetcher(0L, "failing", failing.url()));
			db.addServer(new StatusFetcher(0L, "html", html.url()));

			// A second request to each page means the first round is over.
			App.await(() -> up.requests() >= 2 && failing.requests() >= 2 && html.requests() >= 2);
			List<StatusFetcher> servers = StatusManager.getFetchers();
			// Sorted by name (down, failing, html, up), so up is at index 3.
			assertEquals("up", servers.get(3).getName());
			assertTrue(servers.get(3).isInitialized());
			assertEquals(37.5, servers.get(3).getCpuLoad(), 0);
			assertEquals(20, servers.get(3).getRamUsage(), 0);
			for (int i = 0; i < 3; i++) {
				assertFalse(servers.get(i).getName(), servers.get(i).isInitialized());
			}
		}
	}

	@Test
	public void updateTellsWhatChanged() throws Exception {
		try (App.StatusPage page = new App.StatusPage("{\"CPU Load\":\"37.5%\",\"Ram Usage\":\"20%\"}")) {
			StatusFetcher fetcher = new StatusFetcher(1L, "web", page.url());
			assertTrue(fetcher.update());
			assertEquals(37.5, fetcher.getCpuLoad(), 0);
			// The same reply again changes nothing, so update returns false.
			assertFalse(fetcher.update());

			page.reply(200, "{\"CPU Load\":\"37.5%\",\"Ram Usage\":\"21%\"}");
			assertTrue(fetcher.update());
			assertEquals(21, fetcher.getRamUsage(), 0);

			// A CPU Load given as a number instead of a string is expected to be ignored: no
			// change, and 37.5 stays.
			page.reply(200, "{\"CPU Load\":80}");
			assertFalse(fetcher.update());
			assertEquals(37.5, fetcher.getCpuLoad(), 0);

			// An error status counts as a change the first time, clearing initialized, but not on
			// the next error.
			page.reply(503, "");
			assertTrue(fetcher.update());
			assertFalse(fetcher.isInitialized());
			assertFalse(fetcher.update());

			// Returning to the earlier figures still counts as a change, since the fetcher was not
			// initialized.
			page.reply(200, "{\"CPU Load\":\"37.5%\",\"Ram Usage\":\"21%\"}");
			assertTrue(fetcher.update());
			assertTrue(fetcher.isInitialized());
		}
	}
}
