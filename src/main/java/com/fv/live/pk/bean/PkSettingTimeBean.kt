/*
 * Parcelable holder for the chosen PK time and count plus their option lists, passed between
 * Android components.
 */
package com.fv.live.pk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * PK时间选择bean
 */
data class PkSettingTimeBean(
    var tm: String? = "",//确定后选择的时间
    var pkPoolState: Int? = 0,
    var num: String? = null, //确定后选择的时间的次数
    var tmList: List<String>? = null,//时间数组
    var numList: List<String>? = null//时间次数数组
):Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch would shift every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tm)
        // writeValue is used because pkPoolState can be null, which writeInt cannot take.
        parcel.writeValue(pkPoolState)
        parcel.writeString(num)
        parcel.writeStringList(tmList)
        parcel.writeStringList(numList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PkSettingTimeBean> {
        override fun createFromParcel(parcel: Parcel): PkSettingTimeBean {
            return PkSettingTimeBean(parcel)
        }

        override fun newArray(size: Int): Array<PkSettingTimeBean?> {
            return arrayOfNulls(size)
        }
    }
}
