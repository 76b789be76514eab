/*
 * Log category names for the logKey argument of AliyunSLS.addLog. addLog writes the name into each
 * entry's logKey field, so entries can be grouped by event type.
 */
package com.hf.baselib.sls

/**
 * 阿里云日志服务 服务类型定义
 */
object AliyunSLSType {
    const val TYPE_APP_INSTALL = "AppInstall"
    const val TYPE_IM_STATUS = "IMStatus"
    const val TYPE_PERSONAL_INFO_ERROR = "PersonalInfoError"
    const val TYPE_IM_SEND_ERROR = "IMSendError"
    const val TYPE_UPLOAD_SSID = "UploadSSID"
    const val TYPE_PAY = "type_pay"
    const val TYPE_UPLOAD_CLIENT_INFO = "UploadClientInfo"
    const val TYPE_GET_APP_DOMAIN_ERROR = "getAppDomainError"
}
