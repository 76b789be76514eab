/*
 * Holds a nullable tag, link and MD5 string for a file.
 */
package com.fv.live.stream.bean

data class PatchConfigBean
(
    var tag:String?,
    var link:String?,
    var filemd5:String?,
){
}
