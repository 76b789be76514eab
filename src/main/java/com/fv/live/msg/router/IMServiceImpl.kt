/*
 * Registers an IMService with ARouter at /msg/IMService; getIMToken delegates to
 * IMConfigRepository and init ignores the Context.
 */
package com.fv.live.msg.router

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.msg.repository.IMConfigRepository
import com.hf.baselib.router.IMService

@Route(path = "/msg/IMService")
class IMServiceImpl : IMService {
    override fun init(context: Context?) {
    }

    override fun getIMToken() {
        IMConfigRepository.getIMToken()
    }
}
