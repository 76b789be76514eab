/*
 * Measures how far a nanosecond timestamp lies from now by comparing it with three clocks and
 * keeping the smallest absolute gap, returned in seconds.
 */
package com.v6.core.sdk;

import android.os.SystemClock;

public class TimeUtils {

    public static double getLatencySeconds(long presentationTimeStampNanos) {
        long nowNanos = System.nanoTime();

        long diffNanosNano = Math.abs(nowNanos - presentationTimeStampNanos);
        long diffNanosNow = Math.abs(SystemClock.elapsedRealtimeNanos() - presentationTimeStampNanos);
        // uptimeMillis is scaled to nanoseconds: 5000 ms becomes 5,000,000,000 ns.
        long diffNanosUp = Math.abs(SystemClock.uptimeMillis() * 1000 * 1000 - presentationTimeStampNanos);

        long minDiffNanos = Math.min(diffNanosNano, diffNanosNow);
        minDiffNanos = Math.min(minDiffNanos, diffNanosUp);

        long latencyNanos = minDiffNanos;
        return (double) (latencyNanos) / 1000000000;
    }

}
