// Stand-in for the speech service's client SDK, which can't be had here: the text-to-speech
// engine. The real one talks to the speech service app and a loudspeaker; this one works offline,
// keeps its parameters, and "speaks" by logging the text and the voice under the tag
// "SpeechStandIn" (readable in tests through Robolectric's ShadowLog).
package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer implements ISpeechModule {

    static final String TAG = "SpeechStandIn";

    /** System property listing the voices installed in the service, e.g. "晓燕,晓峰". */
    private static final String LOCAL_SPEAKERS_PROPERTY = "speech.local_speakers";

    private static final String DEFAULT_SPEAKERS = "晓燕";
    private static final String DEFAULT_VOICE = "xiaoyan";
    private static final int OK = 0;
    private static final int ERROR_DESTROYED = -1;

    private final Map<String, String> parameters = new HashMap<>();
    private volatile boolean speaking;
    private boolean destroyed;

    public SpeechSynthesizer(Context context, InitListener listener) {
        // The real service answers once it is bound, so the answer comes later on the main thread.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(this, OK));
        }
    }

    @Override
    public synchronized boolean setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public synchronized String getParameter(String key) {
        if ("local_speakers".equals(key)) {
            return localSpeakers();
        }
        return parameters.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        String voice;
        synchronized (this) {
            if (destroyed) {
                return ERROR_DESTROYED;
            }
            voice = parameters.getOrDefault("voice_name", DEFAULT_VOICE);
            speaking = true;
        }
        Log.i(TAG, "speak [" + voice + "] " + text);
        try {
            if (listener != null) {
                listener.onSpeakBegin();
                listener.onCompleted(OK);
            }
        } catch (RemoteException e) {
            Log.w(TAG, "synthesizer listener failed", e);
        } finally {
            speaking = false;
        }
        return OK;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public int stopSpeaking(SynthesizerListener listener) {
        speaking = false;
        return OK;
    }

    @Override
    public synchronized boolean destory() {
        speaking = false;
        destroyed = true;
        parameters.clear();
        return true;
    }

    /** The installed voices joined by commas; only the built-in 晓燕 unless the property is set. */
    private static String localSpeakers() {
        String property = System.getProperty(LOCAL_SPEAKERS_PROPERTY, DEFAULT_SPEAKERS);
        StringBuilder speakers = new StringBuilder();
        for (String name : property.split(",")) {
            String trimmed = name.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            if (speakers.length() > 0) {
                speakers.append(',');
            }
            speakers.append(trimmed);
        }
        return speakers.toString();
    }
}
