/*
 * Receives the speech module's initialization result for a Duomaomao activity and only logs the
 * returned code under Duomaomao.logTag, changing no game state.
 */
package com.synobex;

import android.util.Log;

import com.iflytek.speech.ISpeechModule;
import com.iflytek.speech.InitListener;

final class SpeechInitListener implements InitListener {
  SpeechInitListener(Duomaomao activity) {
    this.owner = activity;
  }
  final Duomaomao owner;
  @Override
  public final void onInit(ISpeechModule module, int code) {
    Log.d(Duomaomao.logTag, "InitListener init() code = " + code);
  }
}
