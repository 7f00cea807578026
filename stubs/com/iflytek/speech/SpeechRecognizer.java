// Stand-in for the speech service's client SDK, which can't be had here: the speech-to-text
// engine. The real one records the microphone through the speech service app; this one works
// offline and hears only what is handed in through SpeechRecognizer.hear(text), by a test or the
// start command. Nothing is heard otherwise.
package com.iflytek.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

public class SpeechRecognizer implements ISpeechModule {

    private static final String TAG = SpeechSynthesizer.TAG;
    private static final int OK = 0;
    private static final int ERROR_DESTROYED = -1;

    // There is one microphone: these are shared by all engines and guarded by SpeechRecognizer.class.
    private static final Queue<String> heardBeforeListening = new ArrayDeque<>();
    private static SpeechRecognizer listeningEngine;
    private static RecognizerListener listeningListener;

    private final Map<String, String> parameters = new HashMap<>();
    private volatile boolean destroyed;

    public SpeechRecognizer(Context context, InitListener listener) {
        // The real service answers once it is bound, so the answer comes later on the main thread.
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(this, OK));
        }
    }

    /**
     * What the microphone hears. It goes to the listener listening now, or else to the next one
     * to start listening.
     */
    public static void hear(String text) {
        Objects.requireNonNull(text, "text");
        synchronized (SpeechRecognizer.class) {
            if (listeningListener == null) {
                heardBeforeListening.add(text);
            } else {
                handOff(text);
            }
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

    public int startListening(RecognizerListener listener) {
        Objects.requireNonNull(listener, "listener");
        if (destroyed) {
            return ERROR_DESTROYED;
        }
        synchronized (SpeechRecognizer.class) {
            listeningEngine = this;
            listeningListener = listener;
            String text = heardBeforeListening.poll();
            if (text != null) {
                handOff(text);
            }
        }
        return OK;
    }

    /** Stops recording; with nothing heard there is no result to give. */
    public int stopListening(RecognizerListener listener) {
        stopSession();
        return OK;
    }

    public int cancel(RecognizerListener listener) {
        stopSession();
        return OK;
    }

    @Override
    public boolean destory() {
        stopSession();
        destroyed = true;
        synchronized (this) {
            parameters.clear();
        }
        return true;
    }

    private void stopSession() {
        synchronized (SpeechRecognizer.class) {
            if (listeningEngine == this) {
                listeningEngine = null;
                listeningListener = null;
            }
        }
    }

    /**
     * Ends the current session and gives it the text as its one and last result, on a thread of
     * its own as the service's callbacks come. Called holding SpeechRecognizer.class.
     */
    private static void handOff(String text) {
        RecognizerListener listener = listeningListener;
        listeningEngine = null;
        listeningListener = null;
        RecognizerResult result = new RecognizerResult(toJson(text));
        Log.i(TAG, "heard " + text);
        new Thread(() -> {
            try {
                listener.onBeginOfSpeech();
                listener.onEndOfSpeech();
                listener.onResult(result, true);
            } catch (RemoteException e) {
                Log.w(TAG, "recognizer listener failed", e);
            }
        }, "SpeechStandIn-recognizer").start();
    }

    /** The result JSON: one "ws" entry per character, each with its one candidate word "w". */
    private static String toJson(String text) {
        StringBuilder json = new StringBuilder("{\"ws\":[");
        text.codePoints().forEach(c -> {
            if (json.charAt(json.length() - 1) != '[') {
                json.append(',');
            }
            json.append("{\"cw\":[{\"w\":")
                    .append(JSONObject.quote(new String(Character.toChars(c))))
                    .append("}]}");
        });
        return json.append("]}").toString();
    }
}
