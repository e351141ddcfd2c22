package com.google.android.gms.common.a;

import android.os.Build;

/**
 * Stand-in for Play services' platform version checks, each the level its callers guard.
 */
public final class m {
	/** API 12, which added ApplicationInfo.FLAG_STOPPED. */
	public static boolean b() {
		return Build.VERSION.SDK_INT >= 12;
	}

	/** API 20, which added PowerManager.isInteractive() and watch devices. */
	public static boolean h() {
		return Build.VERSION.SDK_INT >= 20;
	}

	/** API 21, from which "cn.google" devices are checked. */
	public static boolean j() {
		return Build.VERSION.SDK_INT >= 21;
	}

	/** API 24, from which a watch no longer counts as one for f.b. */
	public static boolean l() {
		return Build.VERSION.SDK_INT >= 24;
	}
}
