package com.synobex;

import android.os.RemoteException;
import android.widget.Toast;

import com.iflytek.speech.RecognizerListener;
import com.iflytek.speech.RecognizerResult;

/**
 * Callbacks come through the binder Stub, so results and error toasts are posted to the UI thread
 * before any view is touched.
 */
final class RecognizerCallback extends RecognizerListener.Stub{
	final MainActivity activity;
	RecognizerCallback(MainActivity activity){this.activity=activity;}
	@Override
	public void onBeginOfSpeech() throws RemoteException {
	}

	@Override
	public void onEndOfSpeech() throws RemoteException {
	}

	@Override
	public void onError(final int error) throws RemoteException {
		// Only codes 20001 to 20003 show a network toast, and 20001 and 20003 share one message.
		// All other codes are ignored.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if(error==20001){
					Toast.makeText(activity, "找不到网络哦，识别受到影响", Toast.LENGTH_LONG).show();
				}//if
				if(error==20002){
					Toast.makeText(activity, "网络不给力哦，识别可能受影响", Toast.LENGTH_LONG).show();
				}//if
				if(error==20003){
					Toast.makeText(activity, "找不到网络哦，识别受到影响", Toast.LENGTH_LONG).show();
				}//if
			}
		});
	}//onError
	
	@Override
	public void onResult(RecognizerResult result, boolean isLast) throws RemoteException {
		// isLast is not checked, so every partial result is appended as it arrives.
		activity.runOnUiThread(new RecognizerResultTask(this,result));
	}

	@Override
	public void onVolumeChanged(int volume) throws RemoteException {
	}
}
