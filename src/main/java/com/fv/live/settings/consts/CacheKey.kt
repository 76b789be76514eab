/*
 * Holds the string keys for cached settings; the fragments store the local passcode under
 * YOUNGER_MODE_PWD in HFKVStore.
 */
package com.fv.live.settings.consts

object CacheKey {
    const val PERSONAL_RECOMMEND = "personal_recommend";
    const val YOUNGER_MODE_STATUS = "younger_mode_status";
    const val YOUNGER_MODE_PWD = "younger_mode_pwd";
}
