/*
 * Page slots an activity may target, each tied to a lowercase string key.
 */
package com.fv.live.adsystem.ui.annotation;

public enum ActivitiesPageType {
    INDEX("index"),
    ROOM("room"),
    FOLLOW("follow"),
    IMMSG("immsg"),
    ACTMSG("actmsg"),
    MY("my"),
    OTHER("other");

    public String value;

    ActivitiesPageType(String value) {
        this.value = value;
    }
}
