/*
 * Copies three intent extras onto a ShuDongPrivacyActivity when ARouter injects it; any extra that
 * is missing leaves that field at its current value.
 */
package com.fv.live.shudong.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShuDongPrivacyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if the target is not a ShuDongPrivacyActivity.
    val substitute = target as ShuDongPrivacyActivity
    // The field's own value is passed as the default, so an absent extra keeps the initial 1 or
    // false.
    substitute.postVisibility = substitute.intent.getIntExtra("postVisibility", substitute.postVisibility)

    substitute.replyVisibility = substitute.intent.getIntExtra("replyVisibility", substitute.replyVisibility)

    substitute.singlePostMode = substitute.intent.getBooleanExtra("singlePostMode", substitute.singlePostMode)

  }
}
