/*
 * Chooses which of up to three stream titles to play and lets the caller alternate between the
 * main and secondary ones. Reading currentFlv reruns the choice and records it in mCurrentFlv.
 * flvStatus and nextFlv then work from that recorded title, and nextFlv also switches it. Read
 * currentFlv before the other two.
 */
package com.fv.live.room.flv

import android.text.TextUtils
import com.fv.live.room.util.HevcCodeUtils
import com.hf.baselib.utils.NetWorkUtil

/**
 * 直播播放流
 */
class LiveFlvManager : FlvInterface {
    /**
     * 当前播放流的title
     */
    var mCurrentFlv:String?=""
    /**
     * 主要流title
     */
    var flvtitle:String?=""
    /**
     * 副流title
     */
    var secflvtitle:String?=""

    /**
     * 支持HEVC解码时优先使用的流title
     */
    var xflvtitle:String?=""

    constructor(
            mCurrentFlv:String?="",
            flvtitle:String?="",
            secflvtitle:String?="",
            xflvtitle:String?=""
    ){
        this.mCurrentFlv = mCurrentFlv
        this.flvtitle = flvtitle
        this.secflvtitle = secflvtitle
        this.xflvtitle = xflvtitle
    }

    /**
     * 选择播放流：支持HEVC时优先x流，WiFi下优先主流，否则优先副流
     */
    fun chooseFlv(): String? {
        // An HEVC-capable device with a non-empty x title wins whatever the network. Each other
        // branch falls back to the other title when its preferred one is empty, so an empty result
        // needs both titles empty.
        return if (HevcCodeUtils.isSupportHEVCDecoder() && !TextUtils.isEmpty(xflvtitle)) {
            xflvtitle
        } else if (NetWorkUtil.isWiFiConnected()) {
            if (!TextUtils.isEmpty(flvtitle)) flvtitle else secflvtitle
        } else {
            if (!TextUtils.isEmpty(secflvtitle)) secflvtitle else flvtitle
        }
    }

    /**
     * Only fTitle is compared with the last recorded title; sFlvtitle is ignored.
     */
    override fun checkFlvTitle(fTitle: String, sFlvtitle: String)= mCurrentFlv == fTitle

    /**
     * 初始化
     */
    fun doInit(flvtitle:String?,xflvtitle:String?){
        this.flvtitle = flvtitle
        // The secondary title is set equal to the main one, so afterwards isChangeable is true
        // exactly when flvtitle is non-empty.
        this.secflvtitle = flvtitle
        this.xflvtitle = xflvtitle
    }

    override val currentFlv: String?
    get() =  chooseFlv().also { mCurrentFlv=it }

    override val flvStatus: Int
    get()= when {
        TextUtils.isEmpty(mCurrentFlv) -> FlvInterface.NONE
        // Any other non-empty title, including the x title, reports STANDARD; main "a" with
        // current "x" gives 1.
        mCurrentFlv ==flvtitle -> FlvInterface.HIGH
        else -> FlvInterface.STANDARD
    }

    override val nextFlv: String?
    get()= when {
        TextUtils.isEmpty(mCurrentFlv) -> ""
        // With titles "a" and "b", current "a" returns "b" and stores it, and the next read
        // returns "a". A title matching neither comes back unchanged.
        mCurrentFlv==flvtitle&&!TextUtils.isEmpty(secflvtitle)->{
            mCurrentFlv=secflvtitle
            mCurrentFlv
        }
        mCurrentFlv==secflvtitle&&!TextUtils.isEmpty(flvtitle)->{
            mCurrentFlv=flvtitle
            mCurrentFlv
        }
        else->mCurrentFlv
    }

    override val isChangeable: Boolean
    get()= !TextUtils.isEmpty(flvtitle)&&!TextUtils.isEmpty(secflvtitle)

}
