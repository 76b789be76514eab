/*
 * BaseMsg subclass with no fields whose companion holds two Int codes, TYPE_TAKE_PHOTO as 1 and
 * TYPE_GALLERY as 2.
 */
package com.fv.live.room.event

import com.hf.baselib.bean.BaseMsg

class SelectPhotoEvent : BaseMsg() {
    companion object {
        val TYPE_TAKE_PHOTO = 1
        val TYPE_GALLERY = 2
    }
}
