/*
 * Posted by RecognitionLoop to start a listening phase, it mirrors PromptRunnable. phoneButton
 * animates in, xunfeiButton animates out, and the recognizer starts with the shared
 * recognizerListener.
 */
package com.synobex;

import android.view.View;

final class ShowListeningRunnable implements Runnable {
	
	final RecognitionLoop parent;

	ShowListeningRunnable(RecognitionLoop parent) {
		this.parent = parent;
	}
	
	@Override
    public final void run() {
		parent.show.phoneButton.startAnimation(parent.show.phoneAnim1);
		parent.show.phoneButton.setVisibility(View.VISIBLE);
		parent.show.xunfeiButton.startAnimation(parent.show.phoneAnim2);
		parent.show.xunfeiButton.setVisibility(View.INVISIBLE);
        parent.show.recognizer.startListening(parent.show.recognizerListener);
    }
}
