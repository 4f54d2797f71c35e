/*
 * Settings contract: init with a context and tag, then read image paths, URLs, version and the
 * first-run flag.
 */
package com.brimenex.utility;

import android.content.Context;

public interface IGlobalSetting {
	int init(Context context, String appTag);
	int getLoadImageCount();
	String getLoadImagePath(int index);
	void setFirstRunFlag(int firstRunFlag);
	boolean isFirstRun();
	String getNoticePrefixUrl();
	String getKnowledgeUrl();
	String getMorePrefixUrl();
	String getVer();
}
