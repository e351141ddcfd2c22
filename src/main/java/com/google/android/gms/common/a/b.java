/*
 * Reports whether a package is in the stopped state by testing FLAG_STOPPED in its ApplicationInfo
 * flags, checked only when m.b() holds; a NameNotFoundException leaves the result false.
 */
package com.google.android.gms.common.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ar;

public class b {
    public static boolean a(Context context, String packageName) {
        boolean stopped = false;
        if (m.b()) {
            try {
                if ((ar.b(context).a(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    stopped = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return stopped;
    }
}
