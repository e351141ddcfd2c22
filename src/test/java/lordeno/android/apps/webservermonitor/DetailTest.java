/*
 * Opens a server's detail screen against a local status page. It checks that the page's figures
 * are shown, that missing CPU and RAM values show as --- in blue, and that views are written on
 * the main thread. A later reply with CPU and RAM must recolour them.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.GridView;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

	/**
	 * JSON members without surrounding braces, so a test can put other members before them and
	 * wrap the lot as one object.
	 */
	static final String FIGURES = "\"Ram Use / Free\":\"1 GB / 3 GB\",\"UpTime (Up / Idle)\":\"2d 01:00 / 3d 00:00\","
			+ "\"Network Send / Receive\":\"5 KB / 9 KB\",\"CPU\":\"Test CPU x 2\","
			+ "\"Hard Disks\":[{\"mount\":\"/\",\"used_perc\":\"42\"},{\"mount\":\"/data\",\"used_perc\":\"7\"}]";

	@Test
	public void tileOpensLiveDetail() throws Exception {
		try (App.StatusPage page = new App.StatusPage("{" + FIGURES + "}")) {
			Activity main = App.addServer(App.start(), "web", page.url());
			GridView grid = main.findViewById(R.id.main_gridViewServers);
			// Waits until the main screen has polled the page and shown its one tile, so the
			// detail opens on a server already fetched.
			App.await(() -> page.requests() > 0 && grid.getChildCount() == 1);
			Activity detail = App.openTile(main, 0);
			assertTrue(detail instanceof ViewServerActivity);
			// Records the thread that last changed the CPU load text, to check where view updates
			// run.
			AtomicReference<Thread> writer = new AtomicReference<Thread>();
			((TextView) detail.findViewById(R.id.viewserveR_textView_cpuload)).addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				public void afterTextChanged(Editable s) {
					writer.set(Thread.currentThread());
				}
			});

			// Each disk becomes one line of mount and used_perc, so / with 42 reads / In Use: 42%;
			// once the full text appears the first reply has been applied.
			App.await(() -> text(detail, R.id.viewserver_textView_harddisks).equals("/ In Use: 42% \n/data In Use: 7% \n"));
			assertEquals("web", text(detail, R.id.viewServer_textView_title));
			assertEquals("---", text(detail, R.id.viewserveR_textView_cpuload));
			assertEquals(Color.BLUE, color(detail, R.id.viewserveR_textView_cpuload));
			assertEquals("---", text(detail, R.id.viewserver_textView_ramusage));
			assertEquals("1 GB / 3 GB", text(detail, R.id.viewserver_textView_ramusefree));
			assertEquals("2d 01:00 / 3d 00:00", text(detail, R.id.viewserver_textView_uptime));
			assertEquals("5 KB / 9 KB", text(detail, R.id.viewserver_textView_networksendreceive));
			assertEquals("Test CPU x 2", text(detail, R.id.viewserver_textView_hardware));
			// The figures are set on the UI thread, the only one that may touch views.
			App.await(() -> writer.get() != null);
			assertSame(Looper.getMainLooper().getThread(), writer.get());

			// The new reply puts CPU Load and Ram Usage before the same figures; the 60% sent is
			// expected back as 60.0%.
			page.reply(200, "{\"CPU Load\":\"50.5%\",\"Ram Usage\":\"60%\"," + FIGURES + "}");
			// Red above 50% CPU, green up to 60% RAM.
			App.await(() -> text(detail, R.id.viewserveR_textView_cpuload).equals("50.5%")
					&& color(detail, R.id.viewserveR_textView_cpuload) == Color.RED);
			App.await(() -> text(detail, R.id.viewserver_textView_ramusage).equals("60.0%")
					&& color(detail, R.id.viewserver_textView_ramusage) == GridTest.GREEN);
		}
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static int color(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getCurrentTextColor();
	}
}
