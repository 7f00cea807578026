/*
 * Exit button for a Show dialog: it plays the sound at soundIds index 1, vibrates for 100 ms and
 * then finishes the activity.
 */
package com.synobex;

import android.content.DialogInterface;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener {
    

	 ExitClickListener(Show activity) {
		super();
		this.activity = activity;
	}

     final Show activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);						
		activity.vibrator.vibrate(100);
		activity.finish();
	}

}
