package com.synobex;

import android.view.View;

/**
 * Asks for the baby's name, then starts name capture. nameAsked blocks repeat clicks until
 * BabyNameResetTask clears it 5 s later.
 */
final class BabyNameClickListener implements View.OnClickListener{
	final MainActivity activity;
	BabyNameClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		// A language other than the four listed skips the question but still starts capture.
		if(!MainActivity.nameAsked){
			//试试说宝宝的名字
			if(activity.language.equals("普") || activity.language.equals("川")) {
				activity.synthesizer.startSpeaking("宝宝叫什么名字呀？",
						activity.synthListener);
			} 
			if(activity.language.equals("粤")) {
				activity.synthesizer.startSpeaking("小朋友叫咩嘢名啊？",
						activity.synthListener);
			}
			if(activity.language.equals("英")) {
				activity.synthesizer.startSpeaking("Baby, what's your name?",
						activity.synthListener);
			}
			//获取宝宝姓名
			MainActivity.waitForBabyName(activity);
			MainActivity.nameAsked = true;
			new Thread(new BabyNameResetTask(this)).start();
		}
	}
}
