/*
 * Message event carrying an optional user bean, null by default, for showing the input dialog.
 */
package com.fv.live.infocard.event

import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.UserInfoBean

class ShowAtInputDialogEvent(var userBean: UserInfoBean? = null) : BaseMsg()
