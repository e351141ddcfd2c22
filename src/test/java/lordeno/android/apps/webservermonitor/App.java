/*
 * Each step clicks or types on a Robolectric activity, takes the intent that activity started and
 * builds the next screen from it. Only the first screen comes from the launcher intent, so a test
 * keeps the returned activity and hands it to the next step. StatusPage gives the app a local HTTP
 * server whose reply the test sets and whose requests it counts.
 */
package lordeno.android.apps.webservermonitor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user would: starts it from its launcher intent, follows the screens it opens
 * and lets its threads run.
 */
final class App {

	static Activity start() throws Exception {
		return open(launcher());
	}

	/** The intent that the launcher starts the app with. */
	static Intent launcher() {
		Context context = RuntimeEnvironment.getApplication();
		return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
	}

	/** The screen that the given one started last, created and shown. */
	static Activity next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each start is followed once; if
		// nothing was started it gives null and open throws.
		return open(shadowOf(from).getNextStartedActivity());
	}

	static Activity open(Intent intent) throws Exception {
		// The intent's explicit component names the activity class; an intent without one fails
		// here.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs the screen through create, start, resume and visible, so its views are laid
		// out before the test touches them.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Adds a server through the add screen and returns the main screen that Save opens. */
	static Activity addServer(Activity main, String name, String url) throws Exception {
		Activity add = fillAddScreen(main, name, url);
		add.findViewById(R.id.addnewserver_buttonSave).performClick();
		return next(add);
	}

	/** Opens the add screen from the main screen's add button and types a name and URL. */
	static Activity fillAddScreen(Activity main, String name, String url) throws Exception {
		main.findViewById(R.id.main_imageView_addserver).performClick();
		Activity add = next(main);
		((EditText) add.findViewById(R.id.addnewserver_editTextName)).setText(name);
		((EditText) add.findViewById(R.id.addnewserver_editTextURL)).setText(url);
		return add;
	}

	/** The names on the main screen's tiles, in grid order. */
	static List<String> tiles(Activity main) {
		// Running queued main-looper work first lets a pending adapter refresh reach the grid
		// before its children are read.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = main.findViewById(R.id.main_gridViewServers);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			names.add(((TextView) grid.getChildAt(i).findViewById(R.id.server_grid_view_item_textViewName)).getText().toString());
		}
		return names;
	}

	/** Taps a tile of the main screen and returns the detail screen that it opens. */
	static Activity openTile(Activity main, int position) throws Exception {
		GridView grid = main.findViewById(R.id.main_gridViewServers);
		grid.performItemClick(grid.getChildAt(position), position, 0);
		return next(main);
	}

	/** A finger put down on the view and lifted at (x, y), in the view's coordinates. */
	static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Same time stamps for down and up; putting the up point at (x, y) lets a test release
		// inside or outside the view, such as at width plus 10.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void pressBack(Activity screen) {
		// Down then up, as a device sends a key press; an activity acts on Back when the up event
		// arrives.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** Lets the app's threads and main looper run until the condition holds, at most 10 s. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// Each round sleeps so the app's background threads can work, then idles the main looper
		// so the UI updates they posted run; 100 rounds of 100 ms make the limit.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/** A status page on 127.0.0.1 whose reply the test sets. */
	static final class StatusPage implements AutoCloseable {
		private final HttpServer server;
		/**
		 * volatile because the server's handler thread reads these fields while the test thread
		 * sets them.
		 */
		private volatile int code = 200;
		private volatile String body = "";
		private volatile int requests = 0;

		StatusPage(String body) throws IOException {
			this.body = body;
			// Port 0 lets the system choose a free port, which url reads back; a backlog of 0 uses
			// the system default.
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				requests++;
				byte[] bytes = this.body.getBytes(StandardCharsets.UTF_8);
				// A length of -1 tells HttpServer there is no body, so an empty body still gives a
				// complete response.
				exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			});
			server.start();
		}

		void reply(int code, String body) {
			this.code = code;
			this.body = body;
		}

		int requests() {
			return requests;
		}

		String url() {
			return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		}

		@Override
		public void close() {
			server.stop(0);
		}
	}
}
