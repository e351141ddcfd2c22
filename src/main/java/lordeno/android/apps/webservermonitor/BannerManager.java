/*
 * Keeps a copy of BaseActivity's ad manager so any screen can load a banner into its own layout;
 * init must run before show, or show calls through a null reference.
 */
package lordeno.android.apps.webservermonitor;

import android.widget.RelativeLayout;

import lordeno.android.framework.BaseActivity;
import lordeno.android.framework.ads.AdManager;

/**
 * Shows the app's banner through the ad manager that the first screen created.
 */
public class BannerManager {

	private static AdManager adManager;
	
	public static void init() {
		adManager = BaseActivity.adManager;
	}
	
	public static void show(RelativeLayout layout) {
		adManager.loadBanner(layout);
	}
}
