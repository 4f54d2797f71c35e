/*
 * Robolectric tests for the ILiveVideo made by UtilityFactory. refreshVideo's XML listing reaches
 * the IVideoResult passed in, pushVideo reports a result, stream token, session id and RTSP port,
 * and stopPushVieo ends the session.
 */
package com.brimenex.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoTest {
	/** Keeps what the last IVideoResult call received. */
	static class Result implements IVideoResult {
		String got;
		int sessionId;

		@Override
		public void onVideoRefreshResult(int result, String xmlString) {
			// Each callback is stored as one space-joined string, so a single assertEquals checks
			// all of its arguments.
			got = result + " " + xmlString;
		}

		@Override
		public void onPushVideoResult(int result, String streamToken, int sessionId, String rtspPort) {
			// The token and session id differ on each push, so only "token non-empty" and "id
			// positive" are kept; the port is kept as given.
			got = result + " " + !streamToken.isEmpty() + " " + (sessionId > 0) + " " + rtspPort;
			this.sessionId = sessionId;
		}
	}

	@Test
	public void refreshListsVideosAndPushStartsASession() {
		ILiveVideo video = UtilityFactory.CreateLiveVideo();
		Result result = new Result();
		// org1 has two camera videos at site. org2 has no film videos, which gives an empty videos
		// element and result 0, not an error.
		assertEquals(0, video.refreshVideo("org1", "site", ILiveVideo.CAMERA_VIDEO, result));
		assertEquals("0 <videos><video id=\"cam1\" name=\"Gate camera\"/><video id=\"cam2\" name=\"Workshop camera\"/></videos>",
				result.got);
		video.refreshVideo("org2", "site", ILiveVideo.FILM_VIDEO, result);
		assertEquals("0 <videos></videos>", result.got);

		assertEquals(0, video.pushVideo("rtsp://localhost:8554/live", "encoder1", "cam1", result));
		// Port 8554 is taken from the stream URL.
		assertEquals("0 true true 8554", result.got);
		video.stopPushVieo(result.sessionId);
	}

	@Test
	public void unknownVideoFailsAndResultsGoToTheLatestListener() {
		ILiveVideo video = UtilityFactory.CreateLiveVideo();
		Result first = new Result();
		Result latest = new Result();
		video.refreshVideo("org1", "site", ILiveVideo.FILM_VIDEO, first);
		video.pushVideo("rtsp://localhost/live", "encoder1", "no-such-video", latest);
		// An unknown video id gives -1, an empty token, session 0 and an empty port.
		assertEquals("-1 false false ", latest.got);
		video.pushVideo("rtsp://localhost/live", "encoder1", "film1", latest);
		// With no port in the URL the result is 554, the default RTSP port.
		assertEquals("0 true true 554", latest.got);
		// The push results went to latest, while the refresh result stayed with first.
		assertEquals("0 <videos><video id=\"film1\" name=\"Safety training film\"/></videos>", first.got);
	}
}
