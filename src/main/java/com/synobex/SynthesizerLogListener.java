/*
 * Implements the synthesizer callback stub for MainActivity. It turns buffer progress, speaking
 * progress, start, pause, resume and completion events into debug log lines that carry their
 * numbers.
 */
package com.synobex;

import android.os.RemoteException;
import android.util.Log;

import com.iflytek.speech.SynthesizerListener;

/**
 * Logs every speech synthesis callback under MainActivity.logTag. No callback changes app
 * state, so speech behaves the same with or without it.
 */
final class SynthesizerLogListener extends SynthesizerListener.Stub {
	final MainActivity activity;
	
	SynthesizerLogListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onBufferProgress(int percent) throws RemoteException
	{
		// The percent is logged unchanged, one line per callback.
		Log.d(MainActivity.logTag,
				"onBufferProgress :" + percent);
	}

	@Override
	public final void onCompleted(int code) throws RemoteException
	{
		// The completion code is logged as it arrives; this log line is the only place a synthesis
		// result code shows up.
		Log.d(MainActivity.logTag,
				"onCompleted code =" + code);
	}

	@Override
	public final void onSpeakBegin() throws RemoteException
	{
		Log.d(MainActivity.logTag, "onSpeakBegin");
	}

	@Override
	public final void onSpeakPaused() throws RemoteException
	{
		Log.d(MainActivity.logTag, "onSpeakPaused.");
	}

	@Override
	public final void onSpeakProgress(int position) throws RemoteException
	{
		Log.d(MainActivity.logTag,
				"onSpeakProgress :" + position);
	}

	@Override
	public final void onSpeakResumed() throws RemoteException
	{
		Log.d(MainActivity.logTag, "onSpeakResumed.");
	}
}
