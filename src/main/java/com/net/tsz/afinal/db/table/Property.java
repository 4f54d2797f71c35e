package com.net.tsz.afinal.db.table;

/**
 * 属性
 */
public class Property {
}
