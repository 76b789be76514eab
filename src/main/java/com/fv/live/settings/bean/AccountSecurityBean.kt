/*
 * Text for one account-security row; each field defaults to empty but accepts null.
 */
package com.fv.live.settings.bean

data class AccountSecurityBean(
    var title: String? = "",
    var sbutitle: String? = "",
    var drawableLeft: String? = "",
)
