package com.fv.live.dynamics.aliyun.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/**
 * 上传回调
 */
public abstract class VODUploadCallback {

    /**
     * 上传成功
     * @param uploadFileInfo 上传文件信息
     */
    @Deprecated
    public void onUploadSucceed(UploadFileInfo uploadFileInfo){

    }

    /**
     * 上传进度
     * @param uploadedSize 已上传大小,byte为单位
     */
    public void uploadProgress(long uploadedSize){

    }

    /**
     * 上传失败
     * @param errorCode 错误代码
     * @param message 错误信息
     */
    public void uploadFailed(String errorCode, String message){

    }

    /**
     * 上传成功回调
     * @param videoId 上传视频ID
     * @param imageUrl 图片URL
     */
    public void uploadAliyunSuccess(String videoId, String imageUrl){

    }
}
