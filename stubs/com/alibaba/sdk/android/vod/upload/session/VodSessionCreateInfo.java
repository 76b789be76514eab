// Stand-in for Aliyun VOD upload's upload request (VodSessionCreateInfo): holds the files and credentials the app sets.
package com.alibaba.sdk.android.vod.upload.session;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;

public class VodSessionCreateInfo {
    private final String imagePath;
    private final String videoPath;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String securityToken;
    private final String expriedTime;
    private final boolean isTranscode;
    private final SvideoInfo svideoInfo;

    /**
     * The secret, expiry time, transcode flag and video description are kept here, but this stub
     * gives no getter for them, while the SDK's class lets its uploader read them back.
     */
    private VodSessionCreateInfo(Builder builder) {
        imagePath = builder.imagePath;
        videoPath = builder.videoPath;
        accessKeyId = builder.accessKeyId;
        accessKeySecret = builder.accessKeySecret;
        securityToken = builder.securityToken;
        expriedTime = builder.expriedTime;
        isTranscode = builder.isTranscode;
        svideoInfo = builder.svideoInfo;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public static class Builder {
        private String imagePath;
        private String videoPath;
        private String accessKeyId;
        private String accessKeySecret;
        private String securityToken;
        private String expriedTime;
        private boolean isTranscode;
        private SvideoInfo svideoInfo;

        public Builder setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public Builder setVideoPath(String videoPath) {
            this.videoPath = videoPath;
            return this;
        }

        public Builder setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public Builder setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }

        public Builder setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
            return this;
        }

        public Builder setExpriedTime(String expriedTime) {
            this.expriedTime = expriedTime;
            return this;
        }

        public Builder setIsTranscode(boolean isTranscode) {
            this.isTranscode = isTranscode;
            return this;
        }

        public Builder setSvideoInfo(SvideoInfo svideoInfo) {
            this.svideoInfo = svideoInfo;
            return this;
        }

        public VodSessionCreateInfo build() {
            return new VodSessionCreateInfo(this);
        }
    }
}
