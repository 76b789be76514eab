/*
 * Abstract base for activity entries, with one accessor per schedule and display property that
 * subclasses fill in. It declares Comparable, so each subclass decides display order, and
 * Serializable plus Cloneable for copying. The constants name the accepted position strings and
 * the data-source tags: one for HTTP and two for socket sources.
 */
package com.fv.live.adsystem.ui.bean;

import com.fv.live.adsystem.ui.annotation.ActivitiesElementType;

import java.io.Serializable;

public abstract class ActivitiesBean implements Serializable, Cloneable, Comparable<ActivitiesBean> {
    private static final long serialVersionUID = 1163751046886088326L;

    public static final String POSITION_ROOM = "room";
    public static final String POSITION_BOTTOM = "bottom";
    public static final String POSITION_NEWTAG = "newtag";
    public static final String POSITION_ALIGN = "align"; // 右中 位置

    public static final String DATA_SOURCE_HTTP = "http";
    public static final String DATA_SOURCE_SOCKET_320 = "320";
    public static final String DATA_SOURCE_SOCKET_322 = "322";

    public abstract Class<?> getPageClass();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract String getEventName();

    public abstract ActivitiesElementType getType();

    public abstract String getGroup();

    public abstract long getStepTime();

    public abstract int getDailyTimes();

    public abstract long getCountDownLeftTime();

    public abstract void setCountDownLeftTime(long countDownLeftTime);

    public abstract long getDelayTime();

    public abstract long getNextDelayTime();

    public abstract void setNextDelayTime(long nextDelayTime);

    public abstract long getShowTime();

    public abstract void invalid();

    public abstract boolean isValid();

    public abstract int getPageHashcode();

    public abstract long getSortDelayTm();

    public abstract String getDataSource();

    /**
     * Object.clone makes a shallow field-by-field copy, and because this class is Cloneable,
     * super.clone does not throw here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
