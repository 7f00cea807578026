package com.synobex;

import android.os.RemoteException;
import android.util.Log;

import com.iflytek.speech.SynthesizerListener;

/**
 * Synthesis callback that only logs each event under Duomaomao.logTag; it changes no game state,
 * so found and coins are set only by the click handlers.
 */
final class SpeechProgressListener extends SynthesizerListener.Stub {
  SpeechProgressListener(Duomaomao activity) {
    this.owner = activity;
  }
  final Duomaomao owner;
  @Override
  public final void onBufferProgress(int i) throws RemoteException {
    Log.d(Duomaomao.logTag, "onBufferProgress :" + i);
  }
  @Override
  public final void onCompleted(int i) throws RemoteException {
    Log.d(Duomaomao.logTag, "onCompleted code =" + i);
  }
  @Override
  public final void onSpeakBegin() throws RemoteException {
    Log.d(Duomaomao.logTag, "onSpeakBegin");
  }
  @Override
  public final void onSpeakPaused() throws RemoteException {
    Log.d(Duomaomao.logTag, "onSpeakPaused.");
  }
  @Override
  public final void onSpeakProgress(int i) throws RemoteException {
    Log.d(Duomaomao.logTag, "onSpeakProgress :" + i);
  }
  @Override
  public final void onSpeakResumed() throws RemoteException {
    Log.d(Duomaomao.logTag, "onSpeakResumed.");
  }
}
