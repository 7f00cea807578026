/*
 * Handles the baby-name dialog. The typed name is spoken as "Hi!" plus the name, committed under
 * "babyname" in the "config" preferences and copied into activity.babyName, and then dialogShowing
 * is cleared. An empty entry is spoken and saved as it is.
 */
package com.synobex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

final class BabyNameListener implements android.content.DialogInterface.OnClickListener {
	
	BabyNameListener(Show activity, EditText nameText) {
		super();
		this.activity = activity;
		this.nameText = nameText;
	}

	final Show activity;
	final private EditText nameText;
	@Override	
	public final void onClick(DialogInterface dialog, int which) {
		String name = nameText.getText().toString();
		activity.synthesizer
				.startSpeaking("Hi!" + name, activity.synthesizerListener);
		SharedPreferences msPreferences = activity
				.getSharedPreferences("config", Context.MODE_APPEND);
		SharedPreferences.Editor editor = msPreferences.edit();
		editor.putString("babyname", name);
		editor.commit();
		activity.babyName = name;
		 activity.dialogShowing = false;
	} 

}
