/*
 * Cancel button for a Show dialog; a click only sets the activity's dialogShowing flag back to
 * false.
 */
package com.synobex;

import android.content.DialogInterface;

final class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    
	CancelClickListener(Show activity) {
		super();
		this.activity = activity;
	}

	final Show activity;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		           activity.dialogShowing = false;  			
	}

}
