/*
 * Holds an immutable index and flag with optional content, whose url holds a nullable
 * PicUpdateList.
 */
package com.hf.baselib.bean

data class UploadBackServerBeans(
    val index:Int,
    val flag: String,
    val content: Content?
) {
    data class Content(
        var url: PicUpdateList?= null,
    )
}
