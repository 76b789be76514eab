/*
 * String keys naming statistic event operations, such as entering, clicking, sliding, loading and
 * periodic stay reporting, shared as constants.
 */
package com.hf.baselib.statistic;

/**
 * <p> 类名称 StatisticEvent
 * <p> 类注释 事件的操作的key值
 */

public class StatisticEvent {
    /**
     * 进入
     */
    public static final String IN = "in";
    public static final String CLICK = "click";
    public static final String SHOWLIST = "showlist";
    public static final String SLIDE = "slide";
    public static final String LOAD = "load";
    /**
     * 停留上报
     */
    public static final String LOOP = "loop";
    public static final String SHOWBTN = "showbtn";
}
