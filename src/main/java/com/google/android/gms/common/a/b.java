package com.google.android.gms.common.a;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ar;

public class b {
    /**
     * False when m.b() is false or the package is not found. Otherwise the result is one bit of
     * the package flags.
     */
    public static boolean a(Context context, String packageName) {
        boolean z = false;
        if (m.b()) {
            "com.google.android.gms".equals(packageName);
            try {
                if ((ar.b(context).a(packageName, 0).flags & 2097152) != 0) {
                    z = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return z;
    }
}
