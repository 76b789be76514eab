/*
 * Holds the STS credentials and their expiration returned by the upload auth request.
 */
package com.fv.live.dynamics.aliyun.upload.model

class VideoUploadAliyunBean(
        var accessKeyId: String? = "",
        var accessKeySecret: String? = "",
        var securityToken: String? = "",
        var expiration: String? = "",
)
