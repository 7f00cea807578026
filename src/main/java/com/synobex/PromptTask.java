/*
 * Hides the phone button with phoneAnimOut, then, if nothing is busy or being spoken, asks the
 * baby where to go in the current language. It touches views, so it needs the UI thread.
 */
package com.synobex;

import android.view.View;

final class PromptTask implements Runnable {	
	final VoiceCommandRunnable holder;
	PromptTask(VoiceCommandRunnable holder){
		this.holder = holder;
	}//constructor
	
	@Override
	public final void run() {
		holder.activity.phoneButton.startAnimation(holder.activity.phoneAnimOut);
		holder.activity.phoneButton.setVisibility(View.INVISIBLE);
		// busy is set by the entrance touches and cleared by the name dialog buttons. While busy
		// or speech is on, the question is skipped, not queued.
		if(!MainActivity.busy && !(holder.activity.synthesizer.isSpeaking())){
			if(holder.activity.language.equals("普") || holder.activity.language.equals("川")) {
				//游客想去哪儿？
				holder.activity.synthesizer.startSpeaking(holder.activity.babyName+"想去哪儿？", holder.activity.synthListener);
			} 
			if(holder.activity.language.equals("粤")) {
				//游客想去哪儿？
				holder.activity.synthesizer.startSpeaking(holder.activity.babyName+"想去边度？", holder.activity.synthListener);
			} 
			if(holder.activity.language.equals("英")) {
				//游客想去哪儿？
				holder.activity.synthesizer.startSpeaking(holder.activity.babyName+"Where do you want to go？", holder.activity.synthListener);
			} 
		}
	}
}
