/*
 * For a message with what 0, queries the speech component URL and then calls installApk with
 * "SpeechService.apk"; other codes only reach the base handler.
 */
package com.synobex;

import android.os.Handler;
import android.os.Message;

import com.iflytek.speech.SpeechUtility;

final class SpeechDownloadHandler extends Handler
{
	final MainActivity activity;
	
	SpeechDownloadHandler(MainActivity activity)
	{
		this.activity=activity;
	}

  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 0)
    {
      SpeechUtility.getUtility(activity).getComponentUrl();
      this.activity.installApk(this.activity, "SpeechService.apk");
    }
    // The base Handler runs for every message, including what 0.
    super.handleMessage(paramMessage);
  }
}
