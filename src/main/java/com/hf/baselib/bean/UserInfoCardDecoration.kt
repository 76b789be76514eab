/*
 * Holds the image, frame, pendant and text-colour strings that decorate a user info card, as
 * parsed by Gson.
 */
package com.hf.baselib.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields default to empty or zero but stay nullable, since explicit JSON nulls can still overwrite
 * them.
 */
data class UserInfoCardDecoration(
        var avatarHead: String? = "",
        var avatarHeadType: Int? = 0,
        var backgroundImage: String? = "",
        var frame: String? = "",
        var frameNewV2: String? = "",
        @SerializedName("frame_lottie")
        var frameLottie: String? = "",
        var pendant: String? = "",
        var textColor: String? = ""
) : Serializable
