/*
 * Shows a loaded bitmap with its display config, or a failure bitmap, in an ImageView.
 */
package com.net.tsz.afinal.bitmap.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.net.tsz.afinal.bitmap.core.BitmapDisplayConfig;

/**
 * 展示图片类的抽象 
 * 
 *
 */
public interface Displayer {
	void loadCompletedisplay(ImageView imageView, Bitmap bitmap, BitmapDisplayConfig config);
	
	void loadFailDisplay(ImageView imageView, Bitmap bitmap);
}
