package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad sizes, in dp; g is the standard 320 x 50 banner.
 */
public final class AdSize {
	public static final AdSize g = new AdSize(320, 50);

	final int width, height;

	/**
	 * Private here, so g is the only size; the real AdSize(int, int) is public.
	 */
	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
