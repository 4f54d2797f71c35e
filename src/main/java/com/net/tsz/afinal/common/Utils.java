/*
 * Static checks of the running Android API level; each returns true when SDK_INT is at least the
 * named release code, so hasFroyo is also true on every later release. The private constructor
 * prevents instances.
 */
package com.net.tsz.afinal.common;

/**
 * 判断安卓版本 
 * 
 *
 */
public class Utils {
	private Utils() {
	}

	static public boolean hasFroyo() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
			return true;
		}
		return false;
	}

	static public boolean hasGingerbread() {

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
			return true;
		}
		return false;
	}

	public static boolean hasHoneycomb() {

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			return true;
		}
		return false;
	}

	public static boolean hasHoneycombMR1() {

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {

			return true;

		}
		return false;
	}

	public static boolean hasJellyBean() {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
			return true;
		}
		return false;
	}
}
