/*
 * When its dialog button is clicked, it gives the usual click sound and 100 ms vibration, then
 * sets MainActivity's static busy flag to false.
 */
package com.synobex;

import android.content.DialogInterface;

final class ResetFlagClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ResetFlagClickListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);

		MainActivity.busy = false;
	}
}
