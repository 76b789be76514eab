/*
 * Hands out ints from a static counter shared by all instances, each call returning the value
 * before the increment, and keeps a per-instance timestamp where 0 means unset.
 */
package com.v6.core.sdk;

public class SequenceCounter {

    public static final String TAG = "v0";
    public static int counter;
    public long timestamp;

    public SequenceCounter() {
        timestamp = 0;
    }

    public static int nextSequence() {
        return SequenceCounter.counter++;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean hasTimestamp() {
        return timestamp != 0;
    }
}
