package com.brimenex.utility;

public class LiveVideo implements ILiveVideo {
	public static native int static_init();
	public static native void static_uninit();
	private native int RefreshVideo(String orgId, String type, int videoType);
	private native int pushVideo(String streamUrl, String encodeManageId, String videoId);
	@Override
	public native void stopPushVieo(int sessionId);
	
	/**
	 * One listener is shared by refresh and push. Each call replaces it, so results go to whoever
	 * called last.
	 */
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
	
	/**
	 * Parameter names differ from IVideoResult; values pass through by position.
	 */
	public void onPushVideoResult(int result, String streamUrl, int sessionId,String videoUrl){
		if(refreshVideoResult != null){
			refreshVideoResult.onPushVideoResult(result, streamUrl,sessionId, videoUrl);
		}
	}

	@Override
	public int pushVideo(String streamUrl, String videoID, String url, IVideoResult result){
		refreshVideoResult = result;
		return pushVideo(streamUrl, videoID, url);
	}
}
