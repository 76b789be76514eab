/*
 * Holds a single mp4 string, which is empty by default.
 */
package com.fv.live.room.bean

class TennAgerVideoBeanInfo(
    var mp4: String = ""
)
