/*
 * Checks that the launcher intent opens the main screen with its server grid and a visible,
 * laid-out add button. It also checks that each main screen runs one background refresh thread,
 * which ends once the screen is left with Back and destroyed.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void launcherIntentShowsMainScreen() throws Exception {
		Activity activity = App.start();

		assertTrue(activity instanceof MainActivity);
		assertTrue(activity.findViewById(R.id.main_gridViewServers) instanceof GridView);
		View add = activity.findViewById(R.id.main_imageView_addserver);
		assertEquals(View.VISIBLE, add.getVisibility());
		assertTrue(add.getWidth() > 0);
	}

	@Test
	public void backEndsRefreshLoop() throws Exception {
		int before = refreshLoops();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, App.launcher()).setup();
		// before is read first so that loop threads from other screens in this JVM don't skew the
		// count.
		App.await(() -> refreshLoops() == before + 1);

		App.pressBack(main.get());
		assertTrue(main.get().isFinishing());
		main.pause().stop().destroy();
		// Polled, because the thread ends on its own schedule after destroy returns.
		App.await(() -> refreshLoops() == before);
	}

	/** The threads running a main screen's refresh loop. */
	static int refreshLoops() {
		int loops = 0;
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				// A thread counts once if any frame belongs to a nested or anonymous class of
				// MainActivity, whose binary names put $ after the outer name.
				if (frame.getClassName().startsWith(MainActivity.class.getName() + "$")) {
					loops++;
					break;
				}
			}
		}
		return loops;
	}
}
