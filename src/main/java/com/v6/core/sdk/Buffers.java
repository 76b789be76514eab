package com.v6.core.sdk;

/**
 * Buffers are pushed with a timestamp and looked up by the same object.
 */
public interface Buffers {
    void open();
    void push(Object buffer, long timestamp);
    void remove(Object buffer);
    Object take(Object buffer);
    long lastTimestamp();
    boolean contains(Object buffer);
    int size();
    int indexOf(Object buffer);
    int getSlot(Object buffer);
    Object peek();
}
