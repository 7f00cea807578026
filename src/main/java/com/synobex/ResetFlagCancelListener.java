/*
 * Plays the click sound, vibrates for 100 ms and clears MainActivity's static busy flag when its
 * dialog button is pressed.
 */
package com.synobex;

import android.content.DialogInterface;

final class ResetFlagCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ResetFlagCancelListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);

		MainActivity.busy = false;
	}
}
