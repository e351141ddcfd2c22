/*
 * Base provider holding its activity, priority and network name. Here loadInto and
 * showInterstitial do nothing, and subclasses such as AdMobProvider override them.
 */
package lordeno.android.framework.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdProvider {
	private final Activity activity;
	private final int priority;
	private final String networkName;
	
	public AdProvider(Activity activity, int priority, String networkName) {
		this.activity = activity;
		this.priority = priority;
		this.networkName = networkName;
	}
	
	public void loadInto(RelativeLayout layout) {
		
	}
	
	public void showInterstitial() {
		
	}
	
	public Activity getActivity() {
		return activity;
	}
}
