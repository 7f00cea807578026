/*
 * Opens the Xintiandi activity from a menu touch with a "kantushiwu" prompt and request code 1,
 * plays a zoom transition and then closes the menu.
 */
package com.synobex;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

final class XintiandiTouchListener implements View.OnTouchListener
{
	final MainActivity activity;

	XintiandiTouchListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e)
	{
		this.activity.soundPool.play(this.activity.soundIds.get(1), 1.0F, 1.0F, 0, 0, 1.0F);
		this.activity.vibrator.vibrate(100);
		Intent intent = new Intent(this.activity, com.synobex.Xintiandi.class);
		intent.putExtra("prompt", "kantushiwu");
		this.activity.startActivityForResult(intent, 1);
		// overridePendingTransition must come right after startActivityForResult to apply to this
		// launch.
		this.activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
		this.activity.menuPopup.dismiss();
		this.activity.onMenuDismissed();
		return false;
	}
}
