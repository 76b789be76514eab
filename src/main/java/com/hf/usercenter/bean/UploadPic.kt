/*
 * Holds one uploaded picture's url, which defaults to an empty string.
 */
package com.hf.usercenter.bean

data class UploadPic(
        var url: String = "",
)
