// Stand-in for Aliyun VOD upload's file record (UploadFileInfo): a plain data holder.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
}
