// Stand-in for the speech service's client SDK, which can't be had here: the callbacks of one
// listening session. Stub is the base class the app extends.
package com.iflytek.speech;

import android.os.RemoteException;

public interface RecognizerListener {

    void onBeginOfSpeech() throws RemoteException;

    void onEndOfSpeech() throws RemoteException;

    void onVolumeChanged(int volume) throws RemoteException;

    void onResult(RecognizerResult result, boolean isLast) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    abstract class Stub implements RecognizerListener {
    }
}
