/*
 * Lets a host attach, toggle, clear and offset room entrance effects.
 */
package com.fv.live.room.entrance

interface EntranceHandle {
    fun attach(params: EntranceParams)
    fun enable(enable: Boolean)
    fun removeEffects()
    fun setOffset(bottom:Int)
}
