/*
 * Gson-bound bridge parameter that holds a reference window size and the list of rectangles H5
 * marks as hot regions.
 */
package com.fv.live.webview.core.bridge.param;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: H5 设置的热区：区域列表，坐标相对 windowSize（为空时单位为 dp）
 */
public class HotRegionParam extends HBridgeParam {

    private WindowSize windowSize;

    private List<MRect> areaList;

    /**
     * May be null when H5 sends no windowSize.
     */
    public WindowSize getWindowSize() {
        return windowSize;
    }

    /**
     * A missing list comes back as a fresh empty list, so callers can iterate without a null
     * check. Items added to that list are not kept.
     */
    public List<MRect> getAreaList() {
        return areaList == null ? new ArrayList<>() : areaList;
    }

    public static class WindowSize implements Serializable {
        private float width;
        private float height;

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }
    }

    /**
     * Edges missing from the JSON stay at 0.
     */
    public static class MRect implements Serializable {
        private float left;
        private float top;
        private float right;
        private float bottom;

        public float getLeft() {
            return left;
        }

        public float getTop() {
            return top;
        }

        public float getRight() {
            return right;
        }

        public float getBottom() {
            return bottom;
        }
    }
}
