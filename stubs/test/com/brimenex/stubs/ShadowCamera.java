package com.brimenex.stubs;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brimenex.utility.Camera;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stand-in for the native player behind Camera (network camera stream, decoder, GL renderer, audio).
 * Its device plays a local image file: it calls back onConnectResult(0), announces 8 kHz mono 16-bit
 * audio, then signals one audio and one video frame. No camera is reachable here, so a network URL,
 * like a file that does not decode, gets the connect result -1. The renderer's calls stay plain.
 */
@Implements(Camera.class)
public class ShadowCamera {
	private static final int PLAYING = 1, STOPPED = 2, FAILED = -1;
	private static final int FREQUENCY = 8000, CHANNEL = 1, SAMPLE_BIT = 16;
	private static int lastHandle;

	@RealObject
	private Camera camera;
	private Bitmap image;
	private int status = STOPPED;

	@Implementation
	protected int create_jni_object() {
		return ++lastHandle;
	}

	@Implementation
	protected void destroy_jni_object(int jniObject) {
		status = STOPPED;
		image = null;
	}

	@Implementation
	protected int play(int jniObject, String url, int isLocalFile, int autoReconnect) {
		image = isLocalFile == 1 && new File(url).isFile() ? BitmapFactory.decodeFile(url) : null;
		status = image == null ? STOPPED : PLAYING;
		if (image == null) {
			camera.onConnectResult(FAILED);
			return FAILED;
		}
		camera.onConnectResult(0);
		camera.onAudioFormat(FREQUENCY, CHANNEL, SAMPLE_BIT);
		camera.onGetAudioFrame();
		camera.onGetVideoFrame();
		return 0;
	}

	@Implementation
	protected void stop(int jniObject) {
		status = STOPPED;
	}

	@Implementation
	protected int get_status(int jniObject) {
		return status;
	}

	@Implementation
	protected int get_video_width(int jniObject) {
		return image == null ? 0 : image.getWidth();
	}

	@Implementation
	protected int get_video_height(int jniObject) {
		return image == null ? 0 : image.getHeight();
	}

	/** 20 ms of silence in the announced format. */
	@Implementation
	protected byte[] get_audio_frame(int jniObject) {
		return new byte[FREQUENCY / 50 * CHANNEL * SAMPLE_BIT / 8];
	}

	@Implementation
	protected int snapshot(int jniObject, Bitmap bitmap) {
		if (status != PLAYING)
			return Camera.SnapshotResult.SNAPSHOT_DISCONNECT;
		int width = image.getWidth();
		int[] pixels = new int[width * image.getHeight()];
		image.getPixels(pixels, 0, width, 0, 0, width, image.getHeight());
		bitmap.setPixels(pixels, 0, width, 0, 0, width, image.getHeight());
		return Camera.SnapshotResult.SNAPSHOT_SUCCESSED;
	}
}
