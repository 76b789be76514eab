/*
 * Data class with one mutable nullable string, so equality compares recentInvites.
 */
package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

data class RecentConnectInviteListEvent(var recentInvites: String?) : BaseMsg()
