/*
 * Moves birdView on each 0x100 message by 30 px left and 0 to 19 px up. Once x reaches -100 or
 * less, it wraps to x = screenWidth at a random height; for example, x -80 becomes -110 and wraps.
 */
package com.synobex;

import android.os.Handler;
import android.os.Message;

final class BirdMoveHandler extends Handler {

	BirdMoveHandler(Show activity) {
		super();
		this.activity = activity;
	}

	final Show activity;
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0x100:
			activity.birdX = activity.birdView.getX();
			activity.birdY = activity.birdView.getY();
			activity.birdY = activity.birdY - (int)(Math.random() * 20);
			activity.birdX = activity.birdX - 30;
			if(activity.birdX<=-100){	
				activity.birdY  = (float) (activity.screenHeight*Math.random());
				activity.birdX  = activity.screenWidth;		
			}
			activity.birdView.setX(activity.birdX);
			activity.birdView.setY(activity.birdY);
			super.handleMessage(msg);
			break;
		}
	}
}
