/*
 * Holds one video page's data in a mutable, Parcelable data class, so it can travel between
 * Android components.
 */
package com.hf.baselib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code from the constructor properties, so
 * ReportInfo must be a type it can write. Every property has a default, so an empty constructor
 * yields nulls, islive "0" and zero counts.
 */
@Parcelize
data class PlayVideoPageBean(
        var evid: String? = null,
        var picurl: String? = null,
        var title: String? = null,
        var userMood: String? = null,
        var alias: String? = null,
        var picuser: String? = null,
        var vnum: String? = null,
        var islive: String = "0",
        var isfollow: Int = 0,
        var isanchor: String? = null,
        var rank: Int = 0, //贡献值
        var plnum: Int = 0,
        var znum: Int = 0,
        var iszan: String? = null,
        var tid: String? = null,
        var vid: String? = null,
        var uid: String? = null,
        var rid: String? = null,
        var shareurl: String? = null,
        var desc: String? = null,
        var sharepic: String? = null,
        var reportCase: List<ReportInfo>? = null
) : Parcelable
