/*
 * Callback contract reporting start and end of a tagged gift animation.
 */
package com.fv.live.room.effect.giftanim

/**
 * @Des  礼物特效回调
 */
interface GiftAnimCallBack {

    fun onAnimStart(tag: String?)

    fun onAnimEnd(tag: String?)
}
