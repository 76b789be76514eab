package com.v6.core.sdk.constants;

/**
 * Level of a log line sent to the engine.
 */
public enum V6LogLevelType {
    V6_LOG_LEVEL_DEBUG(0),
    V6_LOG_LEVEL_INFO(1),
    V6_LOG_LEVEL_WARN(2),
    V6_LOG_LEVEL_ERROR(3);

    public final int value;

    V6LogLevelType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
