/*
 * A visitor that only consumes the map: its id is its runtime class name, onWrite adds nothing,
 * and readMap asks the shared map to read for it.
 */
package com.fv.live.pk.visitor

abstract class RoomViewReadVisitor(private val identity: MutableList<String>) : RoomBaseVisitor() {
    override val id: String
        get() = javaClass.name
    override val visitorIdentity: MutableList<String>
        get() = identity


    override fun onWrite(key: String, infoArray: List<RoomLayoutInfo>): List<RoomLayoutInfo> {
        //不需要写map
        return mutableListOf()
    }


    fun readMap() {
        roomLayoutMap?.readLayoutInfo(this)
    }

}
