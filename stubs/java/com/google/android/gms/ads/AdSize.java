package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad sizes; g is the standard banner.
 */
public final class AdSize {
	public static final AdSize g = new AdSize();
}
