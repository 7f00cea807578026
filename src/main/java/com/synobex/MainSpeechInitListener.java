/*
 * Receives the speech module's init callback for MainActivity and only logs the result code under
 * MainActivity's log tag.
 */
package com.synobex;

import android.util.Log;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;

final class MainSpeechInitListener implements InitListener {
	final MainActivity activity;
	MainSpeechInitListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onInit(ISpeechModule module, int code) {
		Log.d(MainActivity.logTag, "InitListener init() code = " + code);
	}
}
