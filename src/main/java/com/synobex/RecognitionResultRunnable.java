/*
 * Appends one speech recognition result to the Show activity's sayText field.
 * ShowRecognizerCallback runs it on the UI thread. run logs the raw result string, lets
 * SpeechJsonParser extract the text and adds that text after the existing content; a null result
 * is only logged.
 */
package com.synobex;

import android.util.Log;

import com.iflytek.speech.RecognizerResult;

final class RecognitionResultRunnable implements Runnable {

	private final RecognizerResult result;
	final ShowRecognizerCallback owner;

	RecognitionResultRunnable(ShowRecognizerCallback owner,
			RecognizerResult result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run() {
		if (null != result) {
			Log.d(Show.logTag, "recognizer result:" + result.getResultString());
			String test = SpeechJsonParser.parseResult(result.getResultString());
			String text = owner.activity.sayText.getText().toString() + test;
			owner.activity.sayText.setText(text);
		} else {
			Log.d(Show.logTag, "recognizer result : null");
		}
	}
}
