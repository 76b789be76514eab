package com.v6.core.sdk.constants;

/**
 * Clockwise device rotation handed to the effect engine, as its id.
 */
public enum V6ByteEffectRotation {
    CLOCKWISE_ROTATE_0(0),
    CLOCKWISE_ROTATE_90(1),
    CLOCKWISE_ROTATE_180(2),
    CLOCKWISE_ROTATE_270(3);

    public final int id;

    V6ByteEffectRotation(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
