/*
 * Mutable holder for one camera ID, which starts at -1 until setCameraID replaces it.
 */
package com.fv.live.stream.v6streamer.utils.memo;

public class StreamerMemento {

    private int mCameraID;

    public StreamerMemento() {
        mCameraID = -1;
    }

    public int getCameraID() {
        return mCameraID;
    }

    public void setCameraID(int cameraID) {
        mCameraID = cameraID;
    }
}
