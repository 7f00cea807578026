// Stand-in for the speech service's client SDK, which can't be had here: tells where the speech
// service app (package com.iflytek.speechcloud) can be got from.
package com.iflytek.speech;

import android.content.Context;

public class SpeechUtility {

    private static final String SERVICE_PACKAGE = "com.iflytek.speechcloud";

    private SpeechUtility() {
    }

    public static SpeechUtility getUtility(Context context) {
        return new SpeechUtility();
    }

    /** The market page of the speech service app. */
    public String getComponentUrl() {
        return "market://details?id=" + SERVICE_PACKAGE;
    }
}
