/*
 * Groups six lucky entries, each sharing the same title, icon and value shape.
 */
package com.fv.live.shudong.bean

/**
 * All-default parameters give a no-argument constructor with empty items.
 */
data class ShuDongFortuneLucky(
    val color: ShuDongFortuneLuckyItem = ShuDongFortuneLuckyItem(),
    val item: ShuDongFortuneLuckyItem = ShuDongFortuneLuckyItem(),
    val time: ShuDongFortuneLuckyItem = ShuDongFortuneLuckyItem(),
    val direction: ShuDongFortuneLuckyItem = ShuDongFortuneLuckyItem(),
    val number: ShuDongFortuneLuckyItem = ShuDongFortuneLuckyItem(),
    val flower: ShuDongFortuneLuckyItem = ShuDongFortuneLuckyItem(),
)
