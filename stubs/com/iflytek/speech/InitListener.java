// Stand-in for the speech service's client SDK, which can't be had here: told once, with code 0,
// when an engine has connected to the (offline, always present) speech service.
package com.iflytek.speech;

public interface InitListener {

    void onInit(ISpeechModule module, int code);
}
