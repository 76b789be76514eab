/*
 * Run-time class annotation whose required type value is read back by
 * SubscribeAnnProcessor.proceedActivitiesPause.
 */
package com.fv.live.adsystem.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NeedPausedActivity {
    /**
     * 暂停类型
     */
    int type() ;

}
