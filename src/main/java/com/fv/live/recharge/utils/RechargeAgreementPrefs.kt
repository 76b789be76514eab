/*
 * Stores whether the user has accepted the recharge protocol as one boolean in private shared
 * preferences; the flag can only be switched on.
 */
package com.fv.live.recharge.utils

import android.content.Context

object RechargeAgreementPrefs {
    private const val PREF_NAME = "recharge_agreement"
    private const val KEY_HAS_AGREED = "has_agreed_recharge_protocol"

    fun isAgreed(context: Context): Boolean =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_HAS_AGREED, false)

    fun setAgreed(context: Context) {
        // apply writes in the background, so the call returns before the flag reaches disk.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(KEY_HAS_AGREED, true)
            .apply()
    }
}
