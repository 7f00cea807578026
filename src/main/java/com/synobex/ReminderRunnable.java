/*
 * Runs on its own thread and speaks a rest reminder after the given number of minutes. It speaks
 * the tip text three times, eight seconds apart, and then finishes the main activity. It also
 * checks the top task's class name and finishes the activity held statically by Show, Diandubiao
 * or Duomaomao when one of them is on top.
 */
package com.synobex;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

final class ReminderRunnable implements Runnable {
	final ReminderSaveListener activity;
	private final String minutes, tips;
	ReminderRunnable(ReminderSaveListener activity, String minutes, String tips) {
		this.activity = activity;
		this.minutes = minutes;
		this.tips = tips;
	}
	@Override
	public final void run() {
		try {
			// Converts minutes to milliseconds in int arithmetic, for example "5" becomes 300000.
			// Empty or non-numeric text throws NumberFormatException and ends the thread quietly.
			Thread.sleep(Integer.valueOf(minutes) * 1000 * 60);
		} catch (InterruptedException e1) {
			// An interrupt ends the wait early, so the reminder is spoken at once.
			e1.printStackTrace();
		} catch (NumberFormatException e1) {
			return;
		}
		// startSpeaking is called here from this background thread, not from the UI thread.
		activity.activity.synthesizer.startSpeaking(
				tips,
				activity.activity.synthListener);
		try {
			Thread.sleep(8000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		activity.activity.synthesizer.startSpeaking(
				tips,
				activity.activity.synthListener);
		try {
			Thread.sleep(8000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		activity.activity.synthesizer.startSpeaking(
				tips,
				activity.activity.synthListener);
		activity.activity.finish();
		// getRunningTasks(1) returns at most the top task. Each check below tests for an empty
		// list before reading its top activity.
		final List<ActivityManager.RunningTaskInfo> runningTaskInfo = 
				((ActivityManager) activity.activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		if(runningTaskInfo.size() > 0 && runningTaskInfo.get(0).topActivity.getClassName().equals("com.synobex.Show")) {
			Show.activity.finish();
		}
		if(runningTaskInfo.size() > 0 && runningTaskInfo.get(0).topActivity.getClassName().equals("com.synobex.Diandubiao")) {
			Diandubiao.activity.finish();
		}
		if(runningTaskInfo.size() > 0 && runningTaskInfo.get(0).topActivity.getClassName().equals("com.synobex.Duomaomao")) {
			Duomaomao.currentActivity.finish();
		}
	}
}
