/*
 * Walks through the library once as an app would. It initialises settings, uses the customer and
 * organisation web services, lists and pushes a live video, plays and snapshots a camera from a
 * load image, and delivers a push click. The class itself is the video, camera and push listener,
 * so each callback prints as it arrives, and onPushVideoResult keeps the session id that
 * stopPushVieo needs.
 */
package com.brimenex.utility;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each job once as an app does, under the host, and prints what it gives; it asserts nothing.
 * Run it with: mvn -q test -Dtest=UtilityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityExample implements IVideoResult, ICameraCallBack, IPushMessageListener {
	/**
	 * Set by onPushVideoResult; stopPushVieo uses whatever it holds after pushVideo returns, and 0
	 * if no result came.
	 */
	private int pushSessionId;

	@Test
	public void run() {
		Context context = RuntimeEnvironment.getApplication();
		// The app directories are under /data/data, so the parent is created on the host first.
		new File("/data/data").mkdirs();
		IGlobalSetting setting = UtilityFactory.CreateGlobalSetting();
		System.out.println("settings init: " + setting.init(context, context.getPackageName()));
		for (int i = 0; i < setting.getLoadImageCount(); i++)
			System.out.println("load image: " + setting.getLoadImagePath(i));
		System.out.println("notice, knowledge, more: " + setting.getNoticePrefixUrl() + " "
				+ setting.getKnowledgeUrl() + " " + setting.getMorePrefixUrl());
		System.out.println("version " + setting.getVer() + ", first run " + setting.isFirstRun());
		// Clears the first-run flag, so the next init on this directory reports false.
		setting.setFirstRunFlag(0);

		IWebService service = UtilityFactory.CreateWebService();
		// The login result's webServiceResult is the token that refreshNotice needs next.
		String token = service.login("alice", "alice-pass").webServiceResult;
		System.out.println("notices: " + service.refreshNotice(token, 0).webServiceResult);
		// The upload goes under the id from getWorkReportId, so that call comes before
		// uploadWrokFile and addWorkReport.
		String reportId = service.getWorkReportId().webServiceResult;
		service.uploadWrokFile(new byte[] {1, 2, 3}, "wall.jpg", reportId);
		service.addWorkReport("<report>Wall finished</report>");
		System.out.println("work reports: " + service.refreshWorkReportList("alice", 0).webServiceResult);
		service.addOrder("<order>20 bricks</order>");
		System.out.println("orders: " + service.refreshOrder("alice").webServiceResult);

		IOrgWebService org = UtilityFactory.CreateOrgWebService();
		// The organisation service has its own login and token, which the org calls below take.
		String orgToken = org.login("bob", "bob-pass").webServiceResult;
		System.out.println("org notices: " + org.refreshNotice("org2", orgToken, 0).webServiceResult);
		// Unlike addWorkReport on the customer service, the org service takes the report as UTF-8
		// bytes.
		org.addWrokReport("org2", "<report>Fence mended</report>".getBytes(StandardCharsets.UTF_8));
		System.out.println("org work reports: " + org.refreshWorkReportList("org2", 0, orgToken).webServiceResult);

		ILiveVideo video = UtilityFactory.CreateLiveVideo();
		video.refreshVideo("org1", "site", ILiveVideo.CAMERA_VIDEO, this);
		// The port comes from the URL; the session id reaches pushSessionId through the callback.
		video.pushVideo("rtsp://localhost:8554/live", "encoder1", "cam1", this);
		video.stopPushVieo(pushSessionId);
		System.out.println("push session " + pushSessionId + " stopped");

		Camera camera = new Camera(this);
		camera.bindView(new VideoGLSurfaceView(context));
		// Plays the first load image path that init provided, as a local file.
		camera.play(setting.getLoadImagePath(0), true, false);
		System.out.println("camera playing: " + camera.isPlay());
		// Snapshot is taken while playing; after stop it would report a disconnect.
		Camera.SnapshotResult snapshot = camera.snapshot();
		System.out.println("snapshot: " + snapshot.result + " " + snapshot.path);
		camera.stop();
		System.out.println("camera playing: " + camera.isPlay());
		camera.destroy();

		// Registers this object and broadcasts a click, then idles the main looper so
		// onNotificationClicked prints before run returns.
		UtilityFactory.setPushMessageListener(this);
		context.sendBroadcast(new Intent(FrontiaPushMessageReceiver.ACTION_PREFIX + "NOTIFICATION_CLICKED")
				.setPackage(context.getPackageName())
				.putExtra(FrontiaPushMessageReceiver.EXTRA_TITLE, "Meeting")
				.putExtra(FrontiaPushMessageReceiver.EXTRA_DESCRIPTION, "Today at 3 pm")
				.putExtra(FrontiaPushMessageReceiver.EXTRA_CUSTOM_CONTENT, "{\"mykey\":\"room 2\"}"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Override
	public void onVideoRefreshResult(int result, String xmlString) {
		System.out.println("videos: " + result + " " + xmlString);
	}

	@Override
	public void onPushVideoResult(int result, String streamToken, int sessionId, String rtspPort) {
		System.out.println("push video: " + result + ", token " + streamToken + ", session " + sessionId + ", port " + rtspPort);
		pushSessionId = sessionId;
	}

	@Override
	public void onConnectResult(int result) {
		System.out.println("camera connect: " + result);
	}

	@Override
	public void onNotificationClicked(Context ctx, String title, String description, String customContentString) {
		System.out.println("push click: " + title + ", " + description + ", " + customContentString);
	}
}
