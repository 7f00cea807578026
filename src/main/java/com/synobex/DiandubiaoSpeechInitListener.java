package com.synobex;

import android.util.Log;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;

/**
 * Only logs the init result code under Diandubiao.logTag. The stored speech field is not read
 * here.
 */
final class DiandubiaoSpeechInitListener implements InitListener {
	final Diandubiao speech;
	DiandubiaoSpeechInitListener(Diandubiao speech){this.speech=speech;}
	
	@Override
	public void onInit(ISpeechModule module, int code) {
		Log.d(Diandubiao.logTag, "InitListener init() code = " + code);
	}
}
