/*
 * Cancel button of the baby-name dialog: it plays the click sound, vibrates and clears busy,
 * leaving babyName and the saved preference unchanged.
 */
package com.synobex;

import android.content.DialogInterface;

final class NameDialogCancelListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	NameDialogCancelListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 按钮发出声音
		activity.soundPool.play(activity.soundIds.get(1),
				1, 1, 0, 0, 1);
		//震动
		activity.vibrator.vibrate(100);
		MainActivity.busy = false;
	}//onClick
}
