/*
 * Describes one seat's place in a connected-seat layout: the origin and size of its raw stream
 * view, its stacking order, bitrate, alignment and two counts. Equality and hashing are written by
 * hand and replace the data class's generated versions. Both cover all ten constructor fields in
 * the same order.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

/**
 * seat: 机位信息 x、y、width、height：裸流显示宽、高原点位置信息
 * bitrate: 码率 align: 对齐方式
 */
data class ConnectSeatLayoutInfo constructor(val seat: String,
                                             val x: Float,
                                             val y: Float,
                                             val width: Float,
                                             val height: Float,
                                             val zorder: Int,
                                             val bitrate: Int,
                                             val align : String,
                                             val sofaNum : Int,
                                             val aliasNum : Int): BaseMsg() {

    // Equal only for the exact same class; floats are compared by value.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes, so a null argument or an instance of any subclass is unequal.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above has already matched.
        other as ConnectSeatLayoutInfo

        if (seat != other.seat) return false
        if (x != other.x) return false
        if (y != other.y) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (zorder != other.zorder) return false
        if (bitrate != other.bitrate) return false
        if (align != other.align) return false
        if (sofaNum != other.sofaNum) return false
        if (aliasNum != other.aliasNum) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in each field's hash as result = 31 * result + hash. A seat hash of 1 and an x
        // hash of 2 give 33 before y is added.
        var result = seat.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + zorder.hashCode()
        result = 31 * result + bitrate.hashCode()
        result = 31 * result + align.hashCode()
        result = 31 * result + sofaNum.hashCode()
        result = 31 * result + aliasNum.hashCode()
        return result
    }
}
