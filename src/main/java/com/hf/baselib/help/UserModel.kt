/*
 * A serializable user record with name, id and picture, kept by the @Keep annotation.
 */
package com.hf.baselib.help

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class UserModel(
    var user_name: String = "",
    var user_id: String = ""
) : Serializable {
    var user_pic = ""

    constructor(user_name: String, user_id: String, user_pic: String) : this(user_name, user_id) {
        this.user_pic = user_pic
    }

    /**
     * Two models are equal when user_name matches, even if user_id or user_pic differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserModel
        if (user_name != other.user_name) return false
        return true
    }

    /**
     * Hashes user_name alone so that equal models always share a hash.
     */
    override fun hashCode(): Int {
        return user_name.hashCode()
    }

    override fun toString(): String {
        return "UserModel(user_name='$user_name', user_id='$user_id', user_pic='$user_pic')"
    }

}
