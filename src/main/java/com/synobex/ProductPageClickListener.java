/*
 * Dialog button that plays the click sound and a 100 ms vibration, then opens a fixed product web
 * page through an ACTION_VIEW intent and finishes the Show activity. Whichever app answers the
 * intent shows the page.
 */
package com.synobex;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ProductPageClickListener implements android.content.DialogInterface.OnClickListener {
    
	 ProductPageClickListener(Show activity) {
		super();
		this.activity = activity;
	}
	
	final Show activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);						
	    activity.vibrator.vibrate(100);
	    Uri uri = Uri.parse("http://mm.10086.cn/android/info/300008460114.html?from=www&fw=524");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
		activity.finish();
    } 

}
