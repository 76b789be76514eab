/*
 * BaseMsg carrying nullable ruid and rid strings, both defaulting to empty.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class OpenProtectionRouterEvent(
    var ruid: String? = "",
    var rid: String? = ""
) : BaseMsg()
