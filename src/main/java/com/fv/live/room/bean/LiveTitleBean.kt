/*
 * Serializable holder for two nullable strings, each defaulting to empty.
 */
package com.fv.live.room.bean

import java.io.Serializable

class LiveTitleBean(var action_title: String? = "", var notice: String? = ""):Serializable
