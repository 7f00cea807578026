/*
 * Reacts to a tap on photoButton14 in the shared Diandubiao quiz. It plays a click sound,
 * vibrates, spins the button with rotateAnimation, then checks whether photoIndex equals 14. A
 * match speaks praise, sets answeredRight and adds one to rightAnswers. A mismatch speaks a retry
 * phrase and clears answeredRight.
 */
package com.synobex;

import android.view.View;

final class Answer14ClickListener implements View.OnClickListener {
	final Diandubiao quiz;

	Answer14ClickListener(Diandubiao diandubiao) {
		this.quiz = diandubiao;
	}

	public final void onClick(View view) {
		// Feedback runs before the answer check, so every tap, right or wrong, plays the second
		// entry of soundIds at full volume, priority 0, no loop and rate 1.0.
		quiz.soundPool.play(quiz.soundIds.get(1), 1.0F, 1.0F, 0, 0,
				1.0F);
		quiz.vibrator.vibrate(100L);
		quiz.photoButton14.startAnimation(quiz.rotateAnimation);
		if (quiz.photoIndex == 14) {
			// Any language value other than 英 or 粤 falls back to the default phrase.
			if (quiz.language.equals("英"))
				quiz.speechSynthesizer.startSpeaking("Great,it's right！",
						quiz.synthListener);
			else if (quiz.language.equals("粤"))
				quiz.speechSynthesizer.startSpeaking("好犀利答对佐！",
						quiz.synthListener);
			else
				quiz.speechSynthesizer.startSpeaking("真棒答对啦！",
						quiz.synthListener);
			quiz.answeredRight = true;
			// Example: with answerLimit 10 and rightAnswers 9, this tap makes 10, so the check
			// below fires.
			quiz.rightAnswers = quiz.rightAnswers + 1;
			// Only correct taps count; reaching answerLimit shows the buy dialog, then stopRunning.
			if (quiz.rightAnswers >= quiz.answerLimit) {
				quiz.showBuyDialog();
				Diandubiao.stopRunning(quiz);
			}
		} else {
			if (quiz.language.equals("英"))
				quiz.speechSynthesizer.startSpeaking("It's wrong！",
						quiz.synthListener);
			else if (quiz.language.equals("粤"))
				quiz.speechSynthesizer.startSpeaking("搞错啦！", quiz.synthListener);
			else
				quiz.speechSynthesizer.startSpeaking("错啦再想想",
						quiz.synthListener);
			quiz.answeredRight = false;
		}
	}
}
