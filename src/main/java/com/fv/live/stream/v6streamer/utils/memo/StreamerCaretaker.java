/*
 * Keeps one shared StreamerMemento reachable through getInstance, so a camera ID saved by one
 * caller can be read back by another. clearMemento swaps in a fresh memento rather than editing
 * the current one.
 */
package com.fv.live.stream.v6streamer.utils.memo;

public class StreamerCaretaker {

    private StreamerMemento mPublishMemento;

    private static volatile StreamerCaretaker mPublishCaretaker;

    public StreamerCaretaker() {

        mPublishMemento = new StreamerMemento();
    }

    public static StreamerCaretaker getInstance(){
        // The class lock is taken on every call, and the instance is created only while the field
        // is still null, so all later calls return that same object.
        synchronized (StreamerCaretaker.class) {
            if (mPublishCaretaker == null) {
                synchronized (StreamerCaretaker.class) {
                    mPublishCaretaker = new StreamerCaretaker();
                }
            }
        }
        return mPublishCaretaker;
    }

    public void clearMemento() {
        mPublishMemento = new StreamerMemento();
    }

    public StreamerMemento retrieveMemento() {
        return mPublishMemento;
    }

    public void saveMemento(StreamerMemento streamerMemento) {
        // A null argument is ignored and the current memento stays, so retrieveMemento keeps
        // returning a memento rather than null.
        if (streamerMemento != null) {
            mPublishMemento = streamerMemento;
        }
    }
}
