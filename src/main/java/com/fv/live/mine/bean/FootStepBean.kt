/*
 * Serializable footstep list wrapper, where data is null when not set.
 */
package com.fv.live.mine.bean

import java.io.Serializable

data class FootStepBean(
    var data:MutableList<FootStepListBean>? = null
) :Serializable
