package com.google.android.gms.common.a;

import android.content.Context;
import android.os.Build;

public final class f {
    /**
     * Each flag is computed on first use and kept for the life of the process. Later calls ignore
     * the context passed.
     */
    private static Boolean a;
    private static Boolean b;
    private static Boolean c;

    /**
     * True only when the build type is "user".
     */
    public static boolean a() {
        boolean buildFlag = com.google.android.gms.common.l.c;
        return "user".equals(Build.TYPE);
    }

    public static boolean a(Context context) {
        if (a == null) {
            a = Boolean.valueOf(m.h() && context.getPackageManager().hasSystemFeature("android.hardware.type.watch"));
        }
        return a.booleanValue();
    }

    /**
     * True only when a(context) holds and m.l() is false.
     */
    public static boolean b(Context context) {
        if (!m.l() && a(context)) {
            return true;
        }
        return false;
    }

    public static boolean c(Context context) {
        if (b == null) {
            b = Boolean.valueOf(m.j() && context.getPackageManager().hasSystemFeature("cn.google"));
        }
        return b.booleanValue();
    }

    public static boolean d(Context context) {
        if (c == null) {
            c = Boolean.valueOf(context.getPackageManager().hasSystemFeature("android.hardware.type.iot"));
        }
        return c.booleanValue();
    }
}
