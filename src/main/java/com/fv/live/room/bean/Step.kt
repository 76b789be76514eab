/*
 * Pairs a required name with a required step string, neither nullable.
 */
package com.fv.live.room.bean

data class Step(
    val name: String,
    val step: String
)
