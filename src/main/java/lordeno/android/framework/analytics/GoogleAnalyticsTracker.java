package lordeno.android.framework.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

import lordeno.android.framework.config.Config;

public class GoogleAnalyticsTracker extends Tracker {
	private com.google.android.gms.analytics.Tracker tracker;
	
	public GoogleAnalyticsTracker(Context c) {
		super(c);
		
		try {
			tracker = GoogleAnalytics.getInstance(context).newTracker(Config.trackingId);
		} catch (Exception ex) {
			// Something went wrong tracking, but we don't want the app to crash!
		}
	}
	
	@Override
	public void trackScreen(String screenName) {
		try {
			// An empty name falls back to the canonical class name of the context passed in.
			if (screenName.equals(""))
				screenName = context.getClass().getCanonicalName();
			
			// If the tracker could not be created it is null, and the exception is caught below.
			tracker.setScreenName(screenName);
			tracker.send(new HitBuilders.b().build());
		} catch (Exception ex) {
			// Something went wrong tracking, but we don't want the app to crash!
		}
	}
}
