/*
 * Carries the per-frame input for a beauty-effect render: the scene name, output view size, frame
 * timestamp, input texture id, type, size and angle, mirror flag and device orientation. The
 * nested Builder's setters write into one instance, and build() also stores the Builder in that
 * instance so a holder can get it back with getBuilder(). Because build() returns the same object
 * every time, a setter called through a recovered Builder changes the already built parameters in
 * place.
 */
package com.v6.core.sdk.bean;

import com.v6.core.sdk.constants.V6ByteEffectRotation;
import com.v6.core.sdk.constants.V6FrameType;

/**
 * Description：美颜特效
 */
public class V6SceneParam {
    /**
     * 渲染场景名字
     */
    private String sceneName;
    /**
     * 构造该参数的 Builder
     */
    private Builder builder;

    /**
     * 美颜渲染到的宽度
     */
    private int viewWidth;

    /**
     * 美颜渲染到的高度
     */
    private int viewHeight;

    /**
     * 当前帧时间戳
     */
    private double timeStamp;

    /**
     * 输入纹理
     */
    private int inputTex;

    /**
     * 输入纹理类型
     */
    private int inputType = V6FrameType.V6_FORMAT_TEXTURE_2D.getValue();

    /**
     * 返回需要镜像信号
     */
    private boolean needMirror;

    /**
     * 输入的纹理宽度
     */
    private int inputWidth;

    /**
     * 输入的纹理高度
     */
    private int inputHeight;

    /**
     * 输入纹理相对于设备正向的角度
     */
    private int inputAngle;


    /**
     * Holds the id of the V6ByteEffectRotation passed to the Builder, not the enum itself; it is 0
     * until set.
     */
    private int deviceOrientation;

    public Builder getBuilder() {
        return builder;
    }

    public int getDeviceOrientation() {
        return deviceOrientation;
    }

    public int getInputAngle() {
        return inputAngle;
    }

    public int getInputHeight() {
        return inputHeight;
    }

    public int getInputTex() {
        return inputTex;
    }

    public int getInputType() {
        return inputType;
    }

    public int getInputWidth() {
        return inputWidth;
    }

    public String getSceneName() {
        return sceneName;
    }

    public double getTimeStamp() {
        return timeStamp;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public boolean isNeedMirror() {
        return needMirror;
    }

    public static class Builder {
        private final V6SceneParam mParam;

        public Builder() {
            mParam = new V6SceneParam();
        }

        /**
         * Links the param back to this Builder before returning it; no copy is made and no field
         * is checked.
         */
        public V6SceneParam build() {
            mParam.builder = this;
            return mParam;
        }

        /**
         * Only rotation.id is kept; a null rotation throws when its id is read.
         */
        public Builder setDeviceOrientation(V6ByteEffectRotation rotation) {
            mParam.deviceOrientation = rotation.id;
            return this;
        }

        public Builder setInputAngle(int inputAngle) {
            mParam.inputAngle = inputAngle;
            return this;
        }

        public Builder setInputHeight(int inputHeight) {
            mParam.inputHeight = inputHeight;
            return this;
        }

        public Builder setInputTexId(int inputTexId) {
            mParam.inputTex = inputTexId;
            return this;
        }

        public Builder setInputWidth(int inputWidth) {
            mParam.inputWidth = inputWidth;
            return this;
        }

        /**
         * The argument is stored as the flag returned by isNeedMirror.
         */
        public Builder setMirror(boolean mIsNeedFlipVertical) {
            mParam.needMirror = mIsNeedFlipVertical;
            return this;
        }

        public Builder setSceneName(String sceneName) {
            mParam.sceneName = sceneName;
            return this;
        }

        /**
         * Replaces the default input type, the value of V6FrameType.V6_FORMAT_TEXTURE_2D.
         */
        public Builder setTexType(int texType) {
            mParam.inputType = texType;
            return this;
        }

        public Builder setTimeStamp(double timeStamp) {
            mParam.timeStamp = timeStamp;
            return this;
        }

        public Builder setViewHeight(int viewHeight) {
            mParam.viewHeight = viewHeight;
            return this;
        }

        public Builder setViewWidth(int viewWidth) {
            mParam.viewWidth = viewWidth;
            return this;
        }

    }
}
