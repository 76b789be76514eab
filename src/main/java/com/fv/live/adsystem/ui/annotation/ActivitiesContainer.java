/*
 * Marker annotation with no members, readable through reflection at run time on fields and types.
 */
package com.fv.live.adsystem.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.TYPE})
public @interface ActivitiesContainer {

}
