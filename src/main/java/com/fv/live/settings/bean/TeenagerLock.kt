/*
 * Holds a single integer lock value, zero when not supplied.
 */
package com.fv.live.settings.bean

data class TeenagerLock(
    var lock:Int = 0
)
