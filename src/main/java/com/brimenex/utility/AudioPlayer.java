package com.brimenex.utility;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class AudioPlayer {
	private AudioTrack audioTrack = null;
	private int audioFrequency = 8000;
	private int audioChannel = AudioFormat.CHANNEL_OUT_MONO;
	private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
	private boolean inited = false;
	
	/**
	 * Any channel other than 2 gives mono, and any sampleBit other than 16 gives 8-bit PCM. The
	 * buffer is the platform minimum for these settings. A track from an earlier call is released.
	 */
	public void initAudioPlayer(int frequency, int channel, int sampleBit){
		audioFrequency = frequency;
		audioChannel = channel==2?AudioFormat.CHANNEL_OUT_STEREO:AudioFormat.CHANNEL_OUT_MONO;
		audioFormat = sampleBit==16?AudioFormat.ENCODING_PCM_16BIT:AudioFormat.ENCODING_PCM_8BIT;
		int minBufSize = AudioTrack.getMinBufferSize(audioFrequency,
				audioChannel, audioFormat);
		if(audioTrack != null){
			audioTrack.release();
		}
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, audioFrequency,
				audioChannel, audioFormat, minBufSize, AudioTrack.MODE_STREAM);
		inited = true;
	}
	
	public void play(){
		// Until initAudioPlayer has run, play, stop and writes are ignored.
		if(inited){
			audioTrack.play();
		}
	}
	
	public void stop(){
		if(inited){
			audioTrack.stop();
		}
	}
	
    public void onRecvAudioData(byte data[]){
		if(inited==false)
			return;
		audioTrack.write(data, 0, data.length);
	}
}
