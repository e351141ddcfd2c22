package lordeno.android.framework.analytics;

import android.content.Context;

/**
 * Base tracker that records nothing; subclasses send screen views.
 */
public class Tracker {
	protected Context context;
	
	public Tracker(Context c) {
		context = c;
	}
	
	public void trackScreen(String screenName) {
		// The base tracker does nothing. Override this for providers.
	}
}
