// Stand-in for RongCloud IMKit's AudioPlayManager (io.rong.imkit.manager): plays IM voice messages; none arrive here, so there is nothing to stop.
package io.rong.imkit.manager;

public class AudioPlayManager {

    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }

    public boolean isPlaying() {
        return false;
    }
}
