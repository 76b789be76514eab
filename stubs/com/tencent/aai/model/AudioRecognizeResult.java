// Stand-in for Tencent Cloud ASR's recognition result (AudioRecognizeResult): a plain data holder.
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String text;

    public AudioRecognizeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
