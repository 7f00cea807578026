/*
 * Click handler for the fifth photo button on the Diandubiao screen. It plays click feedback, then
 * judges the answer from the static Diandubiao.photoIndex. It speaks praise or a retry hint in the
 * chosen language and updates the shared answeredRight and rightAnswers fields.
 */
package com.synobex;

import android.view.View;

final class Answer5ClickListener  implements View.OnClickListener{

	
	
	
	 Answer5ClickListener(Diandubiao activity) {
		super();
		this.activity = activity;
	}
	final Diandubiao activity;
	@Override
	public final void onClick(View v) {
		    // SoundPool.play plays the sound at index 1 of soundIds at full volume on both sides,
		    // with priority 0, no loop and normal rate.
		    activity.soundPool.play(activity.soundIds.get(1), 1, 1, 0, 0, 1);					
			activity.vibrator.vibrate(100);
			activity.photoButton5.startAnimation(activity.rotateAnimation);						
			if (Diandubiao.photoIndex == 5){
				// Only "英" and "粤" get their own lines; any other language value gets the Mandarin
				// text.
				if (activity.language.equals("英")) {						
					activity.speechSynthesizer.startSpeaking(
							"Great,it's right！", activity.synthListener);		
				}else if (activity.language.equals("粤")) {
					activity.speechSynthesizer.startSpeaking(
							"好犀利答对佐！", activity.synthListener);	
				} else {
					activity.speechSynthesizer.startSpeaking(
							"真棒答对啦！", activity.synthListener);					
				}
				// A correct answer sets answeredRight and counts up; once rightAnswers reaches
				// answerLimit, the buy dialog is shown and the questions stop.
				activity.answeredRight = true;
				activity.rightAnswers++;
					if (activity.rightAnswers >= activity.answerLimit) {		
					   activity.showBuyDialog();
					   Diandubiao.stopRunning( activity);
					}
				
			} else {
				if (activity.language.equals("英")) {						
					activity.speechSynthesizer.startSpeaking(
							"It's wrong！", activity.synthListener);					}else if (activity.language.equals("粤")) {
					activity.speechSynthesizer.startSpeaking(
							"搞错啦！", activity.synthListener);
				} else {
					activity.speechSynthesizer.startSpeaking(
							"错啦再想想", activity.synthListener);					}
				// A wrong answer clears answeredRight, so play can continue.
				activity.answeredRight = false;
			}
		}

	}
