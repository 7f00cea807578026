/*
 * UI-thread task that VoiceCommandRunnable posts on startButton after it launches the garden
 * screen. It resets the recognized text and greets babyName in the chosen language.
 */
package com.synobex;

import android.widget.Toast;

final class GardenWelcomeRunnable implements Runnable
{
	 final VoiceCommandRunnable owner;
	 
	 GardenWelcomeRunnable(VoiceCommandRunnable voiceCommandRunnable)
	 {
	 		owner=voiceCommandRunnable;
	 }
	 
   @Override
   public final void run()  
   {
      // Empties both startButton's text, which the command loop reads on every check, and
      // heardText.
      owner.activity.startButton.setText("");
   	  MainActivity.heardText=""; 
		
	 		//提示词语
	 		if(owner.activity.language.equals("普") ||
	 		   owner.activity.language.equals("粤") ||
				 owner.activity.language.equals("川"))
	 		{
		  	 // The three Chinese language values share this greeting, shown as a toast and spoken.
		  	 // 英 gets the English one below, and any other value shows and speaks nothing.
		  	 Toast.makeText(owner.activity,"新天地花果园欢迎"+owner.activity.babyName,Toast.LENGTH_LONG).show();
				 
	       //语音合成
				 owner.activity.synthesizer.startSpeaking("新天地花果园欢迎"+owner.activity.babyName,owner.activity.synthListener);
	 				    
	 		}//if
	 		else if(owner.activity.language. equals("英"))
	 		{
	 			 Toast.makeText(owner.activity,owner.activity.babyName+",Welcome to New World Garden!",Toast.LENGTH_LONG).show();
	 			 
	 			 // 语音合成应用程序（APP）监听器
	 			 owner.activity.synthesizer.startSpeaking(owner.activity.babyName+",Welcome to New World Garden!",owner.activity.synthListener);
	 		}//else-if
   }//run
}
