/*
 * Carries a video's id, play URL and picuser string between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must use the same order: one long, then two strings.
 */
package com.fv.live.room.bean

import android.os.Parcel
import android.os.Parcelable

class TeenagerVideoBean(
    var id: Long = 0L,
    var playUrl: String = "",
    var picuser: String = ""
) : Parcelable {

    /**
     * Reads the fields in the order they were written, and turns a null string into "" so the
     * non-null properties always get a value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?:"",
        parcel.readString() ?:""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(playUrl)
        parcel.writeString(picuser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeenagerVideoBean> {
        override fun createFromParcel(parcel: Parcel): TeenagerVideoBean {
            return TeenagerVideoBean(parcel)
        }

        override fun newArray(size: Int): Array<TeenagerVideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
