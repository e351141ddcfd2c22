package lordeno.android.framework.config;

/**
 * Static ad and analytics settings. A null id turns off the matching interstitial, banner or
 * tracker, and the tracking and interstitial ids must be set before the first activity is created.
 */
public class Config {
	
	public static String interstitialAdUnitId = null;
	public static String bannerAdUnitId;
	
	public static String trackingId = null;
	
	public static void setTrackingId(String trackingId) {
		Config.trackingId = trackingId;
	}
	
	public static void setAdUnitIds(String interstitialAdUnitId, String bannerAdUnitId) {
		Config.interstitialAdUnitId = interstitialAdUnitId;
		Config.bannerAdUnitId = bannerAdUnitId;
	}
}
