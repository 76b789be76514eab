/*
 * Wraps one required NearExpire value with no default, and is not Serializable.
 */
package com.hf.baselib.bean

data class AnchorGuardPopup(
    val nearExpire: NearExpire
)
