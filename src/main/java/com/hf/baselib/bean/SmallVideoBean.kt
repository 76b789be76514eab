/*
 * Short-video item filled by Gson, where playurl also reads the JSON key vlink, and passed between
 * Android components as a Parcelable.
 */
package com.hf.baselib.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SmallVideoBean(
    var vid: String = "",
    @SerializedName(value = "playurl", alternate = ["vlink"])
    var playurl: String? = null
) : Parcelable {
    var znum: Int=0
    var uid: String?=null
    var recid:String?=null
    var status: String?=null
    var vnum:String?=null
    var link:String?=null
    var picurl:String?=null
    var bigpicurl:String?=null
    var picuser: String?=null
    var rid:String?=null
    var sec:String?=null
    var itemId: Long=0
    var recommend:String?=null
    var moudle:String?=null
    var isRecommend:Boolean=false
    var alias:String?=null
    var isPlaying:Boolean=false
}
