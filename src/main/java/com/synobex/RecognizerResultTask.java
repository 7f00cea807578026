package com.synobex;

import android.util.Log;

import com.iflytek.speech.RecognizerResult;

/**
 * Appends each parsed piece to the start button text, while heardText keeps only the latest
 * piece. For example, "？" followed by "动物园" shows "？动物园". A null result is only logged.
 */
final class RecognizerResultTask implements Runnable{
	final RecognizerCallback callback;
	private final RecognizerResult result;
	RecognizerResultTask(RecognizerCallback callback,RecognizerResult result){
		this.callback = callback;
		this.result = result;
	}
	
	@Override
	public final void run() {
		if (result != null) {
			Log.d(MainActivity.logTag, "recognizer result" + result.getResultString());
			MainActivity.heardText = SpeechJsonParser.parseResult(result.getResultString());
			String whichPlaceText = callback.activity.startButton.getText().toString();
			whichPlaceText = whichPlaceText + MainActivity.heardText;
			callback.activity.startButton.setText(whichPlaceText);
		} else {
			Log.d(MainActivity.logTag, "recognizer result : null");
		}
	}
}
