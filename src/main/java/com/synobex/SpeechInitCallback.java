/*
 * Init callback for the speech module: it only logs the returned code under Show.logTag, and a
 * failing code triggers no retry or UI change.
 */
package com.synobex;

import android.util.Log;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;

final class SpeechInitCallback implements InitListener {

	    SpeechInitCallback(Show activity) {
		super();
		this.activity = activity;
	}

		final Show  activity;
	@Override
	public final void onInit(ISpeechModule module, int code) {
		Log.d(Show.logTag, "InitListener init() code = " + code);
	}
}
