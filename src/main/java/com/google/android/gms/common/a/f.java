/*
 * Answers device-type questions from the build type and PackageManager system features, caching
 * each feature answer in a static Boolean on first call, so later calls ignore the Context they
 * are given.
 */
package com.google.android.gms.common.a;

import android.content.Context;
import android.os.Build;

public final class f {
    private static Boolean isWatch;
    private static Boolean hasCnGoogle;
    private static Boolean isIot;

    public static boolean a() {
        return "user".equals(Build.TYPE);
    }

    public static boolean a(Context context) {
        if (isWatch == null) {
            // When m.h() is false the feature lookup is skipped and false is cached for good.
            isWatch = Boolean.valueOf(m.h() && context.getPackageManager().hasSystemFeature("android.hardware.type.watch"));
        }
        return isWatch.booleanValue();
    }

    public static boolean b(Context context) {
        // True only for a watch while m.l() is false.
        if (!m.l() && a(context)) {
            return true;
        }
        return false;
    }

    public static boolean c(Context context) {
        if (hasCnGoogle == null) {
            // Like the watch check, this is gated on m.j() and caches false when that gate fails.
            hasCnGoogle = Boolean.valueOf(m.j() && context.getPackageManager().hasSystemFeature("cn.google"));
        }
        return hasCnGoogle.booleanValue();
    }

    public static boolean d(Context context) {
        if (isIot == null) {
            isIot = Boolean.valueOf(context.getPackageManager().hasSystemFeature("android.hardware.type.iot"));
        }
        return isIot.booleanValue();
    }
}
