/*
 * Reads the activity annotations off a class by reflection. proceedActivitiesPause turns
 * NeedPausedActivity into its type code, or 0 when the class lacks it. proceedActivitiesShow
 * copies every ActivitiesShowPage value plus the caller's hash code into a new SubscribePageInfo,
 * or returns null when the annotation is absent.
 */
package com.fv.live.adsystem.ui.annotation;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.fv.live.adsystem.ui.bean.SubscribePageInfo;

public final class SubscribeAnnProcessor {


    public static int proceedActivitiesPause(Class<? extends Activity> referent) {
        int pause;
        if(referent.isAnnotationPresent(NeedPausedActivity.class)){
            NeedPausedActivity annotation = referent.getAnnotation(NeedPausedActivity.class);
            if(annotation != null){
                pause = annotation.type();
            }else{
                pause = 0;
            }
        }else {
            pause = 0;
        }
        return pause;
    }

    /**
     * The hashCode argument is not computed here; it passes unchanged into the SubscribePageInfo,
     * so callers decide what identifies the page instance.
     */
    public static SubscribePageInfo proceedActivitiesShow(@NonNull Class referent, int hashCode) {
        //检测是否有订阅注解
        if (referent.isAnnotationPresent(ActivitiesShowPage.class)) {
            ActivitiesShowPage annotation = (ActivitiesShowPage) referent.getAnnotation(ActivitiesShowPage.class);
            if (annotation != null) {
                ActivitiesElementType[] type = annotation.subscribeType();
                ActivitiesPageType page = annotation.page();
                int userType = annotation.userType();
                int roomType = annotation.roomType();
                return new SubscribePageInfo(referent, type, page, userType, roomType, hashCode);
            }
        }
        return null;
    }
}
