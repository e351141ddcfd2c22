package lordeno.android.framework.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Random;

public class AdManager {
	
	private final Activity activity;
	
	private AdProvider primary;
	private final ArrayList<AdProvider> providers;
	
	/**
	 * Shared by all instances: only the first AdManager fills its providers, so later ones hold an
	 * empty list and no primary.
	 */
	private static boolean initialized = false;
	
	public AdManager(Activity activity) {
		this.activity = activity;
		providers = new ArrayList<AdProvider>();
		
		initProviders();
	}
	
	private void initProviders() {
		if (!(initialized)) {
			try {
				primary = new AdMobProvider(activity, 1, "AdMob");
				
				providers.clear();
				providers.add(new AdMobProvider(activity, 1, "AdMob"));
				
				initialized = true;
			} catch (Exception ex) {
				// Something went wrong loading the ads, but we don't want the app to crash!
			}
		}
	}
	
	public void showInterstitial() {
		try {
			primary.showInterstitial();
		} catch (Exception ex) {
			
		}
	}
	
    public void loadBanner(RelativeLayout layout) {
    	try {
	    	int len = providers.size();
	    	
	    	// A single provider is used directly, and with several one is picked at random for
	    	// each banner. An empty list loads nothing.
	    	if (len == 1) {
	    		providers.get(0).loadInto(layout);
	    	} else if (len > 1) {
	    		int i = (new Random()).nextInt(len);
	    		providers.get(i).loadInto(layout);
	    	}
    	} catch (Exception ex) {
    		// Something went wrong loading the ads, but we don't want the app to crash!
    	}
    }
}
