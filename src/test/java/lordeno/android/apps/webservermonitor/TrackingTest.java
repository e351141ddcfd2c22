/*
 * Checks under Robolectric which screen names reach analytics by reading back the lines Tracker
 * logs under the GoogleAnalytics tag. One test chains the App helpers and expects one name for
 * each screen shown; the other passes an empty name to GoogleAnalyticsTracker.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import lordeno.android.framework.analytics.GoogleAnalyticsTracker;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

	@Test
	public void resumedScreensAreTracked() throws Exception {
		App.openTile(App.addServer(App.start(), "web", "http://127.0.0.1:1/"), 0);
		// Main is expected twice, at start and after the add-server screen, so a return to a
		// screen is tracked again.
		assertEquals(Arrays.asList("Main", "Add New Server", "Main", "View Server"), screens());
	}

	@Test
	public void emptyNameFallsBackToClassName() {
		new GoogleAnalyticsTracker(RuntimeEnvironment.getApplication()).trackScreen("");
		// The class name of the context passed in is expected in place of the empty name.
		assertEquals(Arrays.asList("android.app.Application"), screens());
	}

	/** The screen names that reached the analytics stand-in. */
	static List<String> screens() {
		List<String> names = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
			// Tracker logs "<id> screenview: <name>", so the name starts two characters past the
			// first ": ". For "<id> screenview: Main" this gives "Main".
			names.add(item.msg.substring(item.msg.indexOf(": ") + 2));
		}
		return names;
	}
}
