/*
 * Implements FlvInterface around a single stream title. The current stream is always that title,
 * and the status is HIGH when it is set and NONE when it is empty. It never offers a next stream
 * or switching.
 */
package com.fv.live.room.flv

import android.text.TextUtils

/**
 * 连麦播放流
 *
 */
class ConnectFlvManager : FlvInterface {
    var mFlvTitle:String?=""

    constructor(mFlvTitle:String?=""){
        this.mFlvTitle = mFlvTitle
    }

    /**
     * Only fTitle is compared with the stored title; sFlvtitle is ignored.
     */
    override fun checkFlvTitle(fTitle: String, sFlvtitle: String)=TextUtils.equals(fTitle,mFlvTitle)

    /**
     * 初始化
     */
    fun doInit(flvTitle:String?){
        this.mFlvTitle = flvTitle
    }


    override val currentFlv
    get() = mFlvTitle

    override val flvStatus: Int
    get() = if(TextUtils.isEmpty(mFlvTitle)) FlvInterface.NONE else FlvInterface.HIGH

    override val nextFlv: String=""

    override val isChangeable: Boolean=false
}
