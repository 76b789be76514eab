package com.v6.core.sdk.bean;

/**
 * Marker argument that selects V6IconParam's tagged constructor.
 */
public final class ConstructorTag {
    private ConstructorTag() {
    }
}
