/*
 * Declares a single entry point for starting a quick login.
 */
package com.hf.login.quickLogin

interface AppQuickLoginHandle {

    fun doQuickLogin()
}
