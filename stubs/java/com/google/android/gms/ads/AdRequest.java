package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request, built by its Builder; it carries nothing.
 */
public final class AdRequest {
	public static final class Builder {
		/**
		 * The real Builder also takes targeting settings; this one can only build.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
