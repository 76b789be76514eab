/*
 * Contract for stream-title providers: current and next title, status code, switchability and
 * title matching.
 */
package com.fv.live.room.flv

interface FlvInterface {
    companion object{
        var NONE = -1
        var HIGH=0
        var STANDARD=1
    }
    val currentFlv:String?
    val flvStatus:Int
    val nextFlv:String?
    fun checkFlvTitle(fTitle:String,sFlvtitle:String):Boolean
    val isChangeable:Boolean
}
