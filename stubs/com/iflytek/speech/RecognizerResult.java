// Stand-in for the speech service's client SDK, which can't be had here: one recognition result,
// carried as the JSON text the service answers with.
package com.iflytek.speech;

public class RecognizerResult {

    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
