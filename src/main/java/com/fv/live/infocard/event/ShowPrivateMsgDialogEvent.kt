/*
 * Message event carrying a uid and a name, both empty strings by default, for a private message
 * dialog.
 */
package com.fv.live.infocard.event

import com.hf.baselib.bean.BaseMsg

class ShowPrivateMsgDialogEvent(var uid: String? = "", var name: String? = "") : BaseMsg()
