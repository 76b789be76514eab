/*
 * Declares four callbacks: pause, finish, repeat, and a step callback that receives a frame number
 * and a percentage.
 */
package com.hf.svga_player

interface SVGACallback {

    fun onPause()

    fun onFinished()

    fun onRepeat()

    fun onStep(frame: Int, percentage: Double)

}
