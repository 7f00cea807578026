/*
 * OK button of the baby-name dialog: it takes the EditText text as the new name, speaks "Hi!" with
 * it, saves it under "babyname" in the "config" preferences, sets babyName and clears busy.
 */
package com.synobex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

final class NameDialogOkListener implements DialogInterface.OnClickListener{
	private final EditText input;
	final MainActivity activity;
	
	// 构造函数参数要有取得控件的才行
	NameDialogOkListener(MainActivity activity, EditText input){
		this.activity = activity;
		this.input = input;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 按钮发出声音
		activity.soundPool.play(activity.soundIds.get(1),
				1, 1, 0, 0, 1);
		//震动
		activity.vibrator.vibrate(100);
		/*1. 将宝宝名字改变*/
		String nameTemp = input.getText().toString();
		// Whatever was typed, even an empty string, is spoken, saved and used.
		activity.synthesizer.startSpeaking("Hi!" + nameTemp, activity.synthListener);
		//将babyname存入配置文件
		SharedPreferences preferences = activity.getSharedPreferences("config", Context.MODE_APPEND);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("babyname", nameTemp);
		// commit() writes synchronously, before babyName changes.
		editor.commit();
		//将babyname改变
		activity.babyName  = nameTemp;
		MainActivity.busy = false;
	}
}
