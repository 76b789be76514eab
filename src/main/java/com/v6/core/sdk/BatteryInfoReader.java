/*
 * Turns the sticky ACTION_BATTERY_CHANGED intent into a BatteryInfo through the shared INSTANCE,
 * and leaves no receiver registered.
 */
package com.v6.core.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Reads the sticky battery broadcast.
 */
public final class BatteryInfoReader {
    public static final BatteryInfoReader INSTANCE = new BatteryInfoReader();

    /**
     * Level in percent, temperature in degrees Celsius; null when no battery broadcast is there.
     */
    public BatteryInfo readBatteryInfo(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent;
        try {
            // A null receiver registers nothing and only returns the current sticky intent; an
            // exception from it counts as no broadcast.
            intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            return null;
        }
        if (intent == null) {
            return null;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery also counts as charging.
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        // Percent of scale with integer division, for example level 45 of scale 50 gives 90%; a
        // missing level or a non-positive scale gives an empty string.
        String levelString = level < 0 || scale <= 0 ? "" : (level * 100 / scale) + "%";
        // The extra is in tenths of a degree, so 365 becomes 36.5℃; a missing extra gives 0.0℃.
        String temperatureString = (temperature / 10f) + "℃";
        return new BatteryInfo(levelString, temperatureString, charging);
    }
}
