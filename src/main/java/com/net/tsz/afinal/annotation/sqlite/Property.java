/*
 * Runtime field annotation mapping a field to a column, with an optional column name and default
 * value.
 */
package com.net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识该属性对应表中一列
 *
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Property {
	String column() default "";
	String defaultValue() default "";
}
