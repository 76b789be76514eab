/*
 * Holds the phone brand and system version as one immutable value.
 */
package com.fv.live.webview.bean

data class DeviceInfo(val brand: String, val systemVersion: String)
