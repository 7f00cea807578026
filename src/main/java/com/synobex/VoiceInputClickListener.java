/*
 * Launches the external voice input activity from Show with request code 0x44b. Its buttons are
 * labelled in English when lang is "英" and in Chinese otherwise. Any exception while starting it
 * shows a version-mismatch toast.
 */
package com.synobex;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class VoiceInputClickListener
implements View.OnClickListener
{
	final Show show;
	
	VoiceInputClickListener(Show show)
	{
		this.show=show;
	}

public final void onClick(View paramView)
{
  try
  {
    Intent localIntent = new Intent();
    localIntent.setAction("com.iflytek.speech.action.voiceinput");
    localIntent.putExtra("params", "asr_ptt=1");
    localIntent.putExtra("vad_eos", "1000");
    if (show.lang.equals("英")) {
      localIntent.putExtra("title_done", "OK");
    } else {
      localIntent.putExtra("title_done", "确定");
    }
    if (show.lang.equals("英")) {
      localIntent.putExtra("title_cancel", "Cancel");
    } else {
      localIntent.putExtra("title_cancel", "取消");
    }
    show.startActivityForResult(localIntent, 0x44b);
    return;
  }
  catch (Exception localException)
  {
    Toast.makeText(show, "《讯飞语音+》版本不对。", Toast.LENGTH_LONG).show();
  }
}
}
