/*
 * BaseMsg carrying one non-null, mutable videoId string, with no default value.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

class HomeOverlayClickEvent (
    var videoId: String
        ) : BaseMsg()
