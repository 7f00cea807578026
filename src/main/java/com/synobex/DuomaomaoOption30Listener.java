/*
 * Click handler for slot 30. It gives sound and vibration feedback, animates the button and checks
 * the guess against photoIndex, the slot the timer thread chose.
 */
package com.synobex;

import android.view.View;

final class DuomaomaoOption30Listener implements android.view.View.OnClickListener
{
	final Duomaomao activity;
		 
		DuomaomaoOption30Listener(Duomaomao _act) 
		{
				activity=_act;
		} 
		
		@Override
		public final 	void onClick(View view) 
		{
				//播放按钮音
				activity.soundPool.play(activity.soundIds.get(1),1,1,0,0,1);
				//播放抖动
				activity.vibrator.vibrate(100);
				
				activity.photoButton30.startAnimation( activity.jumpAnimation);
				
				if(activity.photoIndex==30)
				{
					//说被发现啦
					activity.synthesizer.startSpeaking("啊被发现啦！", activity.speechListener);
					
					// Setting found makes the timer thread pick a new hidden slot on its next
					// pass.
					activity.found=true;
					
					activity.coins++;
					
					if(activity.coins>=(activity.coinLimit))
					{
						activity.showInsufficientDialog();	
						Duomaomao.deactivate(activity);
					}
				}
				else
				{
					activity.synthesizer.startSpeaking("错啦不是我", activity.speechListener);
					
				    // A wrong guess resets found, so the timer keeps the current slot until its
				    // idle count runs out.
				    activity.found=false;
				}			 
		}  
}
