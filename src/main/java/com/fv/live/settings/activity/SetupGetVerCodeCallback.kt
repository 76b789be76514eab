/*
 * Slide-check callback that asks the bound BindPhoneActivity for an SMS code, passing the rid only
 * after a passed check; activity must be set first.
 */
package com.fv.live.settings.activity

import com.hf.login.utils.SlideTypeManager

/**
 *  重写获取新验证码回调
 */
class SetupGetVerCodeCallback : SlideTypeManager.SlideTypeCallback {
  lateinit var activity:BindPhoneActivity
    override fun next() {
        activity.sendVerCode("")

    }

    override fun smResult(
        pass: Boolean,
        rid: String?,
        deviceId: String?
    ) {
        if (pass) {
            activity.sendVerCode(rid.toString())
        }
    }
}
