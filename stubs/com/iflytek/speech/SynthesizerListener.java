// Stand-in for the speech service's client SDK, which can't be had here: the callbacks of one
// spoken text. Stub is the base class the app extends.
package com.iflytek.speech;

import android.os.RemoteException;

public interface SynthesizerListener {

    void onSpeakBegin() throws RemoteException;

    void onBufferProgress(int percent) throws RemoteException;

    void onSpeakProgress(int percent) throws RemoteException;

    void onSpeakPaused() throws RemoteException;

    void onSpeakResumed() throws RemoteException;

    void onCompleted(int code) throws RemoteException;

    abstract class Stub implements SynthesizerListener {
    }
}
