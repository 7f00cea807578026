/*
 * Opens the DianJinPlatform offer wall from a menu touch, with a click sound and a short
 * vibration, and then closes the menu.
 */
package com.synobex;

import android.view.MotionEvent;
import android.view.View;

import com.bodong.dianjinweb.DianJinPlatform;

final class OfferWallTouchListener implements View.OnTouchListener
{
	final MainActivity activity;

	OfferWallTouchListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e)
	{
		this.activity.soundPool.play(this.activity.soundIds.get(1), 1.0F, 1.0F, 0, 0, 1.0F);
		this.activity.vibrator.vibrate(100);
		DianJinPlatform.showOfferWall(this.activity);
		// The menu is dismissed after the offer wall is requested, and onMenuDismissed runs after
		// the dismiss.
		this.activity.menuPopup.dismiss();
		this.activity.onMenuDismissed();
		return false;
	}
}
