/*
 * Holds two mutable, nullable strings, both empty by default, and is not Serializable.
 */
package com.fv.live.room.bean

class LiveThemeBean(var openLiveTitle: String? = "", var title: String? = "")
