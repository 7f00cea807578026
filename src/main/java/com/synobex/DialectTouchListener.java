/*
 * Handles a touch on the dialect menu item. While languageAsked is false it speaks a question,
 * prefixed with babyName, in the current language and starts waiting for the answer. In every case
 * it then closes the menu popup and keeps the activity busy.
 */
package com.synobex;

import android.view.MotionEvent;
import android.view.View;

final class DialectTouchListener implements View.OnTouchListener {
	final MainActivity activity;
	DialectTouchListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		if(!MainActivity.languageAsked) {
			// As with the name prompt, 普 and 川 share one text, and an unlisted language speaks
			// nothing but still waits.
			if(activity.language.equals("普") || activity.language.equals("川")) {
				activity.synthesizer.startSpeaking(activity.babyName + "说普通话还是四川话啊？", activity.synthListener);
			}
			if(activity.language.equals("粤")) {
				activity.synthesizer.startSpeaking(activity.babyName + "讲普通话仲系广东话啊？", activity.synthListener);
			}
			if(activity.language.equals("英")) {
				// The English prompt starts with a space so it does not run into the name.
				activity.synthesizer.startSpeaking(activity.babyName + " What language do you speak?", activity.synthListener);
			}
			MainActivity.waitForDialect(activity);
		}
		activity.menuPopup.dismiss();
		MainActivity.keepBusyForDialog(activity);
		return false;
	}
}
