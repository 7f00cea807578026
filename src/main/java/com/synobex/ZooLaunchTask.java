/*
 * Delayed work for a ZooTouchListener touch: after 3 s it opens Show with prompt "zoo" and the
 * balanceState, and after 16 s more it reopens all entrances.
 */
package com.synobex;

import android.content.Intent;

final class ZooLaunchTask implements Runnable {
	final ZooTouchListener touchListener;
	ZooLaunchTask(ZooTouchListener touchListener){
		this.touchListener = touchListener;
	}
	@Override
	public final void run() {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		//切换activity
		Intent intent = new Intent(touchListener.activity,Show.class);
		intent.putExtra("prompt", "zoo");
		intent.putExtra("ok", touchListener.activity.balanceState);
		touchListener.activity.startActivityForResult(intent, 1);
		touchListener.activity.overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
		//16s后解除入口锁定
		try {
			// The 16 s wait starts once Show is requested, so the entrances unlock 19 s after the
			// touch.
			Thread.sleep(16000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		MainActivity.gardenLocked = false;
		MainActivity.zooLocked = false;
		MainActivity.marketLocked = false;
	}//run
}
