package com.google.android.gms.common.a;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;
import android.os.SystemClock;

public final class g {
    private static IntentFilter a;
    private static long b;
    private static float c;

    static {
        a = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        c = Float.NaN;
    }

    public static int a(Context context) {
        if (context == null || context.getApplicationContext() == null) {
            return -1;
        }
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without leaving a receiver registered.
        Intent registerReceiver = context.getApplicationContext().registerReceiver(null, a);
        // Any nonzero value in the low three bits counts as plugged; a missing intent counts as
        // unplugged.
        boolean plugged = ((registerReceiver == null ? 0 : registerReceiver.getIntExtra("plugged", 0)) & 7) != 0;
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        if (powerManager == null) {
            return -1;
        }
        // Packs two bits: bit 1 is interactive and bit 0 is plugged. For example, screen on and
        // unplugged gives 2. A return of -1 means unknown.
        return ((a(powerManager) ? 1 : 0) << 1) | (plugged ? 1 : 0);
    }

    public static boolean a(PowerManager powerManager) {
        if (m.h()) {
            return powerManager.isInteractive();
        }
        return powerManager.isScreenOn();
    }

    public static synchronized float b(Context context) {
        float f;
        synchronized (g.class) {
            // The level is re-read at most once per 60 s, or whenever it is still NaN. It is a
            // level/scale fraction, e.g. 50/100 gives 0.5.
            if (SystemClock.elapsedRealtime() - b >= 60000 || Float.isNaN(c)) {
                Intent registerReceiver = context.getApplicationContext().registerReceiver(null, a);
                if (registerReceiver != null) {
                    c = ((float) registerReceiver.getIntExtra("level", -1)) / ((float) registerReceiver.getIntExtra("scale", -1));
                }
                // The timestamp advances even when no intent came back. A NaN value is still
                // retried on the next call.
                b = SystemClock.elapsedRealtime();
            }
            f = c;
        }
        return f;
    }
}
