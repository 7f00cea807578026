// Stand-in for the speech service's client SDK, which can't be had here: the part every speech
// engine (synthesizer, recognizer) has in common, as handed to InitListener.onInit.
package com.iflytek.speech;

public interface ISpeechModule {

    boolean setParameter(String key, String value);

    boolean destory();
}
