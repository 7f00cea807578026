/*
 * Finishes the main activity when the exit dialog's button is pressed, after the usual click sound
 * and 100 ms vibration.
 */
package com.synobex;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		activity.finish();
	}
}
