package com.synobex;

import android.view.View;

/**
 * Asks which language the baby speaks, then starts language capture. languageAsked blocks repeat
 * clicks for 5 s.
 */
final class LanguageClickListener implements View.OnClickListener{
	final MainActivity activity;
	LanguageClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		if(!MainActivity.languageAsked){
			//想说宝宝说的什么话呀
			if(activity.language.equals("普") || activity.language.equals("川")) {
				activity.synthesizer.startSpeaking(""+activity.babyName+"说普通话还是四川话啊？",
						activity.synthListener);
			} 
			if(activity.language.equals("粤")) {
				activity.synthesizer.startSpeaking(""+activity.babyName+"讲普通话仲系广东话啊？",
						activity.synthListener);
			}
			if(activity.language.equals("英")) {
				activity.synthesizer.startSpeaking(""+activity.babyName+" What language do you speak?",
						activity.synthListener);
			}
			//获取宝宝语种
			MainActivity.waitForDialect(activity);
			// Set only after waitForDialect returns, then cleared by LanguageResetTask.
			MainActivity.languageAsked = true;
			new Thread(new LanguageResetTask(this)).start();
		}
	}
}
