// Replacement of the AudioRecorder library, written from this app's callers: records through Android's MediaRecorder.
package com.rootsoft.audiorecorder;

import android.media.MediaRecorder;

import java.io.IOException;

import anywheresoftware.b4a.BA;

public class AudioRecorder {
	public final int AS_MIC = MediaRecorder.AudioSource.MIC;
	public final int OF_THREE_GPP = MediaRecorder.OutputFormat.THREE_GPP;
	public final int AE_AMR_NB = MediaRecorder.AudioEncoder.AMR_NB;
	private MediaRecorder recorder;

	@SuppressWarnings("deprecation")
	public void Initialize(BA ba) {
		recorder = new MediaRecorder();
	}

	public void setAudioSource(int source) {
		recorder.setAudioSource(source);
	}

	public void setOutputFormat(int format) {
		recorder.setOutputFormat(format);
	}

	public void setAudioEncoder(int encoder) {
		recorder.setAudioEncoder(encoder);
	}

	public void setOutputFile(String dir, String fileName) {
		recorder.setOutputFile(new java.io.File(dir, fileName).toString());
	}

	public void prepare() throws IOException {
		recorder.prepare();
	}

	public void start() {
		recorder.start();
	}

	public void stop() {
		recorder.stop();
	}
}
