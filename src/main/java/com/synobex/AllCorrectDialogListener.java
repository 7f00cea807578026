/*
 * Dialog button handler for the Show screen. With mode fixed at 1, a click resets Show's static
 * prompt state, sets dialogShowing to true and finishes the activity.
 */
package com.synobex;

import android.content.DialogInterface;

final class AllCorrectDialogListener implements android.content.DialogInterface.OnClickListener {

	AllCorrectDialogListener(Show activity) {
		super();
		this.activity = activity;
	}

	final Show activity;
	private final int mode = 1;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (mode) {
		case 1:
			Show.resetPromptState();
				activity.dialogShowing = true;  
			activity.finish();
			break;
		case 2:
			activity.finish();
			activity.synthesizer.startSpeaking("哗，"+ activity.babyName+"，太好啦，我们可以天天见面啦!",activity.synthesizerListener);
			break;
		}
	}

}
