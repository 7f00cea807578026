/*
 * Negative button of the buy dialog: plays the click sound and closes the Diandubiao activity
 * without opening anything else.
 */
package com.synobex;

import android.content.DialogInterface;

final class BuyNegativeListener implements DialogInterface.OnClickListener
{
	final Diandubiao activity;
	
  BuyNegativeListener(Diandubiao diandubiao)
  {
      activity=diandubiao;
  }
  
  @Override
  public final  void onClick(DialogInterface dialog,int button) 
  {
		//播放按钮音
	activity.soundPool.play(activity.soundIds.get(1),1,1,0,0,1);	
		
	activity.finish();		 
  }
}
