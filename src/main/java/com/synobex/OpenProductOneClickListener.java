/*
 * Opens a fixed product page when tapped. The URL becomes a Uri inside an ACTION_VIEW intent
 * started from Xintiandi, so the system picks the app that shows it.
 */
package com.synobex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenProductOneClickListener implements View.OnClickListener {
	
	final Xintiandi activity;

	OpenProductOneClickListener(Xintiandi activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("http://mm.10086.cn/android/info/300008460114.html?from=www&fw=524");
		Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(mIntent);
	}

}
