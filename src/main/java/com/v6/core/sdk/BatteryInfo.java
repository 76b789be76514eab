/*
 * Immutable result of BatteryInfoReader.readBatteryInfo, with both strings already formatted for
 * display.
 */
package com.v6.core.sdk;

/**
 * Battery level and temperature as display strings, with the charging state.
 */
public class BatteryInfo {
    /**
     * Empty when the broadcast had no valid level or scale; otherwise a whole percent followed by
     * %.
     */
    public final String levelString;
    public final String temperatureString;
    public final boolean charging;

    public BatteryInfo(String levelString, String temperatureString, boolean charging) {
        this.levelString = levelString;
        this.temperatureString = temperatureString;
        this.charging = charging;
    }

    public String getLevelString() {
        return levelString;
    }

    public String getTemperatureString() {
        return temperatureString;
    }

    public boolean isCharging() {
        return charging;
    }
}
