/*
 * Defines two integer constants that name a primary and a secondary camera mode.
 */
package com.v6.core.sdk;

public class CameraModes {
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
}
