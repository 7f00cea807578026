package com.synobex;

/**
 * Clears nameAsked after 5 s, reopening the name button. An interrupt clears it early.
 */
final class BabyNameResetTask implements Runnable {
	final BabyNameClickListener clickListener;
	BabyNameResetTask(BabyNameClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		try {	
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		MainActivity.nameAsked = false;
	}//run
}
