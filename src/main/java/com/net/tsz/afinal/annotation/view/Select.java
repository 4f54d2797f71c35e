/*
 * Runtime field annotation holding a required selected value and an optional noSelected value,
 * empty by default.
 */
package com.net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Select {
	String  selected();
	String noSelected() default "";
}
