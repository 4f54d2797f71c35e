package com.net.tsz.afinal.annotation.sqlite;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 需要在OneToMany注解加入 与其一对多的外键名称
 * 
 * 例如  
 * Student:
  	@Id
	private int id;
	
	@OneToMany(manyColumn="student")//设置成为由Book类对应表中的student外键去维护
	private List<Book> books;
	
   Book:
   	@Id
	private int id;
	
	@ManyToOne
	private Student student;
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OneToMany {
	/**
	 * Required, with no default. Names the foreign key column on the many side; in the Book
	 * example it is student.
	 */
	String manyColumn();//与自己一对多的外键名称
}
