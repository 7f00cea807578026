package com.synobex;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

final class FeedbackMailListener implements DialogInterface.OnClickListener {
	final AboutTouchListener activity;
	FeedbackMailListener(AboutTouchListener activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// SENDTO with a mailto URI targets mail apps only. If none is installed, startActivity
		// throws ActivityNotFoundException and a toast says so.
		Uri uri = Uri.parse("mailto:author@mail.example");  
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);  
		try {
			activity.activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity.activity, "手机上没有邮件应用。", Toast.LENGTH_LONG).show();
		}
		MainActivity.dismissAbout();
	}
}
