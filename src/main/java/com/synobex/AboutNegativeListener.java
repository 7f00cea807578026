/*
 * Handles the about dialog's negative button by calling MainActivity's static dismissAbout; it
 * keeps a reference to the touch listener that built the dialog.
 */
package com.synobex;

import android.content.DialogInterface;

final class AboutNegativeListener implements DialogInterface.OnClickListener {
	final AboutTouchListener activity;
	AboutNegativeListener(AboutTouchListener activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		MainActivity.dismissAbout();
	}
}
