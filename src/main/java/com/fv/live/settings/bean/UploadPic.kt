/*
 * Holds a single url string, which is empty unless one is supplied.
 */
package com.fv.live.settings.bean

data class UploadPic(var url: String = "")
