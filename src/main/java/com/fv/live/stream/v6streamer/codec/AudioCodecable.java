/*
 * Declares audio controls: sound on and off, mute, reverberation, and music playback with pause,
 * resume, stop and percent-based music and mic volume.
 */
package com.fv.live.stream.v6streamer.codec;

public interface AudioCodecable {

    void openSound();

    void closeSound();

    void initSoundParameters();

    boolean querySoundStatus();

    void setMuteSound(boolean mute);

    void openReverberation();

    void closeReverberation();

    boolean queryReverberationStatus();

    void pauseMusic();

    void pauseRecoverPlay();

    void adjustMusicVolume(int percent);

    void adjustMicVolume(int percent);

    int queryMusicStatus();

    void playMusic(String path);

    void stopMusic();

}
