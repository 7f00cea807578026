package com.synobex;

import android.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class AboutTouchListener implements View.OnTouchListener {
	final MainActivity activity;
	AboutTouchListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		View checkingView = LayoutInflater.from(activity)
				.inflate(
						R.layout.aboutme,
						null);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("关于我们：");
		builder.setView(checkingView);
		Display display = activity.getWindowManager().getDefaultDisplay();
		// The size is 99% of display height and 90% of width, for example 1280×720 gives 1267×648.
		// Only this size is applied to the dialog window at show(); the activity's window stays as it is.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.height = (int) (display.getHeight() * 0.99);
		lp.width = (int) (display.getWidth() * 0.9);
		builder.setNegativeButton("我知道了！", new AboutNegativeListener(this));
		builder.setPositiveButton("给作者写信⿻", new FeedbackMailListener(this));
		// With cancel disabled, only the two buttons close the dialog.
		builder.setCancelable(false);
		builder.show().getWindow().setLayout(lp.width, lp.height);
		activity.menuPopup.dismiss();
		MainActivity.keepBusyForDialog(activity);
		return false;
	}
}
