/*
 * Describes a layout as a list of per-user entries plus two V6PlBean settings, publish and live;
 * toString nests the user list and both settings.
 */
package com.fv.live.stream.v6streamer.bean;

import com.hf.baselib.bean.V6LayoutUserListBean;

import java.util.List;

public class V6LayoutBean {
    public List<V6LayoutUserListBean> userlist;
    public V6PlBean publish;
    public V6PlBean live;

    @Override
    public String toString() {
        return "V6LayoutBean{" +
                "userlist=" + userlist +
                ", publish=" + publish +
                ", live=" + live +
                '}';
    }

    /**
     * Plain int width, height, framerate and bitrate with no units fixed here; each is zero until
     * assigned.
     */
    public static class V6PlBean {
        public int width;
        public int height;
        public int framerate;
        public int bitrate;

        @Override
        public String toString() {
            return "V6PlBean{" +
                    "width=" + width +
                    ", height=" + height +
                    ", framerate=" + framerate +
                    ", bitrate=" + bitrate +
                    '}';
        }
    }
}
