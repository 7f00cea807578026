/*
 * Neutral button of the buy dialog: plays the click sound, opens a fixed web page through an
 * ACTION_VIEW intent, then finishes the activity.
 */
package com.synobex;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class BuyNeutralListener implements DialogInterface.OnClickListener
{
	final Diandubiao activity;
	
  BuyNeutralListener(Diandubiao diandubiao)
  {
      activity=diandubiao;
  }
  
  @Override
  public final  void onClick(DialogInterface dialog,int button) 
  {
  	activity.soundPool.play(activity.soundIds.get(1),1,1,0,0,1);	
  	
    Uri marketUri=Uri.parse("http://mm.10086.cn/android/info/300008460114.html?from=www&fw=524");
    
    // ACTION_VIEW lets whichever installed app handles the web address open it.
    Intent marketIntent=new Intent(Intent.ACTION_VIEW,marketUri);
    
    activity.startActivity(marketIntent);  
    
    activity.finish();
  }
}
