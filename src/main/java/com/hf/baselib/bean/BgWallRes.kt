/*
 * Holds a nullable mutable list of PicUpdateInfo; unlike the wall beans above, it is neither a
 * data class nor Serializable.
 */
package com.hf.baselib.bean

class BgWallRes (
    var res: MutableList<PicUpdateInfo>? = null
)
