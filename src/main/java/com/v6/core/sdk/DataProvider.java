/*
 * Exposes a type, name, per-type values and names, and frame count.
 */
package com.v6.core.sdk;

public interface DataProvider {
    int getType();

    String getName();

    int getValueAt(int type);

    String getNameAt(int type);

    int getFrameCount();
}
