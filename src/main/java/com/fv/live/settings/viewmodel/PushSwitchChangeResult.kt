/*
 * Holds a push switch key, its target state and whether the change succeeded.
 */
package com.fv.live.settings.viewmodel

data class PushSwitchChangeResult(val key: String, val targetOpen: Boolean, val success: Boolean)
