/*
 * Drives a native video player through an int handle made in the constructor and passed to every
 * native call, pairing it with an AudioPlayer and a bound render view. onAudioFormat must run
 * before onGetAudioFrame for sound to come out, since the player drops data until it is
 * initialised. onGetVideoFrame asks the bound view to redraw, the surface methods forward to
 * native drawing, and snapshot() has native code fill a bitmap that is then saved as a JPEG.
 */
package com.brimenex.utility;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Camera {
	int jniObject = 0;
	VideoGLSurfaceView glView = null; 
	ICameraCallBack cameraCallBack = null;
	AudioPlayer audioPlayer = new AudioPlayer();
	public static native int static_init();  
	public static native void static_uninit();
	private native  int create_jni_object();
	private native  void destroy_jni_object(int jniObject);
	
	private native  void on_surface_created(int jniObject);
	private native  void on_surface_changed(int jniObject);
	private native  void on_draw_frame(int jniObject);
	
	private native int get_status(int jniObject);
	
	private native  int play(int jniObject,
			String url,
			int isLocalFile,
			int autoReconnect);
	
	private native  void stop(int jniObject);
	
	private native int snapshot(int jniObject, Bitmap bitmap);
	
	private native  byte[] get_audio_frame(int jniObject);
	private native int get_video_width(int jniObject);
	private native int get_video_height(int jniObject);
	
	public static final int TIME_SAMPLE_STRATEGY = 0;//按照帧率采样
	public static final int TIME_STAMP_STRATEGY = 1;//按照时间戳
	private native void set_video_time_strategy(int jniObject, int timeStrategy);
	
	public void destroy(){
		destroy_jni_object(jniObject);
	}
	
	public void onSurfaceCreated(SurfaceView glView){
		on_surface_created(jniObject);
	}
	public void onSurfaceChanged(SurfaceView glView){
		on_surface_changed(jniObject);
	}
	public void onDrawFrame(SurfaceView glView){
		on_draw_frame(jniObject);
	}
	
	public Camera(ICameraCallBack callBack){
		jniObject = create_jni_object();
		cameraCallBack = callBack;
	}
	
	public int play(String url, boolean isLocalFile, boolean autoReconnect){
		return play(jniObject, url, isLocalFile?1:0, autoReconnect?1:0);
	}
	
	/**
	 * True for every status except 2; for example 0 and 1 both count as playing.
	 */
	public boolean isPlay(){
		if(get_status(jniObject) != 2)
			return true;
		return false;
	}
	
	/**
	 * AudioPlayer.stop does nothing if no audio format has arrived yet.
	 */
	public void stop(){
		audioPlayer.stop();
		stop(jniObject);
	}
	
	public void onGetVideoFrame(){
		if(glView != null)
			glView.requestRender();
	}
	public void onGetAudioFrame(){
		byte data[] = get_audio_frame(jniObject);
		audioPlayer.onRecvAudioData(data);
	}
	
	public void onConnectResult(int result){
		if(cameraCallBack != null){
			cameraCallBack.onConnectResult(result);
		}
	}
	
	/**
	 * A later format call releases the old track and starts a new one at once.
	 */
	public void onAudioFormat(int frequency, int channel, int sampleBit){
		audioPlayer.initAudioPlayer(frequency, channel, sampleBit);
		audioPlayer.play();
	}
	
	/**
	 * Links both ways: this camera keeps the view for redraw requests and hands itself to the
	 * view.
	 */
	public void bindView(VideoGLSurfaceView view){
		glView = view;
		glView.bindCamera(this);
	}
	
	/**
	 * path is set only when result is SNAPSHOT_SUCCESSED.
	 */
	public class SnapshotResult{
		public static final int SNAPSHOT_DISCONNECT                   = -1;
		public static final int SNAPSHOT_GET_BITMAP_INFO_FAILED       = -2;
		public static final int SNAPSHOT_LOCK_BITMAP_PIXELS_FAILED    = -3;
		public static final int SNAPSHOT_INVALID_INDEX                = -4;
		public static final int SNAPSHOT_SAVE_FAILED                  = -5;
		public static final int SNAPSHOT_SUCCESSED                    = 0;
		
		public int result;
		public String path;
	}

	/**
	 * Names the file re plus yyyyMMddHHmmss, so two snapshots in one second share a name and the
	 * second overwrites the first; any exception gives SNAPSHOT_SAVE_FAILED with path null.
	 */
	private SnapshotResult SaveBitmap(Bitmap bitmap){
		SnapshotResult sr = new SnapshotResult();
		try {
			File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			if (!path.exists()) {
				path.mkdir();
			}
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			String name = "re" + sdf.format(new Date()) + ".jpg";
			File file = new File(path, name);
			file.createNewFile();

			FileOutputStream fOut = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.flush();
			fOut.close();
			sr.result = SnapshotResult.SNAPSHOT_SUCCESSED;
			sr.path = path.getAbsolutePath() + "/" + name;
		} catch (Exception e) {
			sr.result = SnapshotResult.SNAPSHOT_SAVE_FAILED;
		}
		return sr;
	}    
	
	public SnapshotResult snapshot(){
		SnapshotResult sr = null;
		// Bitmap.createBitmap throws IllegalArgumentException if either video dimension is 0 or
		// less, before native code runs.
		Bitmap bitmap = Bitmap.createBitmap(get_video_width(jniObject), get_video_height(jniObject), Bitmap.Config.ARGB_8888);
		int result = snapshot(jniObject,bitmap);
		if(result == SnapshotResult.SNAPSHOT_SUCCESSED){
			sr = SaveBitmap(bitmap);
		}else{
			// A nonzero native code is passed back as is, with path null.
			sr = new SnapshotResult();
			sr.result = result;
		}
		return sr;
	}
	
	public void setVideoTimeStrategy(int strategy){
		set_video_time_strategy(jniObject, strategy);
	}
}
