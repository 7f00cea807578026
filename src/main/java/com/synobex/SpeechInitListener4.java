package com.synobex;

import android.util.Log;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;

final class SpeechInitListener4 implements InitListener {
	final MainActivity activity;
	SpeechInitListener4(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onInit(ISpeechModule module, int code) {
		Log.d(MainActivity.defaultTarget, "InitListener init() code = " + code);
	}
}
