/*
 * A BaseMsg carrying an act and value pair, both defaulting to empty strings.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class SmallWindowRadioUserUpdateState(var act: String? = "", var value: String? = ""): BaseMsg()
