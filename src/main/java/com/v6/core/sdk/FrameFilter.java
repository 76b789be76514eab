/*
 * Decides per frame, from its style and two timestamps, whether to accept.
 */
package com.v6.core.sdk;

public interface FrameFilter {
    boolean accept(TextStyle style, long presentationTimeUs, long timestampUs);
}
