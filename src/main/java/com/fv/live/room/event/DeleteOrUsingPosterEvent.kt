/*
 * BaseMsg with three nullable String fields, all null until assigned after construction.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class DeleteOrUsingPosterEvent : BaseMsg() {
    var act: String? = null

    var id: String? = null

    var type: String? = null
}
