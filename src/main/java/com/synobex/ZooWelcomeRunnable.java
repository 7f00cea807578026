/*
 * UI-thread task that VoiceCommandRunnable posts on startButton after it launches the zoo screen.
 * It clears the recognized text, lengthens the command loop's wait and greets babyName.
 */
package com.synobex;

import android.widget.Toast;

final class ZooWelcomeRunnable implements Runnable
{
	 final VoiceCommandRunnable owner;
	 
	 ZooWelcomeRunnable(VoiceCommandRunnable voiceCommandRunnable)
	 {
	 		owner=voiceCommandRunnable;
	 }
	 
   @Override
   public final void run()  
   {
      owner.activity.startButton.setText("");
      
      // Clears the shown text and heardText so later checks do not read the old recognized
      // phrase.
      MainActivity.heardText="";
      
   	  // The command loop sleeps delayMs after each check, so the next check waits 4 s instead of
   	  // the 500 ms a miss sets.
   	  owner.activity.delayMs=4000;
		
	 		//提示词语
	 		if(owner.activity.language.equals("普") ||
	 		   owner.activity.language.equals("粤") ||
				 owner.activity.language.equals("川"))
	 		{
				 // 普, 粤 and 川 share this Chinese greeting. 英 uses the English one below, and any
				 // other value shows and speaks nothing.
				 Toast.makeText(owner.activity,"新天地动物园欢迎"+owner.activity.babyName,Toast.LENGTH_LONG).show();
				 
		     //语音合成
				 owner.activity.synthesizer.startSpeaking("新天地动物园欢迎"+owner.activity.babyName,owner.activity.synthListener);
	 		}//if
	 		else if(owner.activity.language.equals("英"))
	 		{
	 			Toast.makeText(owner.activity,owner.activity.babyName+",Welcome to New World Zoo!",Toast.LENGTH_LONG).show();
	 			
	 			// 语音合成应用程序（APP）监听器
	 			owner.activity.synthesizer.startSpeaking(owner.activity.babyName+",Welcome to New World Zoo!",owner.activity.synthListener);
	 		}//else-if
   }//run
}
