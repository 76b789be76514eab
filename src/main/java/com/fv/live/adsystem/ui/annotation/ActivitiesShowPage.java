/*
 * Declares, on a class, which element types it subscribes to and its page, plus optional user and
 * room type codes that default to 0.
 */
package com.fv.live.adsystem.ui.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 作用：标注活动显示的页面
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivitiesShowPage {

    ActivitiesElementType[] subscribeType();

    ActivitiesPageType page();

    int userType() default 0;

    int roomType() default 0;
}
