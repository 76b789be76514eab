/*
 * All fields are nullable strings; @Keep stops code shrinkers from renaming or removing this
 * class.
 */
package com.fv.live.settings.bean

import androidx.annotation.Keep

@Keep
data class BindPhoneInfoBean(
        var boundled: String?,
        var mobile: String?,
        var needpaawd: String?,
        var isCanBundMobile: String?,
        var isCanUpPwd: String?
)
