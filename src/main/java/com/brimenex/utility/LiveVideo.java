/*
 * Starts native video list refreshes and stream pushes, keeping the caller's IVideoResult and
 * forwarding both kinds of result to it. refreshVideo and pushVideo store their listener in one
 * field, so a later call replaces the listener of an earlier pending request. Results that arrive
 * while no listener is set are dropped.
 */
package com.brimenex.utility;

public class LiveVideo implements ILiveVideo {
	public static native int static_init();
	public static native void static_uninit();
	private native int RefreshVideo(String orgId, String type, int videoType);
	private native int pushVideo(String streamUrl, String encodeManageId, String videoId);
	@Override
	public native void stopPushVieo(int sessionId);
	
	IVideoResult refreshVideoResult;
	
	@Override
	public int refreshVideo(String orgId, String type, int videoType, IVideoResult result){
		refreshVideoResult = result;
		return RefreshVideo(orgId, type, videoType);
	}
	
	public void onVideoRefreshResult(int result, String xmlString){
		if(refreshVideoResult != null){
			refreshVideoResult.onVideoRefreshResult(result, xmlString);
		}
	}
	
	public void onPushVideoResult(int result, String streamToken, int sessionId,String rtspPort){
		if(refreshVideoResult != null){
			refreshVideoResult.onPushVideoResult(result, streamToken,sessionId, rtspPort);
		}
	}

	@Override
	public int pushVideo(String streamUrl, String encodeManageId, String videoId, IVideoResult result){
		refreshVideoResult = result;
		return pushVideo(streamUrl, encodeManageId, videoId);
	}
}
