/*
 * Carries the partner login result (coop fields, nickname, avatar, error message) between Android
 * components as a Parcelable. All seven strings, including nulls, pass through the Parcel in one
 * fixed order.
 */
package com.hf.login.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 *  登录传值时使用的
 */
@Keep
data class LoginDataBean(
    var coopName: String? = "",// 合作商名称
    var coopUid: String? = "",
    var coopToken: String? = "",
    var coopCode: String? = "",
    var nickName:String?="",
    var avatar:String?="",//头像
    var errorMsg:String?="",//错误信息
):Parcelable{

    /**
     * Reads the strings in exactly the order writeToParcel writes them, so reordering either side
     * puts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coopName)
        parcel.writeString(coopUid)
        parcel.writeString(coopToken)
        parcel.writeString(coopCode)
        parcel.writeString(nickName)
        parcel.writeString(avatar)
        parcel.writeString(errorMsg)
    }

    override fun describeContents(): Int = 0

    /**
     * It must be named CREATOR so that the Android framework can find it and rebuild instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LoginDataBean> {
        override fun createFromParcel(parcel: Parcel): LoginDataBean = LoginDataBean(parcel)

        override fun newArray(size: Int): Array<LoginDataBean?> = arrayOfNulls(size)
    }


}
