/*
 * Holds one nullable URL for a shine star effect.
 */
package com.hf.baselib.bean

data class ShineStarEffect(var shineStarUrl: String?)
