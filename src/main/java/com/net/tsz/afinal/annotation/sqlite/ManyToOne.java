/*
 * Field annotation, read at runtime, for the many-side reference to one entity, with an optional
 * column name.
 */
package com.net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 和OneToMany同时存在的情况下  自动在多方加入一方的id  
 * 
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ManyToOne {
	String column() default "";
}
