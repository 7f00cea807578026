package com.synobex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

/**
 * Saves the reminder time and text, announces the delay, then starts a background thread that
 * speaks the reminder later.
 */
final class ReminderSaveListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	private final EditText babyTimeField, babyTipsField;
	private final String minutes;
	ReminderSaveListener(MainActivity activity, EditText babyTimeField, EditText babyTipsField, String minutes) {
		this.activity = activity;
		this.babyTimeField = babyTimeField;
		this.babyTipsField = babyTipsField;
		this.minutes = minutes;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		String babyTime = babyTimeField.getText().toString(), 
				babyTips = babyTipsField.getText().toString();
		// The announcement and the thread below both use the text just typed.
		activity.synthesizer.startSpeaking(babyTime + "分钟后要休息啦！", activity.synthListener);
		SharedPreferences preference = 
				activity.getSharedPreferences(
						"config",
						Context.MODE_APPEND);
		SharedPreferences.Editor editor = preference.edit();
		editor.putString("babytime", babyTime);
		editor.putString("babytips", babyTips);
		editor.commit();

		MainActivity.busy = false;

		// The typed time text is passed as the minutes argument; text that is no integer sets no
		// reminder.
		new Thread(new ReminderRunnable(this, babyTime, babyTips)).start();
	}
}
