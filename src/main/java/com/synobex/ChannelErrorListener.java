/*
 * Warns the user through toasts on MainActivity that speech recognition may be affected whenever
 * the channel callback reports an error; success is ignored.
 */
package com.synobex;

import android.widget.Toast;

import com.bodong.dianjinweb.listener.ChannelListener;

final class ChannelErrorListener implements ChannelListener {
   final MainActivity activity;
   
   ChannelErrorListener(MainActivity activity){
       super();
	this.activity=activity;
}

      @Override
      public final void onError(final int resultCode, final String message) {

          // resultCode and message are not read, so every error gives the same text.
          Toast.makeText(activity, "语音识别受影响，请检查网络！", Toast.LENGTH_LONG).show();

          Toast.makeText(activity, "语音识别受影响，请检查网络！", Toast.LENGTH_LONG).show();

      }

      @Override
      public final void onSuccess(final boolean completed) {
      }
  }
