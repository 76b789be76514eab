/*
 * Groups a profile, options and dpType; each defaults to null, so callers null-check.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class UserinfoProfileBean(
        var profile: UserInfoBean? = null,
        var option: OptionInfo? = null,
        var dpType: String? = null
)
