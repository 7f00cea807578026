/*
 * Closes the menu popup on touch with a click sound and a short vibration, then lets MainActivity
 * react through onMenuDismissed.
 */
package com.synobex;

import android.view.MotionEvent;
import android.view.View;

final class MenuCloseTouchListener implements View.OnTouchListener
{
	final MainActivity activity;

	MenuCloseTouchListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e)
	{
		this.activity.soundPool.play(this.activity.soundIds.get(1), 1.0F, 1.0F, 0, 0, 1.0F);
		this.activity.vibrator.vibrate(100);
		this.activity.menuPopup.dismiss();
		this.activity.onMenuDismissed();
		// Returning false leaves the touch unconsumed.
		return false;
	}
}
