/*
 * Reads power state from the sticky battery-changed broadcast and PowerManager. a(Context) packs
 * screen-interactive and plugged-in state into two bits, while b(Context) returns the charge
 * fraction, reused for a minute under the class lock.
 */
package com.google.android.gms.common.a;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;

public final class g {
    private static IntentFilter batteryFilter;
    private static long levelReadAt;
    private static float batteryLevel;

    static {
        batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        batteryLevel = Float.NaN;
    }

    public static int a(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return -1;
        }
        // Registering a null receiver returns the current sticky intent without subscribing
        // anything.
        Intent batteryIntent = context.getApplicationContext().registerReceiver(null, batteryFilter);
        // Any of the low three bits of the plugged extra counts as plugged; a missing intent
        // counts as unplugged.
        boolean plugged = ((batteryIntent == null ? 0 : batteryIntent.getIntExtra("plugged", 0)) & 7) != 0;
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager == null) {
            return -1;
        }
        // Example: screen on and unplugged gives 2, screen off and plugged gives 1; -1 means no
        // context or no PowerManager.
        return ((a(powerManager) ? 1 : 0) << 1) | (plugged ? 1 : 0);
    }

    public static boolean a(PowerManager powerManager) {
        // On m.h() it uses isInteractive, otherwise the older isScreenOn.
        if (m.h()) {
            return powerManager.isInteractive();
        }
        return powerManager.isScreenOn();
    }

    public static synchronized float b(Context context) {
        float f;
        synchronized (g.class) {
            // NaN marks a level never read, forcing the first call to query; after that it is
            // re-read at most once per 60000 ms.
            if (SystemClock.elapsedRealtime() - levelReadAt >= 60000 || Float.isNaN(batteryLevel)) {
                Intent batteryIntent = context.getApplicationContext().registerReceiver(null, batteryFilter);
                if (batteryIntent != null) {
                    // Example: level 45 with scale 100 gives 0.45.
                    batteryLevel = ((float) batteryIntent.getIntExtra("level", -1)) / batteryIntent.getIntExtra("scale", -1);
                }
                // The timestamp advances even when no intent came back, so the previous value is
                // kept for another minute.
                levelReadAt = SystemClock.elapsedRealtime();
            }
            f = batteryLevel;
        }
        return f;
    }
}
