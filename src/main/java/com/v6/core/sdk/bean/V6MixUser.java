package com.v6.core.sdk.bean;

/**
 * One user's place in a mixed stream: position and size (normalised), z order, stream.
 */
public class V6MixUser {
    public String uid;
    public String streamID;
    public float x;
    public float y;
    public float width;
    public float height;
    public int zorder;
}
