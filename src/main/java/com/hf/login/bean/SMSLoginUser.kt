/*
 * Carries one user's display strings and a selected flag through Android Parcels; CREATOR rebuilds
 * each instance with the secondary constructor, which reads fields in the order writeToParcel
 * writes them.
 */
package com.hf.login.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SMSLoginUser(var uid: String? = "",
                        var pic: String? = "",
                        var rid: String? = "",
                        var alias: String? = "",
                        var username: String? = "",
                        var select: Boolean = false):Parcelable{
    /**
     * Read order must match writeToParcel exactly, or values land in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(pic)
        parcel.writeString(rid)
        parcel.writeString(alias)
        parcel.writeString(username)
        // Stored as 1 for true and 0 for false; reading treats any nonzero byte as true.
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SMSLoginUser> {
        override fun createFromParcel(parcel: Parcel): SMSLoginUser {
            return SMSLoginUser(parcel)
        }

        override fun newArray(size: Int): Array<SMSLoginUser?> {
            // Elements start as null for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
