/*
 * Subclasses the JPush SDK's JCommonService without adding any behaviour.
 */
package com.fv.live.jpush.service

import cn.jpush.android.service.JCommonService

class FVJPushService : JCommonService()
