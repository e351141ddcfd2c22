package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial: no ad network answers here, so it is never loaded
 * and shows nothing.
 */
public final class InterstitialAd {
	private String adUnitId;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
