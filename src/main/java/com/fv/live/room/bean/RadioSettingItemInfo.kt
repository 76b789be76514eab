/*
 * A BaseMsg with mutable, optional title, isState flag, msg and type.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

class RadioSettingItemInfo(var title: String? = null, var isState: Boolean = false, var msg: String? = null, var type: String? = null) : BaseMsg()
