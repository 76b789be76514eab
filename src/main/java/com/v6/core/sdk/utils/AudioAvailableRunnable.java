/*
 * When run, fetches the capture's app controller and hands it the capture's shared PCM buffer, as
 * held at run time, with the byte count fixed at construction.
 */
package com.v6.core.sdk.utils;

import com.v6.core.sdk.controller.V6AppController;

public class AudioAvailableRunnable implements Runnable {

    private final V6AudioCapture capture;
    private final int sizeInBytes;

    public AudioAvailableRunnable(V6AudioCapture capture, int sizeInBytes) {
        super();
        this.capture = capture;
        this.sizeInBytes = sizeInBytes;
    }

    @Override
    public void run() {
        V6AppController appController = capture.getAppController();
        appController.onAudioAvailable(capture.getPCMBuffer(), sizeInBytes);
    }

}
