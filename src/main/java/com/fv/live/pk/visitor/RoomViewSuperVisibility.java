/*
 * Marker annotation for methods, retained at runtime so it can be found by reflection; it has no
 * elements.
 */
package com.fv.live.pk.visitor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RoomViewSuperVisibility {

}
