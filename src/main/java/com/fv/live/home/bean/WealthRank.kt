/*
 * Serializable pair of nullable integers, both defaulting to zero.
 */
package com.fv.live.home.bean

import java.io.Serializable

data class WealthRank (
    var rank: Int? = 0,
    var star: Int? = 0,
) : Serializable
