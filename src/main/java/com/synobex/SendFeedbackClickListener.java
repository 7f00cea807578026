package com.synobex;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class SendFeedbackClickListener implements View.OnClickListener {
	
	final Xintiandi activity;

	SendFeedbackClickListener(Xintiandi activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("mailto:support@company.example");
		// ACTION_SENDTO with a mailto URI offers only mail apps and fills in the recipient; with
		// none installed, a toast says so.
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
		try {
			activity.startActivity(sendIntent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "手机上没有邮件应用。", Toast.LENGTH_LONG).show();
		}
	}

}
