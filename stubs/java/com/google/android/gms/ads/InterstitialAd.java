package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' interstitial: it logs each request (tag InterstitialAd), but no ad
 * network answers here, so it is never loaded and shows nothing.
 */
public final class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * The real loadAd throws without a unit id; this one logs "null request".
	 */
	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", adUnitId + " request");
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
