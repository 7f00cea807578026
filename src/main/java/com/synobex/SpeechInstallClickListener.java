package com.synobex;

import android.content.DialogInterface;
import android.os.Message;

final class SpeechInstallClickListener
  implements DialogInterface.OnClickListener
{
  final MainActivity activity;
  
  SpeechInstallClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Replaces installHandler with a download handler. It then posts what = 0, the only code that
    // handler acts on.
    this.activity.installHandler = new SpeechDownloadHandler(activity);
    Message localMessage = new Message();
    localMessage.what = 0;
    this.activity.installHandler.sendMessage(localMessage);
  }
}
