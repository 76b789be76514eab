/*
 * Copies the launch intent's "postId" extra into the target ShuDongDetailActivity during ARouter
 * injection.
 */
package com.fv.live.shudong.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ShuDongDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ShuDongDetailActivity
    // Missing extras or an absent "postId" key leave the field's current value in place.
    substitute.postId = substitute.intent.extras?.getString("postId") ?: substitute.
      postId
  }
}
