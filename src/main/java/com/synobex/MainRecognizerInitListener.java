/*
 * Receives the speech recognizer's initialization callback and only logs the returned code under
 * MainActivity.logTag, without branching on it.
 */
package com.synobex;

import android.util.Log;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;

final class MainRecognizerInitListener implements InitListener
{
	 
	 final MainActivity activity;
	 
	 MainRecognizerInitListener(MainActivity mainActivity)
	 {
	 		activity=mainActivity;
	 }	
			
			@Override
			public final void onInit(ISpeechModule module,int code)
			{			
  			Log.d(MainActivity.logTag,"SpeechRecognizer init() code = "+code);
			}
}
