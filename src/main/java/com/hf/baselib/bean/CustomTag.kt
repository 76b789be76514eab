/*
 * Serializable tag whose text, colour and background colour list may all be null.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class CustomTag(val text:String?, val color:String?, val bgColor:List<String>?):Serializable{
    companion object {
        private const val serialVersionUID: Long = 1
    }
}
