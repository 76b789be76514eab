/*
 * Holds the data for one live room that a viewer opens (stream addresses, counts, host profile,
 * follow and like state) and passes it between Android components as a Parcelable. The parcel
 * constructor and writeToParcel work as a pair: they read and write the same twenty values in the
 * same order, ending with itemId. The CREATOR companion hands each incoming parcel to that
 * constructor.
 */
package com.fv.live.room.bean

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

@Keep
class WatchRoomInfo(
    var type: Int = 1,
    var rid: String = "",
    var uid: String = "",
    var id: Long = 0L,
    var vid: Long = 0L,
    var flvtitle: String = "",
    var flvStreamUrl: String = "",
    var url: String = "",
    var isLive: String = "",
    var commonNum: String = "", //当前在线用户数
    var shareNum: String = "", //累计分享数
    var likeNum: String = "", //累计点赞数
    var desc: String = "", //创建房间填写的直播标题
    var alias: String = "", //主北昵称
    var picuser: String = "", //主北头像
    var cityName: String = "", //创建房间所在城市
    var isFollow: Int = 0, //0未关注
    var likeStatus: Int = 0, //0未点赞
    var fromType: Int = 0, //来源标识
    var itemId: Long = id,
    var tid: String? = "",
    var source: String? = "",

    var isSmallWindow: Boolean = false,

    var callback: String? = "",
) : Parcelable {

    /**
     * Builds the object without the last four fields and passes id again as itemId, so a room
     * built with id 42 also gets itemId 42.
     */
    constructor(
        type: Int = 1, rid: String = "", uid: String = "", id: Long = 0L, vid: Long = 0L, flvtitle: String = "",
        flvStreamUrl: String = "", url: String = "", isLive: String = "", commonNum: String = "", shareNum: String = "",
        likeNum: String = "", desc: String = "", alias: String = "", picuser: String = "", cityName: String = "",
        isFollow: Int = 0, likeStatus: Int = 0, fromType: Int = 0
    ) : this(
        type, rid, uid, id, vid, flvtitle,
        flvStreamUrl, url, isLive, commonNum, shareNum,
        likeNum, desc, alias, picuser, cityName,
        isFollow, likeStatus, fromType, id
    )


    /**
     * Returns true only when a stream address is set, so flvStreamUrl "" gives false.
     */
    fun isFlowAddress(): Boolean {
        return !TextUtils.isEmpty(flvStreamUrl)
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, and a null string becomes "".
     * The final long fills the itemId slot, not id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    /**
     * Keep this order in step with the parcel constructor, because moving or adding one write
     * shifts every value read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(rid)
        parcel.writeString(uid)
        parcel.writeLong(id)
        parcel.writeLong(vid)
        parcel.writeString(flvtitle)
        parcel.writeString(flvStreamUrl)
        parcel.writeString(url)
        parcel.writeString(isLive)
        parcel.writeString(commonNum)
        parcel.writeString(shareNum)
        parcel.writeString(likeNum)
        parcel.writeString(desc)
        parcel.writeString(alias)
        parcel.writeString(picuser)
        parcel.writeString(cityName)
        parcel.writeInt(isFollow)
        parcel.writeInt(likeStatus)
        parcel.writeInt(fromType)
        parcel.writeLong(itemId)
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "WatchRoomInfo(type=$type, rid='$rid', uid='$uid', id=$id, vid=$vid, flvtitle='$flvtitle', " +
                "flvStreamUrl='$flvStreamUrl', url='$url', isLive='$isLive', commonNum='$commonNum', " +
                "shareNum='$shareNum', likeNum='$likeNum', desc='$desc', alias='$alias', picuser='$picuser', " +
                "cityName='$cityName', isFollow=$isFollow, likeStatus=$likeStatus, itemId=$itemId)"
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<WatchRoomInfo> {
        override fun createFromParcel(parcel: Parcel): WatchRoomInfo {
            return WatchRoomInfo(parcel)
        }

        override fun newArray(size: Int): Array<WatchRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
