/*
 * Carries the mini-game SDK login and session values as one mutable data class; every field is
 * nullable with a default, so it can be built empty and filled later.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import tech.sud.gip.core.ISudFSMStateHandle

/**
 * Shrinking tools keep this class and its field names such as app_id as written.
 */
@Keep
data class SDKMiniGameBean(
    var uid: String? = null,     //用户id
    var app_id: String? = null,      //平台分配应用id
    var raw_id: Long? = null,       //每个玩家唯一id
    var app_key: String? = null,      //平台分配appKey标识
    var isTestEnv: String? = null,     //是否测试环境，格式：0->false；1->true
    var code: String? = null,       //登录签名
    var expire_time: String? = null,   //token可用时长（单位多少秒，等于7200表示2小时有效）
    var isUpdateCode: Boolean? = false,  //是否更新code
    var handle: ISudFSMStateHandle? = null, // 结束倒计时用的
)
