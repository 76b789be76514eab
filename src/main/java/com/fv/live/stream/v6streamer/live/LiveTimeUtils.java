/*
 * Shared presentation clock: the first getPts after init returns 0 and anchors the start. Later
 * calls return the elapsed milliseconds times 1000; for example, 40 ms later gives 40000.
 */
package com.fv.live.stream.v6streamer.live;

public class LiveTimeUtils {

    private static long startTime = 0;

    public static synchronized long getPts() {
        // 0 serves as the "not started" marker, which init restores.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            return 0;
        }
        return (System.currentTimeMillis() - startTime) * 1000;
    }

    public static synchronized void init() {
        startTime = 0;
    }

}
