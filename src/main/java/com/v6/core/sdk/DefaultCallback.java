/*
 * Base callback that never intercepts and ignores events by default.
 */
package com.v6.core.sdk;

public class DefaultCallback {

    public boolean shouldIntercept() {
        return false;
    }

    public void onEvent() {

    }
}
