/*
 * Dialog button that plays the click sound and a 100 ms vibration, opens the DianJin offer wall
 * for the Show activity and then finishes that activity.
 */
package com.synobex;

import android.content.DialogInterface;

import com.bodong.dianjinweb.DianJinPlatform;

final class OfferWallClickListener implements android.content.DialogInterface.OnClickListener {
    
	OfferWallClickListener(Show activity) {
		super();
		this.activity = activity;
	}

	final   Show activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);						
    	activity.vibrator.vibrate(100);
    	DianJinPlatform.showOfferWall(activity);
    	activity.finish();
	}

}
