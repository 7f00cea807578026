/*
 * Synthesis listener that logs every event under Show.logTag: buffer and speak progress, start,
 * pause, resume and completion. The completion code is logged but not checked, so an error during
 * speech causes no follow-up here.
 */
package com.synobex;

import android.os.RemoteException;
import android.util.Log;

import com.iflytek.speech.SynthesizerListener;

final class SynthesizerCallback extends SynthesizerListener.Stub {

	 SynthesizerCallback(Show activity) {
		super();
		this.activity = activity;
	}

	final  Show  activity;
	@Override
	public final void onBufferProgress(int progress) throws RemoteException {
		Log.d(Show.logTag, "onBufferProgress :" + progress);
	}

	@Override
	public final void onCompleted(int code) throws RemoteException {
		Log.d(Show.logTag, "onCompleted code =" + code);
	}

	@Override
	public final void onSpeakBegin() throws RemoteException {
		Log.d(Show.logTag, "onSpeakBegin");
	}

	@Override
	public final void onSpeakPaused() throws RemoteException {
		Log.d(Show.logTag, "onSpeakPaused.");
	}

	@Override
	public final void onSpeakProgress(int progress) throws RemoteException {
		Log.d(Show.logTag, "onSpeakProgress :" + progress);
	}

	@Override
	public final void onSpeakResumed() throws RemoteException {
		Log.d(Show.logTag, "onSpeakResumed.");
	}

}
