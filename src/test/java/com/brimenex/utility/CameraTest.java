/*
 * Robolectric tests for Camera and AudioPlayer. Each case builds a Camera bound to a
 * VideoGLSurfaceView and plays a local image file or a bad address. It then checks the connect
 * callback, the play state, the PCM bytes that reached AudioTrack and what snapshot returns.
 */
package com.brimenex.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioTrack;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
	/**
	 * A relative path, so it resolves against the working directory the tests are run from.
	 */
	static final String IMAGE = "src/main/assets/load1.png";
	private final ByteArrayOutputStream written = new ByteArrayOutputStream();
	/**
	 * An Integer rather than an int, so null can show that the connect callback never ran, which
	 * is different from a result of 0.
	 */
	private Integer connected;

	@Before
	public void listenToAudio() {
		// Adds each buffer any AudioTrack writes to written, so the tests compare the exact PCM
		// bytes that reached audio output.
		ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.write(data, 0, data.length));
	}

	/**
	 * Builds a Camera whose callback stores the connect result in connected, and binds a view
	 * before any play.
	 */
	private Camera camera() {
		Camera camera = new Camera(result -> connected = result);
		camera.bindView(new VideoGLSurfaceView(RuntimeEnvironment.getApplication()));
		return camera;
	}

	@Test
	public void playConnectsAndPlaysAudioUntilStopped() {
		Camera camera = camera();
		assertEquals(0, camera.play(IMAGE, true, false));
		assertEquals(Integer.valueOf(0), connected);
		assertTrue(camera.isPlay());
		// 320 zero bytes is one frame from ShadowCamera.get_audio_frame: 8000 / 50 × 1 channel ×
		// 16 bits / 8 = 320 bytes of silence.
		assertArrayEquals(new byte[320], written.toByteArray());
		// The strategy is changed while playing, and stop must still end playback afterwards.
		camera.setVideoTimeStrategy(Camera.TIME_STAMP_STRATEGY);
		camera.stop();
		assertFalse(camera.isPlay());
		camera.destroy();
	}

	@Test
	public void snapshotSavesTheFrameAsJpeg() {
		Camera camera = camera();
		camera.play(IMAGE, true, false);
		Camera.SnapshotResult snapshot = camera.snapshot();
		assertEquals(Camera.SnapshotResult.SNAPSHOT_SUCCESSED, snapshot.result);
		assertTrue(snapshot.path.endsWith(".jpg"));
		Bitmap saved = BitmapFactory.decodeFile(snapshot.path);
		// The saved JPEG must keep the frame's 48 × 80 size, and the centre pixel (24, 40) must
		// have a red value of 200 within ±4, which allows for JPEG loss.
		assertEquals(48, saved.getWidth());
		assertEquals(80, saved.getHeight());
		assertEquals(200, Color.red(saved.getPixel(24, 40)), 4);
	}

	@Test
	public void audioPlayerWritesPcmOnlyAfterInit() {
		AudioPlayer player = new AudioPlayer();
		player.play();
		player.onRecvAudioData(new byte[] {1, 2});
		player.stop();
		// Data sent before initAudioPlayer must not reach any AudioTrack. After init (44100, 2, 8)
		// the same two bytes must arrive unchanged.
		assertEquals(0, written.size());
		player.initAudioPlayer(44100, 2, 8);
		player.play();
		player.onRecvAudioData(new byte[] {1, 2});
		player.stop();
		assertArrayEquals(new byte[] {1, 2}, written.toByteArray());
	}

	@Test
	public void newAudioFormatReleasesTheEarlierTrack() {
		Camera camera = camera();
		camera.play(IMAGE, true, true);
		// Reads the track by reflection before the second play, so the test can check later that
		// this first track was released.
		AudioTrack first = ReflectionHelpers.getField(camera.audioPlayer, "audioTrack");
		camera.play(IMAGE, true, true);
		// A second play with a new format announcement must release the earlier track
		// (STATE_UNINITIALIZED) and leave the new one playing.
		assertEquals(AudioTrack.STATE_UNINITIALIZED, first.getState());
		assertEquals(AudioTrack.PLAYSTATE_PLAYING, ((AudioTrack) ReflectionHelpers.getField(camera.audioPlayer, "audioTrack")).getPlayState());
	}

	@Test
	public void missingFileFailsAndSnapshotWhenStoppedDisconnects() {
		Camera camera = camera();
		// A file that does not exist gives a negative return value and a negative connect result,
		// and leaves the camera stopped.
		assertTrue(camera.play("target/no-such-file.png", true, false) < 0);
		assertTrue(connected < 0);
		assertFalse(camera.isPlay());
		// A network URL played with the second argument false also fails in this environment.
		assertTrue(camera.play("rtsp://localhost/live", false, true) < 0);

		camera.play(IMAGE, true, false);
		camera.stop();
		// After stop, snapshot reports SNAPSHOT_DISCONNECT and gives no path, not a stale frame.
		Camera.SnapshotResult snapshot = camera.snapshot();
		assertEquals(Camera.SnapshotResult.SNAPSHOT_DISCONNECT, snapshot.result);
		assertNull(snapshot.path);
	}
}
