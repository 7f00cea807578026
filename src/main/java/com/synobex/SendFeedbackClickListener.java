package com.synobex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SendFeedbackClickListener implements View.OnClickListener {
	
	final Xintiandi activity;

	SendFeedbackClickListener(Xintiandi activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri.parse("mailto:support@company.example");
		// ACTION_SENDTO with a mailto URI offers only mail apps and fills in the recipient.
		Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
		activity.startActivity(sendIntent);
	}

}
