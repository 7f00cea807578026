package com.synobex;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Garden entrance. Every touch event sounds and vibrates. Only an event arriving while gardenLocked
 * is clear starts the greeting and the launch.
 */
final class GardenTouchListener implements View.OnTouchListener{
	final MainActivity activity;
	GardenTouchListener(MainActivity activity){
		this.activity = activity;
	}
	
	public final boolean onTouch(View v, MotionEvent event) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);
		activity.vibrator.vibrate(100);
		if(!MainActivity.gardenLocked){
			// Setting all three flags locks every entrance until GardenLaunchTask clears them, 3 s
			// + 16 s = 19 s later.
			MainActivity.gardenLocked = true;
			//同时锁定其他入口
			MainActivity.zooLocked = true;
			MainActivity.marketLocked = true;
			MainActivity.busy = true;
			activity.startButton.setText("？");
			MainActivity.heardText = "？";
			//获取语种
			if(activity.language.equals("普") 
					|| activity.language.equals("粤") 
					|| activity.language.equals("川")) {
				//游客 你好！
				Toast.makeText(activity, "新天地花果园欢迎"+activity.babyName, Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking("新天地花果园欢迎"+activity.babyName,
						activity.synthListener);
			} else if(activity.language.equals("英")) {
				//游客 你好！
				Toast.makeText(activity, activity.babyName+",Welcome to New World Garden!", Toast.LENGTH_LONG).show();
				activity.synthesizer.startSpeaking(activity.babyName +",Welcome to New World Garden!",
						activity.synthListener);
			}
			//3s延迟
			new Thread(new GardenLaunchTask(this)).start();
		}//if
		// Returning true consumes every event of the gesture, including move and up.
		return true;
	}//onTouch
	
}
