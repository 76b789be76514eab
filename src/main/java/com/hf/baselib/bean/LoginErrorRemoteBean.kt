/*
 * Pairs a non-null uid with a non-null ticket; data-class equality compares both.
 */
package com.hf.baselib.bean

data class LoginErrorRemoteBean(val uid: String, val ticket: String)
