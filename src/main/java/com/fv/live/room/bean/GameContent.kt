/*
 * Mutable set of four game integers, each starting at zero, with a readable toString.
 */
package com.fv.live.room.bean

class GameContent {
    var type = 0
    var mode = 0
    var sec = 0
    var total = 0
    override fun toString(): String {
        return "GameContent(type=$type, mode=$mode, sec=$sec, total=$total)"
    }
}
