/*
 * Extends BaseMsg with one optional LiveTitleBean payload, null unless given.
 */
package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg

class LiveTitlesBean(var content: LiveTitleBean? = null) : BaseMsg()
