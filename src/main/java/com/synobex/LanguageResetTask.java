package com.synobex;

/**
 * Clears languageAsked after 5 s, reopening the language button. An interrupt clears it early.
 */
final class LanguageResetTask implements Runnable {
	final LanguageClickListener clickListener;
	LanguageResetTask(LanguageClickListener clickListener){
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		try {	
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		MainActivity.languageAsked = false;
	}//run
}
