package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for a Google Analytics tracker: send logs the hit with the current screen name through
 * android.util.Log instead of sending it to a server.
 */
public final class Tracker {
	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		// Only &t and the screen name are logged, and other hit entries are ignored, whereas the
		// real tracker sends them.
		Log.i("GoogleAnalytics", trackingId + " " + hit.get("&t") + ": " + screenName);
	}
}
