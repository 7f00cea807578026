/*
 * Receives playback events from the synthesizer service for a Diandubiao screen. It writes each
 * event to the debug log with its integer argument, such as buffer or speak progress or the
 * completion code.
 */
package com.synobex;

import android.os.RemoteException;
import android.util.Log;

import com.iflytek.speech.SynthesizerListener;

/**
 * Callbacks from the iFlytek synthesizer service. Every event is only logged under
 * Diandubiao.logTag, so no speaking state reaches the activity.
 */
final class SpeechSynthesisListener extends SynthesizerListener.Stub {

	final Diandubiao activity;

	SpeechSynthesisListener(Diandubiao activity) {
		this.activity = activity;
	}
	
	/**
	 * Extending the AIDL Stub means these calls arrive over Binder, which is why each method
	 * declares RemoteException. None of them changes any field.
	 */
	@Override
	public final void onBufferProgress(int arg0) throws RemoteException {
        Log.d(Diandubiao.logTag, "onBufferProgress :" + arg0);
	}

	@Override
	public final void onCompleted(int arg0) throws RemoteException {
        Log.d(Diandubiao.logTag, "onCompleted code =" + arg0);
	}

	@Override
	public final void onSpeakBegin() throws RemoteException {
        Log.d(Diandubiao.logTag, "onSpeakBegin");
	}

	@Override
	public final void onSpeakPaused() throws RemoteException {
        Log.d(Diandubiao.logTag, "onSpeakPaused.");
	}

	@Override
	public final void onSpeakProgress(int arg0) throws RemoteException {
        Log.d(Diandubiao.logTag, "onSpeakProgress :" + arg0);
	}

	@Override
	public final void onSpeakResumed() throws RemoteException {
        Log.d(Diandubiao.logTag, "onSpeakResumed.");
	}
	
}
