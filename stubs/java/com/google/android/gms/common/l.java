package com.google.android.gms.common;

/**
 * Stand-in for Play services' build flag that f.a() reads; this is no debug build.
 */
public final class l {
	public static boolean c = false;
}
