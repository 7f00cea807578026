/*
 * Handles the exit dialog's button by playing the button sound and then finishing the Duomaomao
 * activity, whichever button it is attached to.
 */
package com.synobex;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener
{
	final Duomaomao activity;
	
  ExitDialogClickListener(Duomaomao duomaomao)
  {
      activity=duomaomao;
  }
  
  @Override
  public final  void onClick(DialogInterface dialog,int button) 
  {
		//播放按钮音
	activity.soundPool.play(activity.soundIds.get(1),1,1,0,0,1);	
		
	activity.finish();		 
  }
}
