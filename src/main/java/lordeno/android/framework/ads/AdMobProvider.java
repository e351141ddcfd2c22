/*
 * Ad provider backed by Google Mobile Ads. The constructor starts loading an interstitial when an
 * interstitial unit id is configured, and showInterstitial shows it only once it has loaded.
 * loadInto adds a banner view to a layout and requests an ad when a banner unit id is set. Both
 * ids are read from Config when each method runs.
 */
package lordeno.android.framework.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import lordeno.android.framework.config.Config;

public class AdMobProvider extends AdProvider {
	private InterstitialAd interstitial;
		
	public AdMobProvider(Activity activity, int priority, String networkName) {
		super(activity, priority, networkName);
		
		// With no id, interstitial stays null and showInterstitial does nothing.
		if (Config.interstitialAdUnitId != null) {
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(Config.interstitialAdUnitId);
			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}
	
	@Override
	public void showInterstitial() {
		if (interstitial != null) {
			// A call made before loading finishes is silently ignored.
			if (interstitial.isLoaded()) {
				interstitial.show();
			}
		}
	}
	
	@Override
    public void loadInto(RelativeLayout layout) {
		try {
	    	if (Config.bannerAdUnitId != null) {
				// Create the banner view.
				AdView adView = new AdView(layout.getContext());
				adView.setAdSize(AdSize.g);
				adView.setAdUnitId(Config.bannerAdUnitId);
    		
				// The view is attached before the request so the banner appears when the ad
				// arrives.
				layout.addView(adView);
    		
				AdRequest.Builder builder = new AdRequest.Builder();
				adView.loadAd(builder.build());
	    	}
		} catch (Exception ex) {
			// Something went wrong loading the ad, but we don't want the app to crash!
		}
    }
}
