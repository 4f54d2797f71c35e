package com.brimenex.stubs;

import android.net.Uri;
import android.text.TextUtils;

import com.brimenex.utility.LiveVideo;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native video client behind LiveVideo: it asks StubServer's video catalogue and
 * reports back through the object's own onVideoRefreshResult and onPushVideoResult, as the native side
 * does. A push session ends with stopPushVieo.
 */
@Implements(LiveVideo.class)
public class ShadowLiveVideo {
	@RealObject
	private LiveVideo liveVideo;

	@Implementation
	protected int RefreshVideo(String orgId, String type, int videoType) {
		StringBuilder xml = new StringBuilder("<videos>");
		for (String[] video : StubServer.find("video", 1, orgId))
			if (video[2].equals(type) && video[3].equals(String.valueOf(videoType)))
				xml.append("<video id=\"").append(video[4]).append("\" name=\"")
						.append(TextUtils.htmlEncode(video[5])).append("\"/>");
		liveVideo.onVideoRefreshResult(0, xml.append("</videos>").toString());
		return 0;
	}

	@Implementation
	protected int pushVideo(String streamUrl, String encodeManageId, String videoId) {
		if (StubServer.find("video", 4, videoId).isEmpty()) {
			liveVideo.onPushVideoResult(-1, "", 0, "");
			return 0;
		}
		int sessionId = StubServer.newId();
		StubServer.pushSessions.add(sessionId);
		int port = Uri.parse(streamUrl).getPort();
		liveVideo.onPushVideoResult(0, UUID.randomUUID().toString(), sessionId, String.valueOf(port < 0 ? 554 : port));
		return 0;
	}

	@Implementation
	protected void stopPushVieo(int sessionId) {
		StubServer.pushSessions.remove(sessionId);
	}
}
