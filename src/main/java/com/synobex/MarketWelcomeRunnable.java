/*
 * Greets the baby at the supermarket by toast and speech in the current language, after clearing
 * the start button text and heardText and setting the activity's delayMs to 4 * 1000 = 4000 ms. It
 * touches views and shows a toast, so it needs the UI thread. Unlike the entrance touches, it sets
 * no lock or busy flag and launches nothing.
 */
package com.synobex;

import android.widget.Toast;

final class MarketWelcomeRunnable implements Runnable {				
	final VoiceCommandRunnable holder;
	MarketWelcomeRunnable(VoiceCommandRunnable holder){
		this.holder = holder;
	}//constructor
	
	@Override
	public final void run() {
		//清空识别文本
		holder.activity.startButton.setText("");
		MainActivity.heardText = "";
		
		holder.activity.delayMs = 4 * 1000;
		//获取语种
		if(holder.activity.language.equals("普") 
				|| holder.activity.language.equals("粤") 
				|| holder.activity.language.equals("川")) {
			//游客 你好！
			Toast.makeText(holder.activity, "新天地大超市欢迎"+holder.activity.babyName, Toast.LENGTH_LONG).show();
			holder.activity.synthesizer.startSpeaking("新天地大超市欢迎"+holder.activity.babyName,
					holder.activity.synthListener);
		} else if(holder.activity.language.equals("英")) {
			//游客 你好！
			Toast.makeText(holder.activity, holder.activity.babyName+",Welcome to New World Surpermarket!", Toast.LENGTH_LONG).show();
			holder.activity.synthesizer.startSpeaking(holder.activity.babyName +",Welcome to New World Surpermarket!",
					holder.activity.synthListener);
		}
	}//run
}
