/*
 * Posted by VoiceCommandRunnable onto phoneButton so it runs on the UI thread. It animates and
 * shows the phone icon, then starts the recognizer with recognizerListener.
 */
package com.synobex;

import android.view.View;

final class StartListeningRunnable implements Runnable
{
	 final VoiceCommandRunnable owner;
	 
	 StartListeningRunnable(VoiceCommandRunnable voiceCommandRunnable)
	 {
	 		owner=voiceCommandRunnable;
	 }
	 
   @Override
   public final void run()  
   {
      owner.activity.phoneButton.startAnimation(owner.activity.phoneAnimIn);
      owner.activity.phoneButton.setVisibility(View.VISIBLE);  
      
      owner.activity.recognizer.startListening(owner.activity.recognizerListener);
   }//run
}
