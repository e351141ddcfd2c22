package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for Play services' package manager wrapper: reads a package's ApplicationInfo from the
 * PackageManager.
 */
public final class ar {
	private final Context context;

	private ar(Context context) {
		this.context = context;
	}

	public static ar b(Context context) {
		return new ar(context);
	}

	public ApplicationInfo a(String packageName, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationInfo(packageName, flags);
	}
}
