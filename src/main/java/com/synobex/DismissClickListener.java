/*
 * Dismiss button for a Show dialog; like the cancel handler, its only effect is clearing
 * dialogShowing.
 */
package com.synobex;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

	DismissClickListener(Show activity) {
		super();
		this.activity = activity;
	}

	final Show activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		  activity.dialogShowing = false;
	}

}
