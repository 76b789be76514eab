/*
 * Holds three distinct compile-time Int constants, numbered 1 to 3.
 */
package com.fv.live.room.bean

object EnterType {

    const val GOD_GLORY = 1
    const val ANGEL = 2
    const val ANGEL_BIG = 3
}
