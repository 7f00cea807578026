package com.synobex;

import android.view.View;

/**
 * Handler for option button 3; the sound, vibration and animation play on every tap, before
 * photoIndex is checked.
 */
final class Answer3ClickListener implements View.OnClickListener {
  Answer3ClickListener(Diandubiao activity) {
    this.owner = activity;
  }
  final Diandubiao owner;
  @Override
  public final void onClick(View button) {
    owner.soundPool.play(owner.soundIds.get(1), 1, 1, 0, 0, 1);
    owner.vibrator.vibrate(100);
    owner.photoButton3.startAnimation(owner.rotateAnimation);
     // this option is the right answer
    if (Diandubiao.photoIndex == 3)
    {
      // Any language value other than the two tested here gets the last phrase.
      if (owner.language.equals("\u82f1")) {
        owner.speechSynthesizer.startSpeaking("Great,it's right\uff01", owner.synthListener);
      } else if (owner.language.equals("\u7ca4")) {
        owner.speechSynthesizer.startSpeaking("\u597d\u7280\u5229\u7b54\u5bf9\u4f50\uff01", owner.synthListener);
      } else {
        owner.speechSynthesizer.startSpeaking("\u771f\u68d2\u7b54\u5bf9\u5566\uff01", owner.synthListener);
      }
      // answeredRight ends true after a correct tap and false after a wrong one.
      owner.answeredRight = true;
      owner.rightAnswers++;
      // Compared after the increment, so rightAnswers rising from 2 to 3 with answerLimit 3 ends
      // the game on this tap.
      if (owner.rightAnswers >= owner.answerLimit) {
        owner.showBuyDialog();
        Diandubiao.stopRunning(owner);
        return;
      }
    }
    else
    {
      if (owner.language.equals("\u82f1")) {
        owner.speechSynthesizer.startSpeaking("It's wrong\uff01", owner.synthListener);
      } else if (owner.language.equals("\u7ca4")) {
        owner.speechSynthesizer.startSpeaking("\u641e\u9519\u5566\uff01", owner.synthListener);
      } else {
        owner.speechSynthesizer.startSpeaking("\u9519\u5566\u518d\u60f3\u60f3", owner.synthListener);
      }
      owner.answeredRight = false;
    }
  }
}
