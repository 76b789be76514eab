/*
 * Declares one callback that receives a string click key.
 */
package com.hf.svga_player

interface SVGAClickAreaListener {
    fun onClick(clickKey: String)
}
