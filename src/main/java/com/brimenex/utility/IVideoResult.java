/*
 * Callbacks that LiveVideo forwards for refresh and push results.
 */
package com.brimenex.utility;

public interface IVideoResult {
	public void onVideoRefreshResult(int result, String xmlString);
	public void onPushVideoResult(int result, String streamToken, int sessionId,String rtspPort );
}
