/*
 * Receives recognizer events for the Show activity as a speech-service binder stub. Only errors
 * and results act on them. Both move their work to the UI thread with runOnUiThread, because
 * toasts and sayText must be touched there. Speech begin, end and volume changes are ignored.
 */
package com.synobex;

import android.os.RemoteException;
import android.widget.Toast;

import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;

final class ShowRecognizerCallback extends RecognizerListener.Stub {

	 ShowRecognizerCallback(Show activity) {
		super();
		this.activity = activity;
	}

	final Show activity;
	@Override
	public final void onBeginOfSpeech() throws RemoteException {
	}

	@Override
	public final void onEndOfSpeech() throws RemoteException {
	}

	@Override
	public final void onError(final int errorCode) throws RemoteException {
		// The raw code is always shown; the three codes below add a network message, and 20001 and
		// 20003 share the same text. Like results, the toasts go to the UI thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, String.valueOf(errorCode), Toast.LENGTH_LONG)
						.show();
				if (errorCode == 20001) {
					Toast.makeText(
							activity,
							"找不到网络哦，识别受到影响",
							Toast.LENGTH_LONG).show();
				}
				if (errorCode == 20002) {
					Toast.makeText(
							activity,
							"网络不给力哦，识别可能受影响",
							Toast.LENGTH_LONG).show();
				}
				if (errorCode == 20003) {
					Toast.makeText(
							activity,
							"找不到网络哦，识别受到影响",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	@Override
	public final void onResult(RecognizerResult results, boolean islast)
			throws RemoteException {
		// islast is not read, so every result chunk, partial or final, is appended to sayText.
		activity.runOnUiThread(new RecognitionResultRunnable(this,results));
	}

	@Override
	public final void onVolumeChanged(int volume) throws RemoteException {

	}

}
