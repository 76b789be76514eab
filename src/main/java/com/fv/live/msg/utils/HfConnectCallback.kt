package com.fv.live.msg.utils

import io.rong.imlib.RongIMClient

/**
 * Reports the outcome of RongYunManager.connect. On success the login user is written into the IM
 * user info cache.
 */
class HfConnectCallback : RongIMClient.ConnectCallback() {
    override fun onSuccess(userId: String?) {
        RongYunManager.reportConnectLog("融云连接成功：userId=$userId")
        RongYunManager.updateUserInfo()
    }

    override fun onError(errorCode: RongIMClient.ConnectionErrorCode?) {
        RongYunManager.reportConnectLog("融云连接失败：code=${errorCode?.value}，name=${errorCode?.name}")
    }

    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {
        RongYunManager.reportConnectLog("融云数据库打开：${code?.name}")
    }
}
