/*
 * Writes an image from a URL into a stream, reporting success as a boolean.
 */
package com.net.tsz.afinal.bitmap.download;

import java.io.OutputStream;

/**
 * 直接把图片下载到流的抽象 
 * 
 *
 */
public interface Downloader {
	boolean downloadToLocalStreamByUrl(String urlString, OutputStream outputStream);
}
