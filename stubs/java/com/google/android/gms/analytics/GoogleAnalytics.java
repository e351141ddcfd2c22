package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics: one instance per process that makes trackers which log their
 * hits instead of sending them.
 */
public final class GoogleAnalytics {
	private static GoogleAnalytics instance;

	/**
	 * The context is ignored here, though the real getInstance uses it.
	 */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(trackingId);
	}
}
