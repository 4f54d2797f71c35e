package com.net.tsz.afinal.bitmap.core;

/**
 * 图片显示配置
 */
public class BitmapDisplayConfig {
}
