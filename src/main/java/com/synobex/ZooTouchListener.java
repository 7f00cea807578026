package com.synobex;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Zoo entrance. Every touch event plays the click sound and vibrates. Only an event arriving while
 * zooLocked is clear starts the greeting and the launch.
 */
final class ZooTouchListener implements View.OnTouchListener{
	final MainActivity activity;
	ZooTouchListener(MainActivity activity){
		this.activity = activity;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		if(!MainActivity.zooLocked){
			// Setting all three flags locks every entrance until ZooLaunchTask clears them, 3 s +
			// 16 s = 19 s later.
			MainActivity.zooLocked = true;
			//同时锁定其他入口
			MainActivity.gardenLocked = true;
			MainActivity.marketLocked = true;
			MainActivity.busy = true;
			activity.startButton.setText("？");
			MainActivity.heardText = "？";
			if(activity.language.equals("普") 
					|| activity.language.equals("粤") 
					|| activity.language.equals("川")) {
				//游客 你好！
				Toast.makeText(activity, "新天地动物园欢迎"+activity.babyName, Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking("新天地动物园欢迎"+activity.babyName,
						activity.synthListener);
			} else if(activity.language.equals("英")) {
				//游客 你好！
				Toast.makeText(activity, activity.babyName+",Welcome to New World Zoo!", Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking(activity.babyName +",Welcome to New World Zoo!",
						activity.synthListener);
			}
			//3s延迟
			new Thread(new ZooLaunchTask(this)).start();
		}//if
		// Returning true consumes every event of the gesture, including move and up.
		return true;
	}//onTouch
	
}
