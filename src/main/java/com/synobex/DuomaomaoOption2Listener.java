package com.synobex;

import android.view.View;

/**
 * Option button 2: feedback always plays first, then only photoIndex equal to 2 counts as a find.
 */
final class DuomaomaoOption2Listener implements View.OnClickListener {
  DuomaomaoOption2Listener(Duomaomao activity) {
    this.owner = activity;
  }
  final Duomaomao owner;
  @Override
  public final void onClick(View view) {
    owner.soundPool.play(owner.soundIds.get(1), 1, 1, 0, 0, 1);
    owner.vibrator.vibrate(100);
    owner.photoButton2.startAnimation(owner.jumpAnimation);
     // this option is the hidden one
     if (Duomaomao.photoIndex == 2)
     {
       owner.synthesizer.startSpeaking("\u554a\u88ab\u53d1\u73b0\u5566\uff01", owner.speechListener);
       owner.found = true;
       owner.coins++;
       // Checked right after the increment: coins going from 4 to 5 with coinLimit 5 ends the game.
       if (owner.coins >= owner.coinLimit) {
         owner.showInsufficientDialog();
         Duomaomao.deactivate(owner);
       }
       return;
     }
     else
     {
       owner.synthesizer.startSpeaking("\u9519\u5566\u4e0d\u662f\u6211", owner.speechListener);
       owner.found = false;
     }
  }
}
