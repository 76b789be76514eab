/*
 * Marks methods with an optional string; CLASS retention keeps it in class files but not for
 * runtime reflection.
 */
package com.v6.core.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface MethodTag {
	String value() default "";
}
