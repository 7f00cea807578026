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
public final void onInit(ISpeechModule paramISpeechModule, int paramInt)
{
	// Only logs the init code, so a failed init is not acted on.
	Log.d(Show.logTag, new StringBuilder("SpeechRecognizer init() code = ").append(paramInt).toString());
}
}
