/*
 * Holds a user count and a layout as nullable, mutable strings.
 */
package com.fv.live.connectseat.bean

data class SetVideoLayoutSuccessBean(var userCount: String?, var layout: String?)
