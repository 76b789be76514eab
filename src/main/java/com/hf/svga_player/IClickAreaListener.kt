/*
 * Declares one callback that receives a string key and four integers: x0, y0, x1 and y1.
 */
package com.hf.svga_player

interface IClickAreaListener {
    fun onResponseArea(key: String, x0: Int, y0: Int, x1: Int, y1: Int)
}
