package com.net.tsz.afinal.db.table;

/**
 * 主键
 * 
 *
 */
public class Id extends Property{
}
