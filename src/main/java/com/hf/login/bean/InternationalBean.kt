/*
 * Holds one dialling-area entry and implements Parcelable by hand, so it can be passed in Android
 * bundles and intents.
 */
package com.hf.login.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InternationalBean(
    var title: String? = null,
    var pattern: String? = null,
    var code: String? = null,
    var pinyin: String? = "",
) : Parcelable {

    /**
     * Named CREATOR so the Android runtime finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<InternationalBean> {
        private const val serialVersionUID = 4397943769709572501L

        override fun createFromParcel(parcel: Parcel): InternationalBean {
            return InternationalBean(parcel)
        }

        override fun newArray(size: Int): Array<InternationalBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them, so changing either order
     * swaps fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(pattern)
        parcel.writeString(code)
        parcel.writeString(pinyin)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
