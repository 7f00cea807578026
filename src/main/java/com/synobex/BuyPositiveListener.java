/*
 * Positive button of the buy dialog: plays the click sound, asks DianJinPlatform to show its offer
 * wall, then finishes the activity.
 */
package com.synobex;

import android.content.DialogInterface;

import com.bodong.dianjinweb.DianJinPlatform;

final class BuyPositiveListener implements DialogInterface.OnClickListener
{
	final Diandubiao activity;
	
  BuyPositiveListener(Diandubiao diandubiao)
  {
      activity=diandubiao;
  }
  
  @Override
  public final  void onClick(DialogInterface dialog,int button) 
  {
		activity.soundPool.play(activity.soundIds.get(1),1,1,0,0,1);	
				
    //转到悬浮广告墙
    DianJinPlatform.showOfferWall(activity);
    
    activity.finish();
  }
}
