/*
 * A BaseMsg carrying a mutable plugin flag and target ID.
 */
package com.hf.baselib.bean

data class PluginMsg(var isPlugin: Boolean, var targetId: String) : BaseMsg()
