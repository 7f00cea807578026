package com.synobex;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class FeedbackMailListener implements DialogInterface.OnClickListener {
	final AboutTouchListener activity;
	FeedbackMailListener(AboutTouchListener activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// SENDTO with a mailto URI targets mail apps only. If none is installed, startActivity
		// throws ActivityNotFoundException.
		Uri uri = Uri.parse("mailto:author@mail.example");  
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);  
		activity.activity.startActivity(intent);
		MainActivity.dismissAbout();
	}
}
