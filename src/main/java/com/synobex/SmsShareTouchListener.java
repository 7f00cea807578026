/*
 * Opens a text message draft with a prefilled recommendation from a menu touch, with a click sound
 * and a vibration, and then closes the menu.
 */
package com.synobex;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

final class SmsShareTouchListener implements View.OnTouchListener
{
	final MainActivity activity;

	SmsShareTouchListener(MainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent e)
	{
		this.activity.soundPool.play(this.activity.soundIds.get(1), 1.0F, 1.0F, 0, 0, 1.0F);
		this.activity.vibrator.vibrate(100);
		Intent sharesmsIntent = new Intent();
		// SENDTO with an smsto: data URI picks an app that composes a message, and the sms_body
		// extra supplies the draft text.
		sharesmsIntent.setAction("android.intent.action.SENDTO");
		Uri smsToUri = Uri.parse("smsto:13");
		sharesmsIntent.setData(smsToUri);
		sharesmsIntent.putExtra("sms_body", "这个软件真的很不错，建议您试一下：\nhttp://www.mumayi.com/android-848313.html?1411739215\n");
		this.activity.startActivity(sharesmsIntent);
		// The menu is dismissed only after startActivity returns.
		this.activity.menuPopup.dismiss();
		this.activity.onMenuDismissed();
		return false;
	}
}
