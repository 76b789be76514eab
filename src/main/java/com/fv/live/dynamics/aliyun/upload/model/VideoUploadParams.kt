package com.fv.live.dynamics.aliyun.upload.model

/**
 * Mutable: VideoUploadManager writes alivid into it after a successful upload.
 */
class VideoUploadParams(
        var alivid: String = "",//小视频上传完成后返回的阿里vid
        var title: String = "",//小视频名称
        var sec: String = "",//小视频时长
        var md5str: String = "",//小视频文件md5
        var mode: String = "",//小视频区分编辑小视频、话题、动态 1 2 3
        var videoId: String = "",//小视频类型。编辑小视频、话题、动态 1 2 3
        var imagePath: String = "",//封面
        var videoPath: String = "",//裁切过后的视频地址
        var pic: ByteArray? = null,//封面图片
)
