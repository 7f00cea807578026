/*
 * Only logs the recognizer's init result code under Show.logTag, so a failed init changes no
 * state.
 */
package com.synobex;

import android.util.Log;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;

final class RecognizerInitListener
implements InitListener
{
	final Show show;
	
	RecognizerInitListener(Show show)
	{
		this.show=show;
	}
public final void onInit(ISpeechModule module, int code)
{
	Log.d(Show.logTag, "SpeechRecognizer init() code = " + code);
}
}
