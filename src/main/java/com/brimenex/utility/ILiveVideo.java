/*
 * Refreshes video lists and pushes streams, reporting through the given IVideoResult; stopPushVieo
 * ends a push by session id.
 */
package com.brimenex.utility;

public interface ILiveVideo {
	final static int CAMERA_VIDEO = 0;
	final static int FILM_VIDEO = 1;
	int refreshVideo(String orgId, String type, int videoType, IVideoResult result);
	int pushVideo(String streamUrl, String encodeManageId, String videoId, IVideoResult result);
	void stopPushVieo(int sessionId);
}
