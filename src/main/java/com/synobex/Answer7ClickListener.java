/*
 * Tap handler for answer button 7. It plays the click sound from soundIds index 1, vibrates for
 * 100 ms and spins photoButton7. It then speaks feedback based on whether the shared static
 * Diandubiao.photoIndex equals 7. A right tap sets the answeredRight flag that WorkerTask consumes
 * and adds to the count checked against answerLimit.
 */
package com.synobex;

import android.view.View;

final class Answer7ClickListener implements View.OnClickListener {
	
	final Diandubiao activity;

	Answer7ClickListener(Diandubiao activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1); 
		activity.vibrator.vibrate(100);
		activity.photoButton7.startAnimation(activity.rotateAnimation);
        // Only button 7 can be right while photoIndex is 7; because photoIndex is drawn from 1 to
        // 30, a tap on any other button speaks the wrong-answer phrase.
        if(Diandubiao.photoIndex == 7){
        	if (activity.language.equals("英")) activity.speechSynthesizer.startSpeaking("Great,it's right！", activity.synthListener); 
			else if (activity.language.equals("粤")) activity.speechSynthesizer.startSpeaking("好犀利答对佐！", activity.synthListener); 
			else activity.speechSynthesizer.startSpeaking("真棒答对啦！", activity.synthListener);
        	// A right answer sets answeredRight and adds to rightAnswers. Once rightAnswers reaches
        	// answerLimit, the buy dialog shows and the session ends.
        	activity.answeredRight = true;
			activity.rightAnswers += 1;
	        if (activity.rightAnswers >= activity.answerLimit) {
	        	activity.showBuyDialog();
	 			Diandubiao.stopRunning(activity);
	        }
        }
        else{
			if (activity.language.equals("英")) activity.speechSynthesizer.startSpeaking("It's wrong！", activity.synthListener); 
			else if (activity.language.equals("粤")) activity.speechSynthesizer.startSpeaking("搞错啦！", activity.synthListener); 
			else activity.speechSynthesizer.startSpeaking("错啦再想想", activity.synthListener);
        	// A wrong answer clears answeredRight and leaves rightAnswers unchanged.
        	activity.answeredRight = false;
	    }
	}

}
