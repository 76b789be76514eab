package com.fv.live.stream.v6streamer.opengl;

import android.graphics.Bitmap;

/**
 * Receives a screenshot of the encoded picture.
 */
public interface CallbackCatchPhoto {

    void onCatchPhoto(Bitmap bitmap);
}
