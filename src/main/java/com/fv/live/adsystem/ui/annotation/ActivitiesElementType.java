/*
 * The two element kinds an activity can be: POPUP or CHARTLET.
 */
package com.fv.live.adsystem.ui.annotation;

public enum ActivitiesElementType {
    POPUP, CHARTLET
}
