/*
 * Wraps a single integer role; equality and copying come from data class.
 */
package com.hf.baselib.bean

data class Clones(
    val role: Int
)
