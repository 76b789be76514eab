package com.fv.live.dynamics.crop;

/**
 * 视频裁剪回调
 */
public interface V6CropCallback {

    /**
     * 成功完成回调
     * @param spend 耗时
     */
    void onComplete(long spend);

    /**
     * 进度回调
     * @param percent 进度百分比 0 ~ 100
     */
    void onProgress(int percent);

    /**
     * 裁剪错误回调
     * @param error 错误码
     */
    void onError(int error);

    /**
     * 取消裁剪完成回调
     */
    void onCancelComplete();

}
