/*
 * Base activity that carries a screen name for analytics. The first onCreate in the process
 * records screen width and density, creates a tracker if a tracking id is configured, and creates
 * the shared AdManager. Every instance is registered by hashCode until onDestroy, so finishAll can
 * close them all. onResume reports the screen to the tracker.
 */
package lordeno.android.framework;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;

import java.util.HashMap;

import lordeno.android.framework.ads.AdManager;
import lordeno.android.framework.analytics.GoogleAnalyticsTracker;
import lordeno.android.framework.analytics.Tracker;
import lordeno.android.framework.config.Config;

public class BaseActivity extends Activity {

	private static boolean initialized = false;
	
	/**
	 * Stays -1 until the first activity's onCreate runs.
	 */
	public static int screenWidth = -1;
	public static float screenDensity = -1;
	
	protected String screenName;
	private static Tracker tracker;
	public static AdManager adManager;
	
	public BaseActivity(String screenName) {
		super();
		this.screenName = screenName;
	}
	
	private static final HashMap<Integer, Activity> activeActivities = new HashMap<Integer, Activity>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!(initialized)) {
			// Get and save various screen info
			Display display = getWindowManager().getDefaultDisplay();  // Get default display
			Point size = new Point();
			display.getSize(size);
			screenWidth = size.x;
			DisplayMetrics dm = getResources().getDisplayMetrics();
			screenDensity = dm.density;
			
			// Checked only once, so a tracking id set after the first onCreate is never used.
			if (Config.trackingId != null) {
				tracker = new GoogleAnalyticsTracker(getApplicationContext());
			}
			
			// The shared AdManager is bound to whichever activity was created first.
			adManager = new AdManager(this);
			
			initialized = true;
		}
		
		// Registered before super.onCreate and removed in onDestroy.
		activeActivities.put(this.hashCode(), this);
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
    protected void onDestroy() {
		if (activeActivities.containsKey(this.hashCode())) {
			activeActivities.remove(this.hashCode());
		}
		
        super.onDestroy();
    }
	
	@Override
	protected void onResume() {
		try {
			// tracker stays null when no tracking id was set. Tracking errors are swallowed so
			// they never block the resume.
			if (tracker != null)
				tracker.trackScreen(screenName);
		} catch (Exception ex) {
			
		}
		super.onResume();
	}
	
	/**
	 * Finishes every registered activity. Each one removes itself later in its own onDestroy.
	 */
	protected void finishAll() {
		for (Activity a : activeActivities.values()) {
			a.finish();
		}
	}

}
