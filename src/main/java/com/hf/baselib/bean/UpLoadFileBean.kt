/*
 * Pairs a required integer index with an optional file that defaults to null.
 */
package com.hf.baselib.bean

import java.io.File

class UpLoadFileBean(
    var index:Int,
    var file:File? =null
)
