/*
 * Handles a touch on the baby-name menu item. It plays the click sound and vibrates, and while
 * nameAsked is false it asks the name aloud in the current language and starts waiting for the
 * answer. In every case it then closes the menu popup and keeps the activity busy.
 */
package com.synobex;

import android.view.MotionEvent;
import android.view.View;

final class BabyNameTouchListener implements View.OnTouchListener {
	final MainActivity activity;
	BabyNameTouchListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		if(!MainActivity.nameAsked) {
			// 普 and 川 share the Mandarin prompt. Any other language value speaks nothing but still
			// starts the wait.
			if(activity.language.equals("普") || activity.language.equals("川")) {
				activity.synthesizer.startSpeaking("宝宝叫什么名字呀？", activity.synthListener);
			}
			if(activity.language.equals("粤")) {
				activity.synthesizer.startSpeaking("小朋友叫咩嘢名啊？", activity.synthListener);
			}
			if(activity.language.equals("英")) {
				activity.synthesizer.startSpeaking("Baby, what's your name?", activity.synthListener);
			}
			MainActivity.waitForBabyName(activity);
		}
		activity.menuPopup.dismiss();
		MainActivity.keepBusyForDialog(activity);
		// Returning false leaves the event unconsumed.
		return false;
	}
}
