/*
 * Posted by RecognitionLoop when a listening round ends, it swaps the buttons back: phoneButton
 * animates out and xunfeiButton animates in. It then speaks a "who am I" prompt.
 */
package com.synobex;

import android.view.View;

final class PromptRunnable implements Runnable {
	
	final RecognitionLoop parent;

	PromptRunnable(RecognitionLoop parent) {
		this.parent = parent;
	}
	
	@Override
    public final void run() {
		parent.show.phoneButton.startAnimation(parent.show.phoneAnim2);
		parent.show.phoneButton.setVisibility(View.INVISIBLE);
		parent.show.xunfeiButton.startAnimation(parent.show.phoneAnim1);
		parent.show.xunfeiButton.setVisibility(View.VISIBLE);
		// Only the four lang values tested here get a spoken prompt; any other value leaves the
		// synthesizer silent.
		if (parent.show.lang.equals("英")) parent.show.synthesizer.startSpeaking("Tell me who am I?", parent.show.synthesizerListener);
		else if (parent.show.lang.equals("粤")) parent.show.synthesizer.startSpeaking("讲下我系边个？", parent.show.synthesizerListener);
		else if (parent.show.lang.equals("普") || parent.show.lang.equals("川")) parent.show.synthesizer.startSpeaking("说说我是谁？", parent.show.synthesizerListener);
    }
}
