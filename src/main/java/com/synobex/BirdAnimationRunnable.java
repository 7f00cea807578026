/*
 * Background ticker for the bird: while activity.active holds, it sends a 0x100 message, the code
 * BirdMoveHandler reacts to, to uiHandler about every 300 ms.
 */
package com.synobex;

import android.os.Message;

final class BirdAnimationRunnable implements Runnable {

	BirdAnimationRunnable(Show activity) {
		super();
		this.activity = activity;
	}

	final Show activity;
	@Override
	public final void run() {
		while (activity.active) {
				Message msg = activity.uiHandler.obtainMessage();
				msg.what = 0x100;
				try {
					Thread.sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				activity.uiHandler.sendMessage(msg);	
			} 
	}

}
